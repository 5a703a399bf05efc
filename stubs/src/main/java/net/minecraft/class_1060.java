// Stand-in for Minecraft's TextureManager (net.minecraft.class_1060): binding is a no-op and a texture asked for is a plain one; nothing is uploaded.
package net.minecraft;


public class class_1060 {
    public void method_22813(class_2960 id) {
    }

    public class_1044 method_4619(class_2960 id) {
        return new class_1044();
    }
}
