/*
 * Feeds the shared CooldownManager from three packet handlers: cooldown updates pass their two
 * packet values after the handler runs, slot updates pass the whole packet before the handler
 * applies it, and a health update at or below zero calls resetAll before the handler runs.
 */
package me.dallalia.itemcooldown.mixin;

import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.manager.CooldownManager;

import net.minecraft.class_2653;
import net.minecraft.class_2656;
import net.minecraft.class_2749;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    /**
     * Read once from the ItemCooldown singleton when the handler is constructed, so that instance
     * must already exist by then.
     */
    @Unique
    private final CooldownManager cooldownManager = ItemCooldown.getInstance().cooldownManager;

    @Inject(
            method = "onCooldownUpdate",
            at = @At("RETURN")
    )
    private void onCooldownUpdate(class_2656 packet, CallbackInfo ci) {
        cooldownManager.handleVanillaUpdate(packet.method_11453(), packet.method_11454());
    }

    @Inject(
            method = "onScreenHandlerSlotUpdate",
            at = @At("HEAD")
    )
    private void onScreenHandlerSlotUpdate(class_2653 packet, CallbackInfo ci) {
        // Injected at HEAD so the manager sees the packet before the handler changes the slot.
        cooldownManager.handleSlotUpdate(packet);
    }

    @Inject(
            method = "onHealthUpdate",
            at = @At("HEAD")
    )
    private void onHealthUpdate(class_2749 packet, CallbackInfo ci) {
        // Health at or below zero is treated as death, and the pending item use is dropped.
        if (packet.method_11833() <= 0)
            cooldownManager.resetAll();
    }
}
