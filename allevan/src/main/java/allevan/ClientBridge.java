package allevan;

/**
 * The client's side of the bridge: one per client, started on the first frame and shut down when the
 * client closes. A non-zero scale replaces the window's aspect ratio in the projection.
 */
public final class ClientBridge {
    public static float scale;
    private static final ClientBridge INSTANCE = new ClientBridge();
    public boolean limited;
    public boolean running = true;

    public static ClientBridge get(final int key) {
        return INSTANCE;
    }

    public void setLimit(final int key) {
        this.limited = true;
    }

    public void shutdown(final int key) {
        this.running = false;
        scale = 0.0F;
    }
}
