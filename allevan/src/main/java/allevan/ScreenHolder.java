package allevan;

import java.util.Collections;
import java.util.List;

/**
 * A screen of entries; it has none yet. fadeTicks counts the frames the UI keeps drawing after the
 * menu key was last held.
 */
public class ScreenHolder {
    public static int fadeTicks;

    public List getEntries(final int key) {
        return Collections.emptyList();
    }

    public void refresh(final ScreenHolder screen, final WidthState state, final int key) {
    }

    public void invalidate(final int key) {
    }
}
