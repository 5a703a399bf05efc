/*
 * Wraps a JSON-loaded shader program and rebuilds a projection matrix from the current window size
 * on every bind. That matrix maps window coordinates to clip space. Subclasses upload their own
 * uniforms to the wrapped shader.
 */
package me.dallalia.itemcooldown.render.shader;

import java.awt.Color;

import net.minecraft.class_1041;
import net.minecraft.class_1159;
import net.minecraft.class_310;

public class AbstractShader {

    protected final MyJsonGlShader shader;

    private class_1159 projectionMatrix;

    public AbstractShader(final MyJsonGlShader shader) {
        this.shader = shader;
    }

    public void setupProj() {
        class_1041 window = class_310.method_1551().method_22683();
        class_1159 scale = class_1159.method_24019(2.0F / window.method_4486(), -2.0F / window.method_4502(), 1.0F);
        class_1159 position = class_1159.method_24021(-1.0F, 1.0F, 0.0F);
        // Translation times scale maps x to −1 + 2x/width. For width 200, x = 0 becomes −1 and x =
        // 200 becomes 1. The negative y scale puts y = 0 at the top.
        position.method_22672(scale);
        projectionMatrix = position;
    }

    public void bind() {
        setupProj();
        this.shader.getUniformByName("ProjMat").method_1250(projectionMatrix);
        shader.enable();
    }

    public float[] getColor(Color c) {
        // Converts 0–255 channels to 0–1 floats, so 255 becomes 1.0.
        return new float[]{c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f, c.getAlpha() / 255f};
    }

    public void unbind() {
        shader.disable();
    }
}
