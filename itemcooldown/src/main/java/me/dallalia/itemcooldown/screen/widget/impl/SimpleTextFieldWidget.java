/*
 * A text input box that takes typed characters and backspace while it has focus, reports every
 * edit to an optional callback, and draws the text with an animated outline and fade-in. A click
 * inside the box gives it focus, and a click outside, Escape or Enter takes focus away. Edits
 * always happen at the end of the text, since there is no cursor. After each edit, scroll() moves
 * firstCharIndex so the drawn tail of the text fits the box. Drawing then shows the text only from
 * that index.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.render.font.FontRenderers;
import me.dallalia.itemcooldown.render.font.styled.StyledFontRenderer;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_155;
import net.minecraft.class_4587;

import org.lwjgl.glfw.GLFW;

public class SimpleTextFieldWidget extends AbstractWidget {
    /**
     * Optional listener given the full text after each edit; stays null until setCallback is
     * called.
     */
    private Consumer<String> callback;
    private String text;
    /**
     * Index of the first drawn character; kept by scroll() and set to 0 by setText.
     */
    private int firstCharIndex = 0;
    private final EaseAnim anim = new EaseAnim(10);
    private final EaseAnim textAnim = new EaseAnim(50);
    private Color backgroundColor = new Color(47, 74, 102);
    private Color textColor = Color.WHITE;

    private boolean enabled = false;

    public SimpleTextFieldWidget(float x, float y, float width, float height, String startText) {
        super(x, y, width, height);
        this.text = startText;
    }

    public SimpleTextFieldWidget(float x, float y, float width, float height) {
        this(x, y, width, height, "");
    }

    @Override
    public void updateAnim() {
        anim.update();
        // The text only starts fading in once the box animation has reached 1, so text appears
        // after the outline has finished.
        if (anim.getAnimationd() == 1)
            textAnim.update();

    }

    @Override
    public void resetAnim() {
        anim.reset();
        textAnim.reset();
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        Color arcColor = enabled ? Color.WHITE : Color.LIGHT_GRAY ;
        float progress = (float) anim.getAnimationd();
        // Only the tail starting at firstCharIndex is drawn, which keeps typed text at the end
        // visible when the full string is wider than the box.
        String renderText = text.substring(firstCharIndex);

        WidgetAnim arcAnim = WidgetAnim.getAnim(x, y, width, height, 4, progress);
        WidgetAnim backGroundAnim = WidgetAnim.getAnim(x + 1f, y + 1f, width - 2f, height - 2f, 3, progress);

        RenderHelper.drawArc(matrixStack, arcAnim.x, arcAnim.y,
                arcAnim.width, arcAnim.height, arcAnim.radius,
                1 * progress, arcColor);
        RenderHelper.drawRoundedRect(matrixStack, backGroundAnim.x, backGroundAnim.y,
                backGroundAnim.width, backGroundAnim.height, backGroundAnim.radius,
                backgroundColor);

        // Text alpha follows textAnim from 0 to 255, so it stays invisible until that animation
        // advances.
        float alpha = (float) (255 * textAnim.getAnimationd());

        Color color = enabled ?
                ColorHelper.injectAlpha(textColor, alpha) :
                ColorHelper.injectAlpha(Color.LIGHT_GRAY, alpha);

        StyledFontRenderer.drawString(matrixStack,
                FontRenderers.mainFont, renderText, x + 3, y + height * 0.33f, color);

        renderDarkening(matrixStack, progress, 4);
    }

    public void resetText() {
        // Goes through setText, so the scroll index is reset but the callback is not invoked.
        setText("");
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys are handled only while the box has focus and is active; otherwise, or for unhandled
        // keys, the superclass decides.
        if (enabled && active) {
            switch (keyCode) {
                case GLFW.GLFW_KEY_ESCAPE -> {
                    enabled = false;
                    return true;
                }

                case GLFW.GLFW_KEY_BACKSPACE -> {
                    // Backspace on empty text still returns true, consuming the key without firing
                    // the callback.
                    if (!text.isEmpty()) {
                        text = text.substring(0, text.length() - 1);
                        scroll();
                        onChanged();
                    }
                    return true;
                }
                case GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_KP_ENTER -> {
                    enabled = false;
                    return true;
                }
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public void onChanged() {
        // Null-checked because no callback is required; it receives the whole current text, not
        // the change.
        if (callback != null) {
            this.callback.accept(text);
        }
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (active && enabled) {
            // Only characters accepted by class_155.method_643 are appended; others return false
            // and are left for other handlers.
            if (class_155.method_643(chr)) {
                text += chr;
                scroll();
                onChanged();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (method_25405(mouseX, mouseY)) {
            // A click on an inactive box is consumed without giving it focus.
            if (!active)
                return true;
            enabled = true;
            return true;
        } else {
            // A click anywhere else drops focus and returns false so other widgets can still take
            // the click.
            enabled = false;
        }
        return false;
    }

    private void scroll() {
        float textWidth = FontRenderers.mainFont.getWidth(text);
        // Leaves 2 units of margin each side; for width 50, text must fit in 46.
        float maxWidth = width - 4;
        if (textWidth > maxWidth) {
            // The scan starts at the current firstCharIndex, so it picks the smallest index at or
            // after it whose suffix fits in maxWidth.
            for (int i = firstCharIndex; i < text.length(); i++) {
                String sub = text.substring(i);
                if (FontRenderers.mainFont.getWidth(sub) <= maxWidth) {
                    firstCharIndex = i;
                    break;
                }
            }
        } else {
            // When the whole text fits, drawing starts again from the first character.
            firstCharIndex = 0;
        }
    }

    public void setCallback(Consumer<String> callback) {
        this.callback = callback;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // The scroll index is reset without rescrolling, and onChanged is not called.
        this.text = text;
        this.firstCharIndex = 0;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
