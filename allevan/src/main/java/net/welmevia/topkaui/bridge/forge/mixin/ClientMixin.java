package net.welmevia.topkaui.bridge.forge.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import allevan.ClientBridge;
import allevan.HookBridge;

@Mixin(class_310.class)
public class ClientMixin {
    /**
     * Set per instance so setLimit is sent only once, on the first render call.
     */
    private boolean inited = false;

    /**
     * Ticks the bridge at the start of every render call, before the game's own frame work.
     */
    @Inject(method = "render", at = @At(value = "HEAD"), cancellable = true)
    private void runTick(boolean tick, CallbackInfo info) {
        HookBridge.INSTANCE.tick();
        if (!this.inited) {
            this.inited = true;
            ClientBridge.get(0x28DA8989).setLimit(0x28DA8989);
        }
    }

    @Inject(method = "close", at = @At(value = "HEAD"), cancellable = true)
    private void close(CallbackInfo info) {
        // Lets the bridge shut down before the client's own close logic runs.
        ClientBridge.get(0x2EEEDA64).shutdown(0x2EEEDA64);
    }

    public boolean initedRedirect = false;

    /**
     * Setting a return value cancels the call, so multiplayer is always reported enabled and the
     * game's own check never runs.
     */
    @Inject(method = "isMultiplayerEnabled", at = @At("HEAD"), cancellable = true)
    private void allowsMultiplayer(CallbackInfoReturnable cir) {
        cir.setReturnValue(true);
    }
}
