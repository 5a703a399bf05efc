/*
 * Fills the uniforms of a rounded-rectangle gradient shader before it draws. Each value goes to
 * the uniform of the same name in the wrapped shader, and colours are converted with
 * AbstractShader's getColor; nothing is drawn here.
 */
package me.dallalia.itemcooldown.render.shader;

import java.awt.Color;

public class GradientRectangleShader extends AbstractShader {

    public GradientRectangleShader(final MyJsonGlShader shader) {
        super(shader);
    }

    /**
     * dir 0 runs the gradient left to right, any other value top to bottom.
     */
    public void setUniforms(float x, float y, float width, float height, float radius, int dir, Color start, Color end) {
        shader.getUniformByName("rectPos").method_1255(x, y);
        shader.getUniformByName("rectSize").method_1255(width, height);
        shader.getUniformByName("radius").method_1251(radius);
        shader.getUniformByName("startColor").method_1253(getColor(start));
        shader.getUniformByName("endColor").method_1253(getColor(end));
        shader.getUniformByName("direction").method_1251(dir);
    }
}
