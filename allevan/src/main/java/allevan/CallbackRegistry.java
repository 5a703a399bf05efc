package allevan;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCharModsCallback;
import org.lwjgl.glfw.GLFWKeyCallback;

/**
 * Keyboard side of the bridge: the key callback keeps which keys are held, the char callback hands typed
 * characters to the registered char-mods callbacks.
 */
public final class CallbackRegistry {
    private static final boolean[] keys = new boolean[GLFW.GLFW_KEY_LAST + 1];

    public static final GLFWKeyCallback keyCallback = new GLFWKeyCallback() {
        @Override
        public void invoke(long window, int key, int scancode, int action, int mods) {
            if (key >= 0) keys[key] = action != GLFW.GLFW_RELEASE;
        }
    };

    public static final GLFWCharModsCallback charModsCallback = new CharModsDispatcher();

    /** The mixins hand the window's events to these callbacks, so the game's own callbacks stay in place. */
    public static void install(final long window, final int key) {
    }

    public static boolean isKeyDown(final int code, final int key) {
        return code < keys.length && keys[code];
    }

    public static void tick(final int key) {
    }
}
