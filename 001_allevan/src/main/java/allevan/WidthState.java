package allevan;

/**
 * The UI's size in window pixels. The flag tells that the screens are to be laid out again: the size
 * changed, or a frame is about to be drawn.
 */
public class WidthState {
    public int width;
    public int height;
    public boolean changed;

    public void resize(final int width, final int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            this.changed = true;
        }
    }

    public void prepare(final int key) {
        this.changed = true;
    }

    public void resetFlag(final int key) {
        this.changed = false;
    }
}
