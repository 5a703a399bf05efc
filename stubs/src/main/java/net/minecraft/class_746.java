// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.class_746): the player after joining.
package net.minecraft;


public class class_746 extends class_1657 {
}
