package net.welmevia.topkaui.bridge.forge.mixin;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import allevan.HookBridge;

/**
 * Forwards raw mouse events to the bridge at the head of each handler. None are cancelled, so the
 * game still handles every event.
 */
@Mixin(class_312.class)
public class MouseMixin {
    @Inject(method = "onMouseButton", at = @At(value = "HEAD"), cancellable = true)
    private void onPress(long window, int button, int action, int mods, CallbackInfo info) {
        HookBridge.mouseButton(window, button, action, mods);
    }

    @Inject(method = "onCursorPos", at = @At(value = "HEAD"), cancellable = true)
    private void onMove(long window, double x, double y, CallbackInfo info) {
        HookBridge.mouseMove(window, x, y);
    }

    @Inject(method = "onMouseScroll", at = @At(value = "HEAD"), cancellable = true)
    private void onScroll(long window, double x, double y, CallbackInfo info) {
        HookBridge.mouseScroll(window, x, y);
    }
}
