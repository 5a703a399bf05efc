package me.dallalia.itemcooldown.util.helper;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2487;

public class NbtHelper {

    /**
     * Keys that differ between stacks of one item as it wears and is repaired.
     */
    private static final List<String> EXTRA_KEYS = Arrays.asList("Damage", "RepairCost");

    public static void removeExtraKeys(class_2487 nbt) {
        EXTRA_KEYS.forEach(nbt::method_10551);
    }
}
