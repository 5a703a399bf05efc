package allevan;

/**
 * Brackets the UI's drawing: binds the frame's target framebuffer at the start and lets it go at the end.
 */
public final class FrameBuffer {
    public static void begin(final int key) {
        RenderOps.bindFramebuffer(RenderConfig.target, ColorState.currentTarget);
    }

    public static void end(final int key) {
        ColorState.currentTarget = 0;
    }
}
