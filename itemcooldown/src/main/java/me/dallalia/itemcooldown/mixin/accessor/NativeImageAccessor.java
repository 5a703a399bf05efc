/*
 * Gives read access to the target's pointer field as a long, through a Mixin-generated getter.
 */
package me.dallalia.itemcooldown.mixin.accessor;

import net.minecraft.class_1011;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1011.class)
public interface NativeImageAccessor {
    @Accessor("pointer")
    long getPointer();
}
