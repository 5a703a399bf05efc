/*
 * When the client initializes, the menu key binding is registered through KeyBindingHelper with
 * Right Shift as its default key. Both sounds are registered under their ids. All three are kept
 * in static fields for other code to read.
 */
package net.welmevia.topkaui.bridge.forge;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3414;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * The bridge's client entrypoint: the key that opens the UI and the sounds played when it opens and closes.
 */
public class TopkaUIForgeBridge implements ClientModInitializer {
    public static class_304 menuKey;
    public static class_3414 openSound;
    public static class_3414 closeSound;

    @Override
    public void onInitializeClient() {
        menuKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.topkaui.menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, "TopkaUI"));
        openSound = sound("topkaui:open");
        closeSound = sound("topkaui:close");
    }

    /**
     * The sound event is built from the same id it is registered under in class_2378.field_11156.
     */
    private static class_3414 sound(String id) {
        return class_2378.method_10230(class_2378.field_11156, id, new class_3414(new class_2960(id)));
    }
}
