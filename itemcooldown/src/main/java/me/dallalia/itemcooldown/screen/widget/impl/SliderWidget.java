/*
 * A horizontal slider bound to a numeric Setting, shown with its name above and its value below.
 * Clicking inside starts a drag, and each drag event maps the mouse x to a value between min and
 * max. That value is written back to the setting rounded to two decimals. The filled bar grows
 * outward from the centre as its animation advances, toward the stored sliderPosition.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.Locale;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.setting.Setting;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_3532;
import net.minecraft.class_4587;

public class SliderWidget extends AbstractWidget{
    private float value;
    private final float min;
    private final float max;
    private final Setting<Number> setting;
    private final Color color;
    private final String name;
    private boolean dragging;
    /**
     * Screen x of the fill's right edge, kept within x and x + width.
     */
    private float sliderPosition;
    private final EaseAnim sliderAnimation = new EaseAnim(10);

    public SliderWidget(float x, float y, float width, float height, float min, float max, Setting<Number> setting, Color color, String name) {
        super(x, y, width, height);
        this.min = min;
        this.max = max;
        this.setting = setting;
        this.value = setting.getValue().floatValue();
        this.color = color;
        this.name = name;
        // Maps the setting's value to a screen position; for x 20, width 100, min 0, max 10 and
        // value 5 it gives 20 + 100 * 5 / 10 = 70, passed through class_3532.method_15363 with the
        // bar's ends.
        this.sliderPosition = class_3532.method_15363(x + width * (value - min) / (max - min), x, x + width);
    }

    @Override
    public void updateAnim(boolean forward) {
        sliderAnimation.update(forward);
    }

    @Override
    public void updateAnim() {
        sliderAnimation.update();
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float deltaTick) {
        float animProgress = (float) sliderAnimation.getAnimationd();
        float centerX = x + width / 2;
        WidgetAnim sliderAnim = WidgetAnim.getAnim(x, y,
                width, height, height / 2, animProgress);
        // At progress 0 the fill ends at the centre, and at 1 it ends at sliderPosition.
        float animSliderPos = centerX + (sliderPosition - centerX) * animProgress;

        RenderHelper.drawRoundedRect(matrixStack,
                sliderAnim.x, sliderAnim.y,
                sliderAnim.width, sliderAnim.height, sliderAnim.radius,
                ColorHelper.injectAlpha(Color.GRAY, 156));

        RenderHelper.drawAnimatedText(matrixStack,
                name, x, y - (height + 3),
                animProgress, 1f, Color.WHITE);

        RenderHelper.drawAnimatedText(matrixStack,
                Float.toString(value), x, y + (height + 2),
                animProgress, 1f, Color.WHITE);

        RenderHelper.drawRoundedRect(matrixStack,
                sliderAnim.x, sliderAnim.y,
                animSliderPos - sliderAnim.x, sliderAnim.height, sliderAnim.radius,
                color);
        // The animation also advances on every drawn frame, besides any updateAnim calls.
        sliderAnimation.update();

        renderDarkening(matrixStack, animProgress, height / 2);
    }

    private void setValue(double value) {
        double oldValue = this.value;
        this.value = (float) class_3532.method_15350(value, min, max);

        // The setting is written only when the clamped value actually changed, so dragging past
        // either end does not rewrite it.
        if (oldValue != this.value) {
            // Formats with Locale.US so the decimal separator is a dot that Float.parseFloat
            // accepts; 3.14159 is stored as 3.14.
            float saveValue = Float.parseFloat(String.format(Locale.US, "%.2f", this.value));
            setting.setValue(saveValue);
        }
    }

    @Override
    public void renderTooltip(class_4587 matrixStack, int mouseX, int mouseY) {
        if (dragging) return;
        super.renderTooltip(matrixStack, mouseX, mouseY);
    }

    private void setValueFromMouse(double mouseX) {
        // Linear map from pointer to value; with x 20, width 100, min 0, max 10, mouseX 45 gives
        // 0.25 * 10 = 2.5.
        setValue((mouseX - x) / width * (max - min) + min);
        sliderPosition = (float) Math.max(x, Math.min(mouseX, x + width));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (method_25405(mouseX, mouseY)) {
            // Clicks on an inactive slider are consumed but start no drag.
            if (!active)
                return true;
            dragging = true;
            setValueFromMouse(mouseX);
            return true;
        }

        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (dragging) {
            dragging = false;
        }
        // Always returns false, so ending a drag does not consume the release.
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging) {
            setValueFromMouse(mouseX);
            return true;
        }
        return false;
    }

    @Override
    public void resetAnim() {
        sliderAnimation.reset();
    }

    public boolean isDragging() {
        return dragging;
    }
}
