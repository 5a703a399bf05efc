/*
 * Provides the geometry, hit test, tooltip and darkening that every widget shares. Positions are
 * public floats that containers shift through updatePos. The animation hooks do nothing by
 * default, so a subclass overrides only the ones it needs. getWidgetAtPos lets a container find
 * the hovered widget whose renderTooltip should run.
 */
package me.dallalia.itemcooldown.screen.widget.api;

import java.awt.Color;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.screen.widget.CustomTooltip;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.api.Animation;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4587;

/**
 * Base of every widget: a rectangle that draws itself, takes input as an Element and may carry a
 * tooltip. An inactive widget is drawn darkened.
 */
public abstract class AbstractWidget implements class_4068, class_364, Animation {
    public float x, y, width, height;
    public boolean active = true;
    protected CustomTooltip tooltip;

    public AbstractWidget(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void updateAnim(boolean forward) {
    }

    @Override
    public void updateAnim() {
    }

    @Override
    public void resetAnim() {
    }

    /**
     * The widget under the cursor, whose tooltip is drawn, or null.
     */
    public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
        // Containers override this to search their children before falling back to themselves.
        return method_25405(mouseX, mouseY) ? this : null;
    }

    public void renderTooltip(class_4587 matrixStack, int mouseX, int mouseY) {
        if (tooltip != null) tooltip.render(matrixStack, mouseX, mouseY);
    }

    /**
     * Shades an inactive widget; progress scales the shade with the widget's own animation.
     */
    protected void renderDarkening(class_4587 matrixStack, float progress, float radius) {
        if (active) return;
        WidgetAnim darkAnim = WidgetAnim.getAnim(x, y, width, height, radius, progress);
        // Alpha is 120 at full progress and scales with it, so progress 0.5 gives 60.
        RenderHelper.drawRoundedRect(matrixStack, darkAnim.x, darkAnim.y, darkAnim.width, darkAnim.height, darkAnim.radius, ColorHelper.injectAlpha(Color.BLACK, 120 * progress));
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // The edges are inclusive: a widget at x = 10 with width 20 accepts mouseX from 10 through
        // 30.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public void updatePos(float x, float y) {
        // Only the origin moves; width and height are kept.
        this.x = x;
        this.y = y;
    }

    public void setTooltip(CustomTooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
