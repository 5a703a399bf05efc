// Stand-in for Minecraft's BakedModel (net.minecraft.class_1087): side lighting flag only.
package net.minecraft;


public interface class_1087 {
    boolean method_24304();
}
