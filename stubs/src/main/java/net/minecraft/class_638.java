// Stand-in for Minecraft's ClientWorld (net.minecraft.class_638): the world present after joining.
package net.minecraft;


public class class_638 extends class_1937 {
}
