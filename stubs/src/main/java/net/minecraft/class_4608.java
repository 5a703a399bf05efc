// Stand-in for Minecraft's OverlayTexture (net.minecraft.class_4608): the default overlay uv.
package net.minecraft;


public class class_4608 {
    public static final int field_21444 = 10 << 16;
}
