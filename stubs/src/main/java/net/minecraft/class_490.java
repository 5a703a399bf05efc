// Stand-in for Minecraft's InventoryScreen (net.minecraft.class_490): the player's inventory, opened by the inventory key.
package net.minecraft;


public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 player) {
        super(player.field_7498, class_2561.method_30163("Crafting"));
    }
}
