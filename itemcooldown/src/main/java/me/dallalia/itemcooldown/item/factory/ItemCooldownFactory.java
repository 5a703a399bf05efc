/*
 * Builds an item-cooldown entry from an item stack and menu settings. A builder is chosen by item
 * type, given the stack's NBT with extra keys stripped if it has any, and then filled with the
 * cooldown flags and name before build() returns the entry.
 */
package me.dallalia.itemcooldown.item.factory;

import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.CustomItemCooldown;
import me.dallalia.itemcooldown.item.VanillaItemCooldown;
import me.dallalia.itemcooldown.screen.menu.BaseItemCooldownMenu;
import me.dallalia.itemcooldown.util.Util;
import me.dallalia.itemcooldown.util.helper.NbtHelper;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ItemCooldownFactory
{
    public static AbstractItemCooldown build(BaseItemCooldownMenu.ItemTypes type, class_1799 itemStack,
                                             String customName, int maxCooldown,
                                             boolean setNoFight, boolean resetNoFight, boolean canUseNoFight,
                                             boolean resetLeftServer)
    {
        class_1792 item = itemStack.method_7909();

        AbstractItemCooldown.AbstractItemBuilder<?, ?> builder = getBuilderFromType(type, item);

        class_2487 nbt = Util.getNbtFromItem(itemStack);
        if (nbt != null)
        {
            // The extra keys are removed before the compound is turned into a string, so the
            // stored NBT is the reduced form. When the stack yields no NBT, setNbt is never called
            // and the builder keeps whatever default it has.
            NbtHelper.removeExtraKeys(nbt);
            builder.setNbt(nbt.toString());
        }

        // The position is always 0,0 for entries built here, whatever the caller passes.
        builder
                .setPos(0.0F, 0.0F)
                .setMaxCooldown(maxCooldown)
                .setWhenNoFightMode(setNoFight)
                .canUseWhenNoFightMode(canUseNoFight)
                .resetWhenNoFightMode(resetNoFight)
                .resetWhenLeftTheServer(resetLeftServer)
                .setCustomName(customName);

        return builder.build();
    }

    /**
     * Only VANILLA maps to the vanilla builder. Every other type, including any added to ItemTypes
     * later, falls through to the custom builder.
     */
    private static AbstractItemCooldown.AbstractItemBuilder<?, ?> getBuilderFromType(BaseItemCooldownMenu.ItemTypes type, class_1792 item)
    {
        if (type == BaseItemCooldownMenu.ItemTypes.VANILLA)
        {
            return VanillaItemCooldown.builder(item);
        }
        return CustomItemCooldown.builder(item);
    }
}
