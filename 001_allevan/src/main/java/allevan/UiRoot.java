package allevan;

/**
 * The top of the UI: its screen, sized from the UI's width state.
 */
public class UiRoot {
    public final WidthState state;
    private final ScreenHolder screen = new ScreenHolder();

    public UiRoot(final WidthState state, final int key) {
        this.state = state;
    }

    public ScreenHolder getScreen(final int key) {
        return screen;
    }
}
