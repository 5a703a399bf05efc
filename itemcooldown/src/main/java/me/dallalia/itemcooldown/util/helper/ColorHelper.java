package me.dallalia.itemcooldown.util.helper;

import java.awt.Color;

public class ColorHelper {
    public static final Color BACKGROUND_COLOR = new Color(20, 24, 32);

    /**
     * Alpha is on a 0–255 scale and clamped into it, since animation progress may overshoot 1.
     */
    public static Color injectAlpha(Color color, float alpha) {
        int a = (int) Math.max(0, Math.min(255, alpha));
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), a);
    }
}
