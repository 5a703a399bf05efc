/*
 * Registers the mod's game callbacks once per EventManager instance, so creating it twice would
 * register every handler twice. Each client tick opens settings on key press, ticks the current
 * category's items and resets cooldowns when fight mode ends. Item use, HUD drawing and disconnect
 * are passed on to CooldownManager, CooldownRenderer and the per-item reset flags.
 */
package me.dallalia.itemcooldown.manager;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.hud.CooldownRenderer;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.render.font.FontRenderers;
import me.dallalia.itemcooldown.render.shader.MyShaders;
import me.dallalia.itemcooldown.screen.MainScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Joins the mod to the game: ticks, HUD drawing, the settings key, item use, leaving the server
 * and the fight-mode flags.
 */
public class EventManager {
    private final PvPManager pvpManager;
    /**
     * The fight-mode flag seen on the previous tick, used to spot the moment fight mode ends.
     */
    private boolean wasPvp;

    public EventManager(PvPManager pvpManager) {
        this.pvpManager = pvpManager;

        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            FontRenderers.init();
            MyShaders.init();
        });
        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> CooldownRenderer.render(matrixStack, true));
        UseItemCallback.EVENT.register((player, world, hand) -> {
            onUseItem();
            return class_1271.method_22430(class_1799.field_8037);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> onLeave());
    }

    private void onTick(class_310 client) {
        ItemCooldown mod = ItemCooldown.getInstance();

        // Loops while method_1436 reports a press, opening the screen only while client.field_1755
        // is null.
        while (mod.OPEN_SETTINGS.method_1436()) {
            if (client.field_1755 == null) {
                client.method_1507(new MainScreen(null));
            }
        }

        ItemsCategory category = ItemsCategory.getCurrentCategory();
        boolean pvp = pvpManager.isPvp();

        if (category != null) {
            for (AbstractItemCooldown item : category.getItems()) {
                // Leaving fight mode ends the cooldowns of items marked resetWhenNoFightMode.
                if (wasPvp && !pvp && item.isResetWhenNoFightMode()) {
                    item.resetCooldown();
                }
                item.tick();
            }
        }
        // Updated even when no category is selected, so an exit from fight mode during that time
        // is not acted on later.
        wasPvp = pvp;

        CooldownRenderer.cooldownItemsList.tick();
    }

    private void onUseItem() {
        CooldownManager cooldownManager = ItemCooldown.getInstance().cooldownManager;

        if (!cooldownManager.handleHolyWorldBinds()) {
            cooldownManager.useItem();
        }
    }

    private void onLeave() {
        // Walks every category in the settings, not only the current one.
        for (ItemsCategory category : ItemCooldown.getInstance().settings.items.getValue()) {
            for (AbstractItemCooldown item : category.getItems()) {
                if (item.isResetWhenLeftTheServer()) {
                    item.resetCooldown();
                }
            }
        }
    }
}
