package allevan;

/**
 * One tagged entry of a screen; a screen shows its selected entry.
 */
public class UiEntry {
    public String tag;
    public boolean selected;

    public String getTag(final int key) {
        return tag;
    }

    public void setSelected(final boolean selected, final int key) {
        this.selected = selected;
    }
}
