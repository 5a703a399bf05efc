// Stand-in for Minecraft's GlStateManager (net.minecraft.class_4493): the blend factors; framebuffer binding goes to GL.
package net.minecraft;


import org.lwjgl.opengl.GL30;

public class class_4493 {
    public static void method_22042(int target, int framebuffer) {
        GL30.glBindFramebuffer(target, framebuffer);
    }

    public enum class_4535 {
        field_22541
    }

    public enum class_4534 {
        field_22523
    }
}
