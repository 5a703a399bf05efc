package allevan;

/**
 * The UI's state: its size and the layer shown, if any.
 */
public class UiState {
    private final WidthState widthState = new WidthState();
    private UiLayer layer;

    public void init(final long window, final int width, final int height) {
    }

    public WidthState getWidthState() {
        return widthState;
    }

    public void attachRoot(final UiRoot root) {
    }

    public void registerRoot(final UiRoot root) {
    }

    /** Moves the shown layer's fade on. */
    public void update(final int width, final int height) {
        if (layer != null) layer.getAnimation(0).animate(1.0F, 0);
    }

    public UiLayer getLayer() {
        return layer;
    }

    /** Shows the root as the layer, or hides the layer when null. */
    public void setRoot(final UiRoot root) {
        this.layer = root == null ? null : new UiLayer();
    }
}
