// Stand-in for Minecraft's Matrix4f (net.minecraft.class_1159): a 4x4 float matrix with real math, row-major a00..a33.
package net.minecraft;


import java.util.Arrays;

public final class class_1159 {
    final float[] m = new float[16];

    public class_1159() {
    }

    public class_1159(class_1159 other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public void method_22668() {
        Arrays.fill(m, 0.0F);
        m[0] = m[5] = m[10] = m[15] = 1.0F;
    }

    public void method_22672(class_1159 other) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * other.m[k * 4 + j];
        System.arraycopy(r, 0, m, 0, 16);
    }

    public static class_1159 method_24019(float x, float y, float z) {
        class_1159 r = new class_1159();
        r.m[0] = x;
        r.m[5] = y;
        r.m[10] = z;
        r.m[15] = 1.0F;
        return r;
    }

    public static class_1159 method_24021(float x, float y, float z) {
        class_1159 r = new class_1159();
        r.method_22668();
        r.m[3] = x;
        r.m[7] = y;
        r.m[11] = z;
        return r;
    }

    public static class_1159 method_4929(double fov, float aspect, float near, float far) {
        float f = (float) (1.0D / Math.tan(fov * Math.PI / 180.0D / 2.0D));
        class_1159 r = new class_1159();
        r.m[0] = f / aspect;
        r.m[5] = f;
        r.m[10] = (far + near) / (near - far);
        r.m[14] = -1.0F;
        r.m[11] = 2.0F * far * near / (near - far);
        return r;
    }

    /**
     * Minecraft's Matrix4f has no such public getter; this one reads the row-major slot m[row * 4
     * + column].
     */
    public float get(int row, int column) {
        return m[row * 4 + column];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1159 && Arrays.equals(m, ((class_1159) o).m);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(m);
    }

    @Override
    public String toString() {
        // Prints all sixteen values on one bracketed row-major line, unlike Minecraft's multi-line
        // layout.
        return "Matrix4f" + Arrays.toString(m);
    }
}
