// Stand-in for Minecraft's GlStateManager (net.minecraft.class_4493): the blend factors; framebuffer binding goes to GL.
package net.minecraft;


import org.lwjgl.opengl.GL30;

public class class_4493 {
    public static void method_22042(int target, int framebuffer) {
        GL30.glBindFramebuffer(target, framebuffer);
    }

    public enum class_4535 {
        field_22541(0x302);

        public final int field_22545;

        class_4535(int value) {
            this.field_22545 = value;
        }
    }

    public enum class_4534 {
        field_22523(0x303);

        public final int field_22527;

        class_4534(int value) {
            this.field_22527 = value;
        }
    }
}
