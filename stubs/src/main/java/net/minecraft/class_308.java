// Stand-in for Minecraft's DiffuseLighting (net.minecraft.class_308): GUI lighting switches, no-ops.
package net.minecraft;


public class class_308 {
    public static void method_24210() {
    }

    public static void method_24211() {
    }
}
