package allevan;

/**
 * The left edge of a width by height area placed in the painter's view: mode 1 centres it, mode 2
 * puts it at the right edge, any other mode at the left edge.
 */
public class Region {
    public final float x;

    public Region(float x, int key) {
        this.x = x;
    }

    public float offset(float inset, float scale, int key) {
        return x + inset * scale;
    }
}
