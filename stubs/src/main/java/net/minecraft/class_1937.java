// Stand-in for Minecraft's World (net.minecraft.class_1937): a type only.
package net.minecraft;


public class class_1937 {
}
