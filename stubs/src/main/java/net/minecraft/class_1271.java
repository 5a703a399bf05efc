// Stand-in for Minecraft's TypedActionResult (net.minecraft.class_1271): the pass result, the only one the project gives; nothing in it is read.
package net.minecraft;


public class class_1271<T> {
    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>();
    }
}
