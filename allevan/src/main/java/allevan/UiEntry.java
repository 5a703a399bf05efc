package allevan;

/**
 * One tagged entry of a screen.
 */
public class UiEntry {
    public String tag;

    public String getTag(final int key) {
        return tag;
    }

    public void setSelected(final boolean selected, final int key) {
    }
}
