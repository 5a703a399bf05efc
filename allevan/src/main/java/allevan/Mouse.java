package allevan;

import org.lwjgl.glfw.GLFW;

/**
 * Mouse buttons of the current GLFW window: 0 primary, 1 secondary, 2 middle. Pressed and
 * released report a change since the last such query of the same button.
 */
public final class Mouse {
    private static final boolean[] pressedSeen = new boolean[GLFW.GLFW_MOUSE_BUTTON_LAST + 1];
    private static final boolean[] releasedSeen = new boolean[GLFW.GLFW_MOUSE_BUTTON_LAST + 1];

    private Mouse() {
    }

    public static boolean isDown(int button, int key) {
        long window = GLFW.glfwGetCurrentContext();
        return window != 0L && GLFW.glfwGetMouseButton(window, button) == GLFW.GLFW_PRESS;
    }

    public static boolean isPressed(int button, int key) {
        boolean down = isDown(button, key);
        boolean was = pressedSeen[button];
        pressedSeen[button] = down;
        return down && !was;
    }

    public static boolean isReleased(int button, int key) {
        boolean down = isDown(button, key);
        boolean was = releasedSeen[button];
        releasedSeen[button] = down;
        return !down && was;
    }
}
