/*
 * Replaces ButtonWidget's drawing with a square frame whose side equals height, a coloured inner
 * square and the label; clicks still go through ButtonWidget. Each tick, updateAnim feeds the
 * setting's current value into checkAnim. The fill therefore grows or shrinks after onPress flips
 * the setting.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.setting.Setting;
import me.dallalia.itemcooldown.util.WidgetAnim;

import net.minecraft.class_4587;

/**
 * A check box of height by height with its label to the right. It only shows the setting; onPress
 * is what changes it.
 */
public class ToggleWidget extends ButtonWidget {
    private final Setting<Boolean> setting;
    private final Color color;
    private final EaseAnim checkAnim = new EaseAnim(7);

    public ToggleWidget(float x, float y, float width, float height, Setting<Boolean> setting, Consumer<ButtonWidget> onPress, Color color, String label) {
        super(x, y, width, height, onPress, label);
        this.setting = setting;
        this.color = color;
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        float animProgress = (float) anim.getAnimationd();
        float checkProgress = (float) checkAnim.getAnimationd();

        // The box uses height for both sides; width only enlarges the clickable area over the
        // label.
        WidgetAnim arcAnim = WidgetAnim.getAnim(x, y, height, height, 3, animProgress);
        // The inner square is scaled by the open progress multiplied by the check progress, so
        // with the widget fully open and the check half done it is drawn at half size.
        WidgetAnim checkBox = WidgetAnim.getAnim(x + 2, y + 2, height - 4, height - 4, 2, animProgress * checkProgress);
        RenderHelper.drawArc(matrixStack, arcAnim.x, arcAnim.y, arcAnim.width, arcAnim.height, arcAnim.radius, 1 * animProgress, Color.WHITE);
        RenderHelper.drawRoundedRect(matrixStack, checkBox.x, checkBox.y, checkBox.width, checkBox.height, checkBox.radius, color);
        // The label starts 4 px to the right of the box.
        if (!text.isEmpty())
            RenderHelper.drawAnimatedText(matrixStack, text, x + height + 4, y + 1, animProgress, 1f, Color.WHITE);

        renderDarkening(matrixStack, animProgress, 3);
    }

    @Override
    public void updateAnim() {
        super.updateAnim();
        // The setting is read on every tick, so a change made elsewhere also moves the check.
        checkAnim.update(setting.getValue());
    }

    @Override
    public void resetAnim() {
        super.resetAnim();
        checkAnim.reset();
    }
}
