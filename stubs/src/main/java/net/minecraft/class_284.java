// Stand-in for Minecraft's GlUniform (net.minecraft.class_284): a uniform of a shader program; uploads at its location when one is set.
package net.minecraft;


import org.lwjgl.opengl.GL20;

public class class_284 extends class_278 {
    private int location = -1;

    public class_284(String name) {
    }

    public void method_1297(int location) {
        this.location = location;
    }

    public void method_1300() {
        if (location < 0) return;
        switch (values.length) {
            case 1 -> GL20.glUniform1f(location, values[0]);
            case 2 -> GL20.glUniform2f(location, values[0], values[1]);
            case 3 -> GL20.glUniform3f(location, values[0], values[1], values[2]);
            case 4 -> GL20.glUniform4f(location, values[0], values[1], values[2], values[3]);
            case 16 -> GL20.glUniformMatrix4fv(location, true, values);
            default -> {
            }
        }
    }
}
