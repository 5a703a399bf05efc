package allevan;

/**
 * Places a box inside its parent's padding: its margin and resolved x and y are added to the
 * left, centre or right (alignment) and top, centre or bottom (mode) of the parent's inner area.
 */
public class Transition {
    public final Box2 box;
    public float x;
    public float y;

    public Transition(Box2 box, int key) {
        this.box = box;
    }

    public void update(int key) {
        Box2 parent = box.parent;
        float left = 0.0F;
        float top = 0.0F;
        float freeX = 0.0F;
        float freeY = 0.0F;
        if (parent != null) {
            left = parent.getLayoutX(key) + parent.paddingLeft;
            top = parent.getLayoutY(key) + parent.paddingTop;
            freeX = parent.getWidth(key) - parent.paddingLeft - parent.paddingRight - box.getOuterWidth(key);
            freeY = parent.getHeight(key) - parent.paddingTop - parent.paddingBottom - box.getOuterHeight(key);
        }
        float parentWidth = parent == null ? 0.0F : parent.getWidth(key);
        float parentHeight = parent == null ? 0.0F : parent.getHeight(key);
        x = left + box.marginLeft + box.resolveX(parentWidth, key)
                + (box.alignment == Alignment.CENTER ? freeX / 2.0F : box.alignment == Alignment.RIGHT ? freeX : 0.0F);
        y = top + box.marginTop + box.resolveY(parentHeight, key)
                + (box.mode == Mode.CENTER ? freeY / 2.0F : box.mode == Mode.BOTTOM ? freeY : 0.0F);
    }

    public float getX(int key) {
        return x;
    }

    public float getY(int key) {
        return y;
    }
}
