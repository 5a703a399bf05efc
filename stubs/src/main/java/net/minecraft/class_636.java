// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.class_636): using the item in a hand asks UseItemCallback first.
package net.minecraft;


import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_636 {
    public class_1269 method_2919(class_1657 player, class_1937 world, class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        return result.method_5467();
    }
}
