// Stand-in for Minecraft's SpriteAtlasTexture (net.minecraft.class_1059): the block atlas id.
package net.minecraft;


public class class_1059 extends class_1044 {
    public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
}
