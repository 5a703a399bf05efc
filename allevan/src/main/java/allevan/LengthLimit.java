/*
 * Holds UNLIMITED, which is -1; the class cannot be instantiated.
 */
package allevan;

public final class LengthLimit {
    public static final int UNLIMITED = -1;

    private LengthLimit() {
    }
}
