/*
 * Exposes the target's currentFps field through a static getter; Mixin replaces the throwing body
 * at runtime.
 */
package me.dallalia.itemcooldown.mixin.accessor;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_310.class)
public interface MinecraftClientAccessor {
    @Accessor("currentFps")
    static int getFps() {
        throw new AssertionError();
    }
}
