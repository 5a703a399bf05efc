package allevan;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a drawable item: its left and top, a view that can be hidden, and the slots hung on it.
 */
public class Paintable {
    public final View view = new View();
    public final List<Slot> slots = new ArrayList<>();
    public float left;
    public float top;

    public Paintable(Paintable parent, int key) {
    }

    public void setLeft(float left, int key) {
        this.left = left;
    }

    public void setTop(float top, int key) {
        this.top = top;
    }

    public float getLeft(int key) {
        return left;
    }

    public float getTop(int key) {
        return top;
    }

    public static class View {
        public boolean visible = true;

        public void setVisible(boolean visible, int key) {
            this.visible = visible;
        }
    }
}
