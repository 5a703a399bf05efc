/*
 * Texture identifiers for the GUI icons, built once as constants so every renderer shares the same
 * instances.
 */
package me.dallalia.itemcooldown.util;

import net.minecraft.class_2960;

public class Textures {
    /**
     * Each id has the form namespace:path, so these files live under
     * assets/itemcooldown/textures/gui/.
     */
    public static final class_2960 POSITION_BUTTON = new class_2960("itemcooldown:textures/gui/position_button.png");
    public static final class_2960 PLUS = new class_2960("itemcooldown:textures/gui/plus.png");
    public static final class_2960 GEAR = new class_2960("itemcooldown:textures/gui/gear.png");
    public static final class_2960 TRASH = new class_2960("itemcooldown:textures/gui/trash.png");
    public static final class_2960 EYE = new class_2960("itemcooldown:textures/gui/eye.png");
    public static final class_2960 TOPKA_LOGO = new class_2960("itemcooldown:textures/gui/topka_logo.png");
}
