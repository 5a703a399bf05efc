package net.welmevia.topkaui.bridge.forge.mixin;

import net.minecraft.class_1159;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import allevan.ClientBridge;

@Mixin(net.minecraft.class_757.class)
public abstract class GameRendererMixin {
    @Final
    @Shadow
    private class_310 field_4015;

    @Shadow
    abstract public double method_3196(class_4184 camera, float tickDelta, boolean changingFov);

    @Shadow
    private float field_4004;

    @Shadow
    private float field_3988;

    @Shadow
    private float field_4025;

    @Shadow
    private float field_4005;

    /**
     * Builds the whole projection and returns it, so the game's own method body never runs.
     * Changes made there must be repeated here.
     */
    @Inject(method = "getBasicProjectionMatrix", at = @At("HEAD"), cancellable = true)
    private void perspective(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable cir) {
        class_4587 matrices = new class_4587();
        matrices.method_23760().method_23761().method_22668();
        // When field_4005 is exactly 1, the translate and scale step is skipped and the matrix
        // stays identity.
        if (this.field_4005 != 1.0F) {
            matrices.method_22904(this.field_3988, -this.field_4004, 0.0D);
            matrices.method_22905(this.field_4005, this.field_4005, 1.0F);
        }

        // Float division keeps the fraction; integer division would cut 16/9 down to 1. A zero
        // divisor gives infinity or NaN.
        float aspect = (float) this.field_4015.method_22683().method_4489() / (float) this.field_4015.method_22683().method_4506();
        // A non-zero scale overrides the window's aspect ratio
        if (ClientBridge.scale != 0.0F) {
            aspect = ClientBridge.scale;
        }

        // The near plane is fixed at 0.05, and the far plane is four times field_4025.
        class_1159 projection = class_1159.method_4929(this.method_3196(camera, tickDelta, changingFov), aspect, 0.05F, this.field_4025 * 4.0F);
        matrices.method_23760().method_23761().method_22672(projection);
        cir.setReturnValue(matrices.method_23760().method_23761());
    }
}
