package allevan;

/**
 * The top of the UI: its screen.
 */
public class UiRoot {
    private final ScreenHolder screen = new ScreenHolder();

    public UiRoot(final WidthState state, final int key) {
    }

    public ScreenHolder getScreen(final int key) {
        return screen;
    }
}
