/*
 * Draws an outline arc, a fill, a hover highlight, then renderHeader and the inactive shade, all
 * scaled about the centre by anim's progress. Each frame, render sets whether hoveredAnim should
 * run toward the hovered state, and updateAnim advances both animations. A press passes the button
 * itself to onPress, so a callback can change the button's text.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_4587;

/**
 * A framed button that runs onPress when clicked while active. Subclasses draw their face in
 * renderHeader.
 */
public class ButtonWidget extends AbstractWidget {
    protected final Consumer<ButtonWidget> onPress;
    protected String text;
    /**
     * Protected so subclasses can scale their own drawing with the same open progress.
     */
    protected final EaseAnim anim = new EaseAnim(10);
    private final EaseAnim hoveredAnim = new EaseAnim(10);
    private Color arcColor = Color.LIGHT_GRAY;
    private Color backgroundColor = new Color(47, 74, 102);

    public ButtonWidget(float x, float y, float width, float height, Consumer<ButtonWidget> onPress, String text) {
        super(x, y, width, height);
        this.onPress = onPress;
        this.text = text;
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        float animProgress = (float) anim.getAnimationd();
        // Hover only counts while the button is active, so an inactive button never lights up.
        hoveredAnim.setUpdate(active && method_25405(mouseX, mouseY));

        WidgetAnim arcAnim = WidgetAnim.getAnim(x, y, width, height, 4, animProgress);
        WidgetAnim backAnim = WidgetAnim.getAnim(x + 1, y + 1, width - 2, height - 2, 3, animProgress);
        RenderHelper.drawArc(matrixStack, arcAnim.x, arcAnim.y, arcAnim.width, arcAnim.height, arcAnim.radius, 1 * animProgress, arcColor);
        RenderHelper.drawRoundedRect(matrixStack, backAnim.x, backAnim.y, backAnim.width, backAnim.height, backAnim.radius, backgroundColor);
        // The highlight is white, up to alpha 40 at full hover progress.
        RenderHelper.drawRoundedRect(matrixStack, backAnim.x, backAnim.y, backAnim.width, backAnim.height, backAnim.radius,
                ColorHelper.injectAlpha(Color.WHITE, 40 * (float) hoveredAnim.getAnimationd()));

        renderHeader(matrixStack, animProgress);
        renderDarkening(matrixStack, animProgress, 4);
    }

    public void renderHeader(class_4587 matrixStack, float animProgress) {
        // The text is centred horizontally; the -3 lifts it from the geometric centre.
        RenderHelper.drawCenteredAnimatedText(matrixStack, text, x + width / 2f, y + height / 2f - 3f, animProgress, Color.WHITE);
    }

    @Override
    public void updateAnim() {
        anim.update();
        hoveredAnim.update();
    }

    @Override
    public void resetAnim() {
        anim.reset();
        hoveredAnim.reset();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // An inactive button, or a click outside it, returns false, so the container offers the
        // click to the next widget.
        if (active && method_25405(mouseX, mouseY)) {
            onPress.accept(this);
            return true;
        }
        return false;
    }

    public void setArcAndBackgroundColor(Color arcColor, Color backgroundColor) {
        this.arcColor = arcColor;
        this.backgroundColor = backgroundColor;
    }

    public void setText(String text) {
        this.text = text;
    }
}
