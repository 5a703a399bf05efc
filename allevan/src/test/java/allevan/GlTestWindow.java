package allevan;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

/** Test helper: a hidden GLFW window whose OpenGL context is current on the test thread. */
final class GlTestWindow {
    private static long window;

    private GlTestWindow() {
    }

    /** Opens a new window when there is none, or when another test has ended or replaced it. */
    static void makeCurrent() {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW cannot start; run under xvfb-run");
        }
        if (window == 0 || GLFW.glfwGetCurrentContext() != window) {
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(64, 64, "test", 0, 0);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
        }
    }
}
