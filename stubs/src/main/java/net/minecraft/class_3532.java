// Stand-in for Minecraft's MathHelper (net.minecraft.class_3532): the clamps the mods call.
package net.minecraft;


public class class_3532 {
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
