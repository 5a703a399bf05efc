// Stand-in for Minecraft's Window (net.minecraft.class_1041): a real GLFW window with an OpenGL context, its sizes and GUI scale (the JVM property guiScale, read when the window opens; unset or 0 = auto); setPhase is a mixin target.
package net.minecraft;


import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public final class class_1041 implements AutoCloseable {
    private final long handle;
    private final int guiScale = Integer.getInteger("guiScale", 0);
    private int width;
    private int height;
    private int framebufferWidth;
    private int framebufferHeight;
    private double scaleFactor;
    private int scaledWidth;
    private int scaledHeight;

    public class_1041(int width, int height, String title) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start (no display?)");
        GLFW.glfwDefaultWindowHints();
        this.handle = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (handle == 0L) throw new IllegalStateException("GLFW could not open a window");
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        GLFW.glfwSetFramebufferSizeCallback(handle, (window, w, h) -> updateSize());
        updateSize();
    }

    private void updateSize() {
        int[] w = new int[1], h = new int[1];
        GLFW.glfwGetWindowSize(handle, w, h);
        this.width = w[0];
        this.height = h[0];
        GLFW.glfwGetFramebufferSize(handle, w, h);
        this.framebufferWidth = w[0];
        this.framebufferHeight = h[0];
        // Same search as Minecraft's: the scale grows while the next step still leaves 320x240 and
        // guiScale isn't reached, so 1920x1080 stops at 4; there is no rounding up to an even
        // scale for a forced Unicode font.
        int scale = 1;
        while (scale != guiScale && framebufferWidth / (scale + 1) >= 320 && framebufferHeight / (scale + 1) >= 240) scale++;
        this.scaleFactor = scale;
        this.scaledWidth = (int) Math.ceil(framebufferWidth / scaleFactor);
        this.scaledHeight = (int) Math.ceil(framebufferHeight / scaleFactor);
        GL11.glViewport(0, 0, framebufferWidth, framebufferHeight);
    }

    public void setPhase(String phase) {
    }

    public long method_4490() {
        return handle;
    }

    public int method_4480() {
        return width;
    }

    public int method_4507() {
        return height;
    }

    public int method_4489() {
        return framebufferWidth;
    }

    public int method_4506() {
        return framebufferHeight;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    public double method_4495() {
        return scaleFactor;
    }

    public void method_15998() {
        GLFW.glfwSwapBuffers(handle);
    }

    @Override
    public void close() {
        GLFW.glfwDestroyWindow(handle);
    }
}
