// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.class_636): using the item in a hand asks UseItemCallback.
package net.minecraft;


import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_636 {
    public void method_2919(class_1657 player, class_1937 world, class_1268 hand) {
        UseItemCallback.EVENT.invoker().interact(player, world, hand);
    }
}
