// Stand-in for Minecraft's VertexConsumer (net.minecraft.class_4588): the chained vertex calls.
package net.minecraft;


public interface class_4588 {
    class_4588 method_22918(class_1159 matrix, float x, float y, float z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_22913(float u, float v);

    void method_1344();
}
