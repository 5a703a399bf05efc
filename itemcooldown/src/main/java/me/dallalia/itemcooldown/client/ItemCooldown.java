/*
 * Client entry point that builds the mod's shared objects once at startup and exposes them through
 * a static instance, so other classes reach settings and managers via getInstance().
 */
package me.dallalia.itemcooldown.client;

import me.dallalia.itemcooldown.category.Categories;
import me.dallalia.itemcooldown.hud.CooldownRenderer;
import me.dallalia.itemcooldown.manager.CooldownManager;
import me.dallalia.itemcooldown.manager.EventManager;
import me.dallalia.itemcooldown.manager.PvPManager;
import me.dallalia.itemcooldown.setting.Settings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ItemCooldown implements ClientModInitializer {

    private static ItemCooldown instance;

    public Settings settings;

    public PvPManager pvpManager;

    public CooldownManager cooldownManager;

    /**
     * Registered when the instance is constructed, before onInitializeClient runs; the default key
     * is Delete.
     */
    public final class_304 OPEN_SETTINGS = KeyBindingHelper.registerKeyBinding(
            new class_304(
                    "Открыть настройки",
                    class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_DELETE,
                    "TopkaCooldown"
            )
    );

    @Override
    public void onInitializeClient() {
        // Must come first: CooldownRenderer reads getInstance().settings into a static field when
        // its class loads.
        instance = this;

        Categories.init();

        settings = new Settings();
        settings.initSettings();

        pvpManager = new PvPManager();
        cooldownManager = new CooldownManager(settings);

        // Needs settings already assigned, because this first use loads CooldownRenderer and its
        // static settings field captures the current value once.
        CooldownRenderer.initCooldownsList();

        new EventManager(pvpManager);
    }

    public static float getTickDelta() {
        return class_310.method_1551().method_1488();
    }

    public static ItemCooldown getInstance() {
        return instance;
    }

}
