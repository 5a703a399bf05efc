// Stand-in for Minecraft's Keyboard (net.minecraft.class_309): the GLFW key and char callbacks; onKey and onChar (mixin targets) pass each event to the open screen, else to the key bindings.
package net.minecraft;


import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCharModsCallbackI;
import org.lwjgl.glfw.GLFWKeyCallbackI;

public class class_309 {
    private final class_310 client;
    public GLFWKeyCallbackI keyCallback;
    public GLFWCharModsCallbackI charCallback;

    public class_309(class_310 client) {
        this.client = client;
    }

    /**
     * This method only routes events; Minecraft's handler also acts on global keys such as F3
     * debug, F2 screenshots and F11 fullscreen before the screen sees them.
     */
    public void onKey(long window, int key, int scancode, int action, int mods) {
        if (window != client.method_22683().method_4490()) return;
        class_437 screen = client.field_1755;
        if (screen != null) {
            if (action != GLFW.GLFW_RELEASE) screen.method_25404(key, scancode, mods);
            else screen.method_16803(key, scancode, mods);
        } else if (action != GLFW.GLFW_REPEAT) {
            class_304.onKey(class_3675.class_307.field_1668, key, action == GLFW.GLFW_PRESS);
        }
    }

    public void onChar(long window, int codePoint, int mods) {
        if (window != client.method_22683().method_4490() || client.field_1755 == null) return;
        for (char c : Character.toChars(codePoint)) client.field_1755.method_25400(c, mods);
    }

    public void method_1472(long window) {
        keyCallback = (w, key, scancode, action, mods) -> client.execute(() -> onKey(w, key, scancode, action, mods));
        charCallback = (w, codePoint, mods) -> client.execute(() -> onChar(w, codePoint, mods));
        GLFW.glfwSetKeyCallback(window, keyCallback::invoke);
        GLFW.glfwSetCharModsCallback(window, charCallback::invoke);
    }
}
