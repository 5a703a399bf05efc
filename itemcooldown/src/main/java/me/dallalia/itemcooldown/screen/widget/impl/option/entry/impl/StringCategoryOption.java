/*
 * A list row that shows a plain string centred and faded by the animation. Its apply passes the
 * current string to the callback given at construction.
 */
package me.dallalia.itemcooldown.screen.widget.impl.option.entry.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.api.AbstractOptionEntry;
import me.dallalia.itemcooldown.util.Util;

import net.minecraft.class_4587;

public class StringCategoryOption extends AbstractOptionEntry<String> {
    private String value;
    private final Consumer<String> callback;

    public StringCategoryOption(String value, Consumer<String> applyCallback) {
        this.value = value;
        this.callback = applyCallback;
    }

    @Override
    public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        float animProgress = (float) anim.getAnimationd();
        // Text is trimmed to the row width minus 20 and centred at x + width / 2. A 120-wide row
        // at x 10 therefore centres at 70 with 100 units for text.
        String renderText = Util.substringToWidth(value, width - 20f);
        RenderHelper.drawCenteredAnimatedText(matrixStack, renderText, x + width / 2f, y + 3f, animProgress, Color.WHITE);
    }

    @Override
    public void apply() {
        callback.accept(this.value);
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
