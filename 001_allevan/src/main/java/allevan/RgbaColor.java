package allevan;

/**
 * Despite the name, four edges: left, top, right and bottom.
 */
public class RgbaColor {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public RgbaColor(float left, float top, float right, float bottom, int key) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
