package allevan;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.glfw.GLFWScrollCallback;

/**
 * Mouse side of the bridge: button, cursor and scroll state for the UI. Scroll amounts add up until the
 * next tick.
 */
public final class InputDispatcher {
    public static final boolean[] down = new boolean[GLFW.GLFW_MOUSE_BUTTON_LAST + 1];
    public static double x, y;
    public static double scrollX, scrollY;

    public static final GLFWMouseButtonCallback buttonCallback = new GLFWMouseButtonCallback() {
        @Override
        public void invoke(long window, int button, int action, int mods) {
            down[button] = action != GLFW.GLFW_RELEASE;
        }
    };

    public static final GLFWCursorPosCallback cursorPosCallback = new GLFWCursorPosCallback() {
        @Override
        public void invoke(long window, double xpos, double ypos) {
            x = xpos;
            y = ypos;
        }
    };

    public static final GLFWScrollCallback scrollCallback = new GLFWScrollCallback() {
        @Override
        public void invoke(long window, double xoffset, double yoffset) {
            scrollX += xoffset;
            scrollY += yoffset;
        }
    };

    /** The mixins hand the window's events to these callbacks, so the game's own callbacks stay in place. */
    public static void install(final long window, final int key) {
    }

    public static void tick(final int key) {
        scrollX = scrollY = 0.0D;
    }
}
