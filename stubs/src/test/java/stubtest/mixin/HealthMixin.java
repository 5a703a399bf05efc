package stubtest.mixin;

import net.minecraft.class_2749;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import stubtest.TestMod;

@Mixin(class_634.class)
public class HealthMixin {
    @Inject(method = "onHealthUpdate", at = @At("HEAD"))
    private void onHealth(class_2749 packet, CallbackInfo ci) {
        TestMod.healths.add(packet.method_11833());
    }
}
