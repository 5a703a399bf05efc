/*
 * A rectangle's position and size, kept as four public mutable floats.
 */
package allevan;

public class Rect {
    public float x;
    public float y;
    public float width;
    public float height;
}
