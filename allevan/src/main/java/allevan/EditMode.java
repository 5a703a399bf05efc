package allevan;

import org.lwjgl.glfw.GLFW;

/**
 * Where cut, copy and paste go: DEFAULT is the clipboard of the current GLFW window.
 */
public enum EditMode implements Clipboard {
    DEFAULT;

    @Override
    public void set(String text, int key) {
        GLFW.glfwSetClipboardString(GLFW.glfwGetCurrentContext(), text);
    }

    @Override
    public String get(int key) {
        return GLFW.glfwGetClipboardString(GLFW.glfwGetCurrentContext());
    }
}
