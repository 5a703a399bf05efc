package net.welmevia.topkaui.bridge.forge.mixin;

import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Declares the mixin target without adding any members or injections.
 */
@Mixin(class_500.class)
public class ScreenMixin {

}
