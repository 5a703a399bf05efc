package allevan;

/**
 * Despite the name, the edges of a box; only left and top are kept.
 */
public class RgbaColor {
    public float left;
    public float top;

    public RgbaColor(float left, float top, float right, float bottom, int key) {
        this.left = left;
        this.top = top;
    }
}
