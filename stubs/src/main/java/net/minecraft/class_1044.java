// Stand-in for Minecraft's AbstractTexture (net.minecraft.class_1044): setting its filter is a no-op.
package net.minecraft;


public class class_1044 {
    public void method_4527(boolean bilinear, boolean mipmap) {
    }
}
