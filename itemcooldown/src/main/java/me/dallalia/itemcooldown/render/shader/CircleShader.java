/*
 * Sets the circle shader's center position, its radius, and its color, with the color converted to
 * normalized RGBA floats.
 */
package me.dallalia.itemcooldown.render.shader;

import java.awt.Color;

public class CircleShader extends AbstractShader {

    public CircleShader(final MyJsonGlShader shader) {
        super(shader);
    }

    public void setUniforms(float x, float y, float radius, Color color) {
        shader.getUniformByName("pos").method_1255(x, y);
        shader.getUniformByName("radius").method_1251(radius);
        shader.getUniformByName("color").method_1253(getColor(color));
    }
}
