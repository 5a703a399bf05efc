package allevan;

/**
 * A box that places a field inside it, inset by its left padding.
 */
public class LayoutBox extends Box2 {
    public LayoutBox(int key) {
        super(key);
    }

    public float getInset(int key) {
        return paddingLeft;
    }
}
