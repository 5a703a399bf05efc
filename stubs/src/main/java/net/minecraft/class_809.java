// Stand-in for Minecraft's ModelTransformation (net.minecraft.class_809): the GUI mode.
package net.minecraft;


public class class_809 {
    public enum class_811 {
        field_4317
    }
}
