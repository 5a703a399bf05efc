/*
 * Holds the shared highlight colour, white until code assigns another.
 */
package allevan;

public final class Palette {
    public static Color2 highlight = Color2.WHITE;

    private Palette() {
    }
}
