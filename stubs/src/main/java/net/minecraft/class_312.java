// Stand-in for Minecraft's Mouse (net.minecraft.class_312): the GLFW mouse callbacks; onMouseButton, onCursorPos and onMouseScroll (mixin targets) pass each event to the open screen in scaled coordinates, else to the key bindings.
package net.minecraft;


import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallbackI;
import org.lwjgl.glfw.GLFWMouseButtonCallbackI;
import org.lwjgl.glfw.GLFWScrollCallbackI;

public class class_312 {
    private final class_310 client;
    private double x;
    private double y;
    private int activeButton = -1;
    public GLFWMouseButtonCallbackI buttonCallback;
    public GLFWCursorPosCallbackI cursorCallback;
    public GLFWScrollCallbackI scrollCallback;

    public class_312(class_310 client) {
        this.client = client;
    }

    private double scaledX() {
        return x * client.method_22683().method_4486() / client.method_22683().method_4480();
    }

    private double scaledY() {
        return y * client.method_22683().method_4502() / client.method_22683().method_4507();
    }

    public void onMouseButton(long window, int button, int action, int mods) {
        if (window != client.method_22683().method_4490()) return;
        boolean pressed = action == GLFW.GLFW_PRESS;
        activeButton = pressed ? button : -1;
        class_437 screen = client.field_1755;
        if (screen == null) class_304.onKey(class_3675.class_307.field_1671, button, pressed);
        else if (pressed) screen.method_25402(scaledX(), scaledY(), button);
        else screen.method_25406(scaledX(), scaledY(), button);
    }

    public void onCursorPos(long window, double x, double y) {
        if (window != client.method_22683().method_4490()) return;
        double dx = (x - this.x) * client.method_22683().method_4486() / client.method_22683().method_4480();
        double dy = (y - this.y) * client.method_22683().method_4502() / client.method_22683().method_4507();
        this.x = x;
        this.y = y;
        class_437 screen = client.field_1755;
        // With no screen open, the move is dropped here, while Minecraft turns the player's view
        // with it.
        if (screen == null) return;
        screen.method_16014(scaledX(), scaledY());
        if (activeButton != -1) screen.method_25403(scaledX(), scaledY(), activeButton, dx, dy);
    }

    public void onMouseScroll(long window, double horizontal, double vertical) {
        // Scrolling with no screen open does nothing here, while Minecraft changes the selected
        // hotbar slot.
        if (window != client.method_22683().method_4490() || client.field_1755 == null) return;
        client.field_1755.method_25401(scaledX(), scaledY(), vertical);
    }

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }

    public void method_1607(long window) {
        buttonCallback = (w, button, action, mods) -> client.execute(() -> onMouseButton(w, button, action, mods));
        cursorCallback = (w, cx, cy) -> client.execute(() -> onCursorPos(w, cx, cy));
        scrollCallback = (w, h, v) -> client.execute(() -> onMouseScroll(w, h, v));
        GLFW.glfwSetMouseButtonCallback(window, buttonCallback::invoke);
        GLFW.glfwSetCursorPosCallback(window, cursorCallback::invoke);
        GLFW.glfwSetScrollCallback(window, scrollCallback::invoke);
    }
}
