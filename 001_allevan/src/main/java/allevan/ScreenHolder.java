package allevan;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of entries, laid out to the UI's size. fadeTicks counts the frames the UI keeps drawing after
 * the menu key was last held.
 */
public class ScreenHolder {
    public static int fadeTicks;
    public final List entries = new ArrayList();
    public UiEntry selected;
    public int width;
    public int height;
    public boolean invalid = true;

    public List getEntries(final int key) {
        return entries;
    }

    public void refresh(final ScreenHolder screen, final WidthState state, final int key) {
        screen.width = state.width;
        screen.height = state.height;
        screen.selected = null;
        for (Object e : screen.entries) {
            if (((UiEntry) e).selected) {
                screen.selected = (UiEntry) e;
                break;
            }
        }
    }

    public void invalidate(final int key) {
        this.invalid = true;
    }
}
