/*
 * Loads four named shader programs from the client's resource manager into static fields. init
 * must run before any of these fields is used, or they stay null.
 */
package me.dallalia.itemcooldown.render.shader;

import java.io.IOException;

import net.minecraft.class_310;
import net.minecraft.class_3300;

public class MyShaders {
    public static RectangleShader RECTANGLE_SHADER;
    public static CircleShader CIRCLE_SHADER;
    public static GradientRectangleShader GRADIENT_RECTANGLE_SHADER;
    public static ArcShader ARC_SHADER;

    public static void init() {
        try {
            class_3300 manager = class_310.method_1551().method_1478();
            RECTANGLE_SHADER = new RectangleShader(new MyJsonGlShader(manager, "rectangle"));
            CIRCLE_SHADER = new CircleShader(new MyJsonGlShader(manager, "circle"));
            GRADIENT_RECTANGLE_SHADER = new GradientRectangleShader(new MyJsonGlShader(manager, "gradient_rectangle"));
            ARC_SHADER = new ArcShader(new MyJsonGlShader(manager, "arc"));
        } catch (IOException e) {
            // Rethrows the IOException unchecked, so a shader that fails to load stops init.
            // Shaders assigned before the failure stay set.
            throw new RuntimeException(e);
        }
    }
}
