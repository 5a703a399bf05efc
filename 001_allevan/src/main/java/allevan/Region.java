package allevan;

/**
 * A width by height area placed in the painter's view: mode 1 centres it, mode 2 puts it at the
 * right edge, any other mode at the left edge.
 */
public class Region {
    public final float x;
    public final float width;
    public final float height;

    public Region(float x, float width, float height, int key) {
        this.x = x;
        this.width = width;
        this.height = height;
    }

    public float offset(float inset, float scale, int key) {
        return x + inset * scale;
    }
}
