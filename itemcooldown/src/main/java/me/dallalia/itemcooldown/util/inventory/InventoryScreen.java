/*
 * Wraps a map from slot id to stack, keeping the map it is given rather than a copy. A slot
 * missing from the map reads as null, and decrementing it does nothing.
 */
package me.dallalia.itemcooldown.util.inventory;

import java.util.Map;

import net.minecraft.class_1799;

/**
 * A snapshot of the player's slots, keyed by slot id.
 */
public class InventoryScreen {
    private final Map<Integer, class_1799> slots;

    public InventoryScreen(Map<Integer, class_1799> slots) {
        this.slots = slots;
    }

    public class_1799 getItemStack(int slot) {
        return slots.get(slot);
    }

    public void decrementStack(int slot) {
        class_1799 stack = slots.get(slot);
        if (stack != null) {
            stack.method_7934(1);
        }
    }
}
