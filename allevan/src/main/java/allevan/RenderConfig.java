package allevan;

import org.lwjgl.opengl.GL30;

/**
 * Where the UI draws: the framebuffer target, and the framebuffer bound when the frame starts.
 */
public final class RenderConfig {
    public static int target;

    public static void setup(final int key) {
        target = GL30.GL_FRAMEBUFFER;
    }

    public static int getFramebuffer(final int key) {
        return RenderOps.getInteger(GL30.GL_FRAMEBUFFER_BINDING);
    }
}
