/*
 * Sets the rectangle shader's position, size, radius, and color uniforms, with the color converted
 * to normalized RGBA floats.
 */
package me.dallalia.itemcooldown.render.shader;

import java.awt.Color;

public class RectangleShader extends AbstractShader {

    public RectangleShader(final MyJsonGlShader shader) {
        super(shader);
    }

    public void setUniforms(float x, float y, float width, float height, float radius, Color color) {
        shader.getUniformByName("rectPos").method_1255(x, y);
        shader.getUniformByName("rectSize").method_1255(width, height);
        shader.getUniformByName("radius").method_1251(radius);
        shader.getUniformByName("rectColor").method_1253(getColor(color));
    }
}
