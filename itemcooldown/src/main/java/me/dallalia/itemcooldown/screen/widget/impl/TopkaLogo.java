/*
 * Draws an icon button whose texture is tinted with a colour cycling through all hues every 8000
 * ms. It also scales around its centre by the button animation plus a hover bonus. Drawing sets
 * the hover target increaseTo, and updateAnim eases increase toward it through Anim.fast. So the
 * hover growth only follows once frames have been drawn.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.Anim;
import me.dallalia.itemcooldown.util.Textures;

import net.minecraft.class_4587;

public class TopkaLogo extends IconButton {
    private float increase = 0;
    /**
     * Target for increase: 0.12 while hovered, 0 otherwise, set each frame during drawing.
     */
    private float increaseTo = 0;

    public TopkaLogo(float x, float y, float width, float height, Consumer<ButtonWidget> onPress) {
        super(x, y, width, height, onPress, Textures.TOPKA_LOGO, 256, 256, 256, 256);
    }

    @Override
    public void updateAnim() {
        super.updateAnim();
        this.increase = Anim.fast(increase, increaseTo, 5);
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        float animProgress = (float) anim.getAnimationd();

        increaseTo = method_25405(mouseX, mouseY) ? .12f : 0;
        // Maps time to a hue in [0, 1); 2000 ms into a cycle gives hue 0.25.
        float hue = (System.currentTimeMillis() % 8000L) / 8000f;
        int rgb = Color.HSBtoRGB(hue, 1f, 1f);
        float r = ((rgb >> 16) & 0xFF) / 255f;
        float g = ((rgb >> 8) & 0xFF) / 255f;
        float b = (rgb & 0xFF) / 255f;

        Color rainbowColor = new Color(r, g, b);

        matrixStack.method_22903();

        // With full animation and full hover, the logo is drawn at 1.12 times its size.
        float scale = animProgress + increase;
        float centerX = x + width / 2;
        float centerY = y + height / 2;

        // Translating to the centre, scaling, then translating back makes the scale grow around
        // the centre rather than the top-left corner.
        matrixStack.method_22904(centerX, centerY, 0);
        matrixStack.method_22905(scale, scale, 1f);
        matrixStack.method_22904(-centerX, -centerY, 0);

        RenderHelper.drawTextureWithColor(matrixStack, x, y, width, height, 0, 0,
                textureRegionWidth, textureRegionHeight, textureWidth, textureHeight,
                TEXTURE,rainbowColor);

        // Restores the matrix state saved by method_22903, so the scale does not leak into later
        // drawing.
        matrixStack.method_22909();
    }
}
