// Stand-in for Minecraft's AbstractTexture (net.minecraft.class_1044): keeps its filter flags.
package net.minecraft;


public class class_1044 {
    public boolean bilinear;
    public boolean mipmap;

    public void method_4527(boolean bilinear, boolean mipmap) {
        this.bilinear = bilinear;
        this.mipmap = mipmap;
    }
}
