/*
 * Detects item uses and starts the matching cooldowns for display. useItem takes a slot snapshot,
 * raises pendingUse and schedules a reset. Later slot-update packets are compared against that
 * snapshot. A used-up or shrunk stack makes setCooldownIfNeeded add the first matching custom
 * cooldown to CooldownRenderer. Vanilla cooldowns arrive separately through handleVanillaUpdate.
 */
package me.dallalia.itemcooldown.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import me.dallalia.itemcooldown.category.Categories;
import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.hud.CooldownRenderer;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.CustomItemCooldown;
import me.dallalia.itemcooldown.item.VanillaItemCooldown;
import me.dallalia.itemcooldown.setting.Settings;
import me.dallalia.itemcooldown.util.SchedulerUtil;
import me.dallalia.itemcooldown.util.Util;
import me.dallalia.itemcooldown.util.inventory.InventoryScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2653;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class CooldownManager
{
    private final Settings settings;

    /**
     * Snapshot of slot stacks taken by useItem. It is null when no use is pending, and a null
     * snapshot makes handleSlotUpdate ignore packets.
     */
    public InventoryScreen currentScreen;
    private ScheduledFuture<?> cooldownTask;
    /**
     * Set by useItem and cleared by resetInventoryAndUseAction. It gates setCooldownIfNeeded, so
     * slot changes outside that window never start a cooldown.
     */
    private boolean pendingUse;

    public CooldownManager(Settings settings)
    {
        this.settings = settings;
    }

    public void setCooldownIfNeeded(class_1799 usedItem, int slot)
    {
        if (!pendingUse)
        {
            return;
        }

        List<ItemsCategory> items = settings.items.getValue();
        ItemsCategory selectedCategory = ItemsCategory.getCurrentCategory();

        // The current category must be one of those enabled in settings.items, otherwise nothing
        // is applied.
        if (!items.contains(selectedCategory))
        {
            return;
        }

        // Only CustomItemCooldown entries are checked here, and the first one whose
        // shouldSetCooldown accepts the stack wins. Vanilla entries are handled by
        // handleVanillaUpdate.
        for (AbstractItemCooldown item : selectedCategory.getItems())
        {
            if (item instanceof CustomItemCooldown)
            {
                CustomItemCooldown customItemCooldown = (CustomItemCooldown) item;
                if (!customItemCooldown.shouldSetCooldown(usedItem))
                {
                    continue;
                }

                CooldownRenderer.cooldownItemsList.addSlot(item);

                if (currentScreen != null)
                {
                    // The snapshot's stack at this slot is decremented so the next packet for the
                    // same slot is compared against the reduced count. For example, after 16 drops
                    // to 15, a later 14 still reads as another use.
                    currentScreen.decrementStack(slot);
                }
                return;
            }
        }
    }

    public void handleSlotUpdate(class_2653 packet)
    {
        class_310 client = class_310.method_1551();
        // The packet is handled inside client.execute, so the snapshot and player are read on the
        // client's own thread.
        client.execute(() -> {
            class_746 player = class_310.method_1551().field_1724;

            int slot = packet.method_11450();

            if (player == null)
            {
                return;
            }
            // Only packets whose method_11452 value is 0 are considered. Packets with any other
            // value are dropped.
            if (packet.method_11452() != 0)
            {
                return;
            }
            if (currentScreen == null)
            {
                return;
            }

            class_1799 updatedItem = packet.method_11449();
            class_1799 usedItem = currentScreen.getItemStack(slot);

            if (usedItem == null)
            {
                return;
            }

            // If the slot now holds one of the two items checked by isOver, the stack counts as
            // used up, whatever its NBT.
            if (isOver(updatedItem))
            {
                setCooldownIfNeeded(usedItem, slot);
                return;
            }

            // The snapshot and new stack must pass the static method_7987 comparison before their
            // NBT and counts are compared.
            if (!class_1799.method_7987(usedItem, updatedItem))
            {
                return;
            }

            class_2487 usedItemNbt = Util.getNbtFromItem(usedItem);
            class_2487 updatedItemNbt = Util.getNbtFromItem(updatedItem);

            // If either stack yields no NBT, the count check below is skipped, so such items only
            // trigger through the isOver path.
            if (usedItemNbt == null || updatedItemNbt == null)
            {
                return;
            }

            // Same NBT but a smaller stack counts as a use
            if (usedItemNbt.equals(updatedItemNbt) && updatedItem.method_7947() < usedItem.method_7947())
            {
                setCooldownIfNeeded(usedItem, slot);
            }
        });
    }

    public boolean handleHolyWorldBinds()
    {
        class_746 player = class_310.method_1551().field_1724;

        if (player == null)
        {
            return false;
        }

        // Applies only when the selected category's name equals the HOLYWORLD category name and
        // the player holds item class_1802.field_22022 in hand class_1268.field_5808. In that case
        // it calls useItem and returns true to report that it acted.
        if (settings.selectedCategory.getValue().equals(Categories.HOLYWORLD.getName()))
        {
            if (player.method_5998(class_1268.field_5808).method_7909() == class_1802.field_22022)
            {
                this.useItem();
                return true;
            }
        }

        return false;
    }

    public void useItem()
    {
        class_746 player = class_310.method_1551().field_1724;

        if (player == null)
        {
            return;
        }

        // The snapshot is only taken when none exists. Repeated uses before the scheduled reset
        // keep comparing against the first snapshot.
        if (currentScreen == null)
        {
            Map<Integer, class_1799> screen = new HashMap<>();

            List<class_1735> list = player.field_7512.field_7761;

            for (class_1735 slot : list)
            {
                class_1799 itemStack = slot.method_7677();

                screen.put(slot.field_7874, itemStack.method_7972());
            }

            currentScreen = new InventoryScreen(screen);
        }

        // Cancelling the earlier task first means that only the newest scheduled reset clears
        // pendingUse and the snapshot.
        SchedulerUtil.removeTask(cooldownTask);

        this.pendingUse = true;

        this.cooldownTask = SchedulerUtil.createTask(this::resetInventoryAndUseAction);
    }

    public void resetAll()
    {
        // Cancels the pending reset and then clears the state at once rather than waiting for the
        // task.
        SchedulerUtil.removeTask(cooldownTask);
        resetInventoryAndUseAction();
    }

    public void resetInventoryAndUseAction()
    {
        this.pendingUse = false;
        resetInventoryScreen();
    }

    public void resetInventoryScreen()
    {
        currentScreen = null;
    }

    private boolean isOver(class_1799 updatedItem)
    {
        return updatedItem.method_7909() == class_1802.field_8162 || updatedItem.method_7909() == class_1802.field_8469;
    }

    public void handleVanillaUpdate(class_1792 item, int cooldown)
    {
        // Zero or negative cooldowns are ignored. Entries are matched by item in the current
        // category, without the settings.items check used for custom items.
        if (cooldown > 0)
        {
            ItemsCategory selectedCategory = ItemsCategory.getCurrentCategory();

            selectedCategory.getItems().forEach(ct -> {
                if (ct instanceof VanillaItemCooldown)
                {
                    VanillaItemCooldown vic = (VanillaItemCooldown) ct;

                    if (vic.getItemStack().method_7909().equals(item))
                    {
                        // Only a longer cooldown replaces the stored one. For example, a stored 20
                        // becomes 40, but an incoming 10 leaves it at 20 and does not re-add the
                        // slot.
                        if (vic.getCooldown() < cooldown)
                        {
                            vic.setCooldown(cooldown);

                            CooldownRenderer.cooldownItemsList.addSlot(vic);
                        }
                    }
                }
            });
        }
    }
}
