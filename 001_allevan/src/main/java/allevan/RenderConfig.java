package allevan;

/**
 * Where the UI draws: the framebuffer target, and the framebuffer bound when the frame starts.
 */
public final class RenderConfig {
    public static int target;

    public static void setup(final int key) {
        target = 0x8D40;
    }

    public static int getFramebuffer(final int key) {
        return RenderOps.getInteger(0x8CA6);
    }
}
