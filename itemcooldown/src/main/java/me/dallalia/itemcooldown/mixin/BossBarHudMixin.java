/*
 * Forwards events from the hooked class to the shared PvPManager: each handlePacket call passes
 * its packet on after the original finishes, and each clear call stores a fresh task built from
 * the manager's removeAction.
 */
package me.dallalia.itemcooldown.mixin;

import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.manager.PvPManager;
import me.dallalia.itemcooldown.util.SchedulerUtil;

import net.minecraft.class_2629;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_337.class, priority = 900)
public class BossBarHudMixin {
    @Unique
    public PvPManager manager = ItemCooldown.getInstance().pvpManager;

    @Inject(
            method = "handlePacket",
            at = @At("RETURN")
    )
    private void handlePacket(class_2629 packet, CallbackInfo ci) {
        manager.handlePacket(packet);
    }

    @Inject(
            method = "clear",
            at = @At("RETURN")
    )
    private void clear(CallbackInfo ci) {
        // Runs at RETURN, after the original clear; the new task replaces whatever pvpTask held
        // before.
        manager.pvpTask = SchedulerUtil.createTask(manager.removeAction);
    }
}
