package allevan;

/**
 * The text renderer a box keeps at index 0 of its renderers: it draws its text at the box's
 * layout position inside the padding.
 */
public class Label implements BoxRenderer {
    public String text;
    public Color2 color;
    public boolean shadow;

    public Label(String text, Color2 color, int key) {
        this.text = text;
        this.color = color;
    }

    public Label(Color2 color, int key) {
        this(null, color, key);
    }

    public Label(int key) {
        this(null, Color2.DEFAULT, key);
    }

    public void setLabelParent(Box2 parent, int key) {
    }

    public void setOutlineColor(Color2 outlineColor, int key) {
    }

    public void setContent(Content content, int key) {
    }

    public void setLabelColor(Color2 color, int key) {
        this.color = color;
    }

    public void setShadow(boolean shadow, int key) {
        this.shadow = shadow;
    }

    @Override
    public void renderForeground(Box2 box, Painter painter, int key) {
        painter.drawText(text, box.getLayoutX(key) + box.paddingLeft, box.getLayoutY(key) + box.paddingTop, color, shadow, key);
    }
}
