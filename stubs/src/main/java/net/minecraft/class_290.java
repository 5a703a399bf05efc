// Stand-in for Minecraft's VertexFormats (net.minecraft.class_290): the formats the project names.
package net.minecraft;


public class class_290 {
    public static final class_293 field_1592 = new class_293();
    public static final class_293 field_1585 = new class_293();
    public static final class_293 field_20887 = new class_293();
}
