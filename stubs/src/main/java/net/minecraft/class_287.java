// Stand-in for Minecraft's BufferBuilder (net.minecraft.class_287): the vertex calls chain and keep nothing; nothing is uploaded or drawn.
package net.minecraft;


public class class_287 implements class_4588 {
    public void method_1328(int mode, class_293 format) {
    }

    @Override
    public class_4588 method_22918(class_1159 matrix, float x, float y, float z) {
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return this;
    }

    @Override
    public void method_1344() {
    }
}
