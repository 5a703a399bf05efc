/*
 * Sets the arc shader's uniforms for one draw: the rectangle's position and size, the radius, the
 * arc width, and the color converted to normalized RGBA floats.
 */
package me.dallalia.itemcooldown.render.shader;

import java.awt.Color;

public class ArcShader extends AbstractShader {

    public ArcShader(final MyJsonGlShader shader) {
        super(shader);
    }

    public void setUniforms(float x, float y, float width, float height, float radius, float arcWidth, Color color) {
        shader.getUniformByName("rectPos").method_1255(x, y);
        shader.getUniformByName("rectSize").method_1255(width, height);
        shader.getUniformByName("radius").method_1251(radius);
        shader.getUniformByName("rectColor").method_1253(getColor(color));
        shader.getUniformByName("arcWidth").method_1251(arcWidth);
    }
}
