package net.welmevia.topkaui.bridge.forge.mixin;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import allevan.HookBridge;
import allevan.StringTable;

@Mixin(net.minecraft.class_1041.class)
public class SetPhaseMixin {
    /**
     * Runs before every phase change, but only the phase matching the decoded name sends a report;
     * nothing cancels, so the game's own method still runs.
     */
    @Inject(method = "setPhase", at = @At("HEAD"), cancellable = true)
    public void onSetPhase(String phase, CallbackInfo info) {
        if (((String) StringTable.decode(new byte[]{97, 48, 24, 12, 6, -125, -63, 96, -80, 88, 44, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7)).equals(phase)) {
            System.out.println((String) StringTable.decode(new byte[]{53, -102, 77, 38, 19, 9, 4, 2, -127, 64, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 68));
            class_1041 window = ((class_1041) (Object) this);
            // Sends three values read from this window to the bridge.
            HookBridge.windowSize(window.method_4490(), window.method_4480(), window.method_4507());
        }
    }
}
