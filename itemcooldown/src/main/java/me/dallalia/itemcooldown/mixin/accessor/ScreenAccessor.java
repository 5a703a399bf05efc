/*
 * Lets callers read the target's children field, a list of class_364 elements, through a
 * Mixin-generated getter.
 */
package me.dallalia.itemcooldown.mixin.accessor;

import java.util.List;

import net.minecraft.class_364;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_437.class)
public interface ScreenAccessor {
    @Accessor("children")
    List<class_364> getChildren();
}
