/*
 * Wraps the tooltip text again on every render, which keeps it matched to the current font widths.
 * getLines splits the text at newlines and then packs space-separated words greedily. render draws
 * a rounded background sized to the widest line and the line count, 8 px below and to the right of
 * the cursor, and only while the owner's hit test passes.
 */
package me.dallalia.itemcooldown.screen.widget;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.font.FontRenderers;
import me.dallalia.itemcooldown.render.font.styled.StyledFontRenderer;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_4587;

/**
 * Text shown beside the cursor over its owner, broken at '\n' and wrapped by words to maxWidth.
 */
public class CustomTooltip {
    private final AbstractWidget owner;
    private final String text;
    private final float maxWidth;

    private CustomTooltip(AbstractWidget owner, String text, float maxWidth) {
        this.owner = owner;
        this.text = text;
        this.maxWidth = maxWidth;
    }

    public static CustomTooltip of(AbstractWidget owner, String text, float maxWidth) {
        return new CustomTooltip(owner, text, maxWidth);
    }

    private List<String> getLines() {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String next = line.isEmpty() ? word : line + " " + word;
                // A line is broken only if it already has a word in it, so a single word wider
                // than maxWidth still gets its own line. With maxWidth 100 and two words 60 px
                // wide each, "a b" measures about 124, so the first word is pushed and the second
                // starts a new line.
                if (!line.isEmpty() && FontRenderers.mainFont.getWidth(next) > maxWidth) {
                    lines.add(line);
                    line = word;
                } else {
                    line = next;
                }
            }
            // Every paragraph adds its last line, so an empty paragraph between two newlines
            // becomes an empty line.
            lines.add(line);
        }
        return lines;
    }

    public void render(class_4587 matrixStack, int mouseX, int mouseY) {
        if (!owner.method_25405(mouseX, mouseY)) return;
        List<String> lines = getLines();
        float lineHeight = FontRenderers.mainFont.getFontHeight();
        float width = 0;
        for (String line : lines) width = Math.max(width, FontRenderers.mainFont.getWidth(line));

        float x = mouseX + 8;
        float y = mouseY + 8;
        // The padding is 4 px on each side horizontally and 3 px above and below.
        RenderHelper.drawRoundedRect(matrixStack, x, y, width + 8, lines.size() * lineHeight + 6, 3, ColorHelper.injectAlpha(ColorHelper.BACKGROUND_COLOR, 230));
        for (String line : lines) {
            StyledFontRenderer.drawString(matrixStack, FontRenderers.mainFont, line, x + 4, y + 3, Color.WHITE);
            y += lineHeight;
        }
    }
}
