/*
 * Contract for one row in an option list. It extends class_364, draws itself, holds a typed value
 * that apply commits, and tracks its bounds and animation.
 */
package me.dallalia.itemcooldown.screen.widget.impl.option.entry.api;

import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;

import net.minecraft.class_364;
import net.minecraft.class_4587;

public interface OptionEntry<T> extends class_364 {
    void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks);
    void apply();

    void resetAnim();
    void updateAnim();

    void setValue(T value);
    T getValue();
    void updatePos(float x, float y, float width, float height);
    AbstractWidget getWidgetAtPos(int mouseX, int mouseY);
    void init();
}
