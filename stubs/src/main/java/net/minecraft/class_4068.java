// Stand-in for Minecraft's Drawable (net.minecraft.class_4068).
package net.minecraft;


public interface class_4068 {
    void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta);
}
