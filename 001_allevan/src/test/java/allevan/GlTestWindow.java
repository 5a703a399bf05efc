package allevan;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

/** Test helper: one hidden GLFW window whose OpenGL context is current on the test thread. */
final class GlTestWindow {
    private static long window;

    private GlTestWindow() {
    }

    static void makeCurrent() {
        if (window == 0) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW cannot start; run under xvfb-run");
            }
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(64, 64, "test", 0, 0);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
        }
        GLFW.glfwMakeContextCurrent(window);
    }
}
