package me.dallalia.itemcooldown.util;

import me.dallalia.itemcooldown.render.font.FontRenderers;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class Util {

    /**
     * A copy of the stack's tag, or null when it has none.
     */
    public static class_2487 getNbtFromItem(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        return tag == null ? null : tag.method_10553();
    }

    /**
     * The longest start of text that fits in maxWidth with the main font; the whole text when it
     * fits.
     */
    public static String substringToWidth(String text, float maxWidth) {
        int end = text.length();
        while (end > 0 && FontRenderers.mainFont.getWidth(text.substring(0, end)) > maxWidth) {
            end--;
        }
        return text.substring(0, end);
    }
}
