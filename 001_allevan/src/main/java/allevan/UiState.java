package allevan;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI's state: its size, its roots and the layer shown, if any.
 */
public class UiState {
    public long window;
    private final WidthState widthState = new WidthState();
    private final List<UiRoot> roots = new ArrayList<>();
    public UiRoot root;
    private UiLayer layer;

    public void init(final long window, final int width, final int height) {
        this.window = window;
        widthState.resize(width, height);
    }

    public WidthState getWidthState() {
        return widthState;
    }

    public void attachRoot(final UiRoot root) {
        this.root = root;
    }

    public void registerRoot(final UiRoot root) {
        roots.add(root);
    }

    /** Sizes the UI, lays out the screens that need it and moves the shown layer's fade on. */
    public void update(final int width, final int height) {
        widthState.resize(width, height);
        for (UiRoot r : roots) {
            ScreenHolder s = r.getScreen(0);
            if (s.invalid || widthState.changed) {
                s.refresh(s, widthState, 0);
                s.invalid = false;
            }
        }
        widthState.resetFlag(0);
        if (layer != null) layer.getAnimation(0).animate(1.0F, 0);
    }

    public UiLayer getLayer() {
        return layer;
    }

    /** Shows the root as the layer, or hides the layer when null. */
    public void setRoot(final UiRoot root) {
        this.layer = root == null ? null : new UiLayer(root);
    }
}
