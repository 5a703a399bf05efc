package net.welmevia.topkaui.bridge.forge.mixin;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import allevan.HookBridge;

/**
 * Mirrors every key and character event to the bridge before the game handles it. Nothing is
 * cancelled, so normal input keeps working.
 */
@Mixin(class_309.class)
public class KeyboardMixin {
    @Inject(method = "onKey", at = @At(value = "HEAD"), cancellable = true)
    public void keyPress(long window, int key, int scancode, int action, int mods, CallbackInfo info) {
        HookBridge.key(window, key, scancode, action, mods);
    }

    @Inject(method = "onChar", at = @At(value = "HEAD"), cancellable = true)
    public void charTyped(long window, int codePoint, int mods, CallbackInfo info) {
        HookBridge.charTyped(window, codePoint, mods);
    }
}
