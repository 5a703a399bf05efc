// Stand-in for Minecraft's Uniform (net.minecraft.class_278): keeps the values set; nothing is uploaded here (class_284 may upload).
package net.minecraft;


public class class_278 {
    public float[] values = new float[0];

    public void method_1250(class_1159 matrix) {
        float[] v = new float[16];
        for (int i = 0; i < 16; i++) v[i] = matrix.get(i / 4, i % 4);
        method_1253(v);
    }

    public void method_1251(float value) {
        method_1253(new float[]{value});
    }

    public void method_1255(float x, float y) {
        method_1253(new float[]{x, y});
    }

    public void method_1253(float[] values) {
        this.values = values.clone();
    }
}
