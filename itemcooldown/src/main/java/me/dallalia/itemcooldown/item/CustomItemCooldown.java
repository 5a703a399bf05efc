package me.dallalia.itemcooldown.item;

import com.google.gson.annotations.Expose;

import me.dallalia.itemcooldown.enums.CustomItemsNbt;
import me.dallalia.itemcooldown.util.Util;
import me.dallalia.itemcooldown.util.helper.NbtHelper;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2522;

/**
 * An item the server gives no cooldown packet for. It is told apart by its NBT and started when a
 * use takes such a stack away.
 */
public class CustomItemCooldown extends AbstractItemCooldown {
    @Expose
    private class_2487 nbt;

    private CustomItemCooldown() {
    }

    private CustomItemCooldown(Builder builder) {
        super(builder);
        this.nbt = builder.nbt == null ? null : class_2522.method_10718(builder.nbt);
    }

    public static Builder builder(class_1792 item) {
        return new Builder(item);
    }

    /**
     * True, and the cooldown started, when the used stack is this entry's item with this entry's
     * NBT (extra keys left out).
     */
    public boolean shouldSetCooldown(class_1799 usedStack) {
        if (usedStack.method_7909() != itemStack.method_7909()) {
            return false;
        }

        class_2487 usedNbt = Util.getNbtFromItem(usedStack);
        if (usedNbt != null) {
            NbtHelper.removeExtraKeys(usedNbt);
        }
        if (nbt == null ? usedNbt != null : !nbt.equals(usedNbt)) {
            return false;
        }

        if (!canStart()) {
            return false;
        }
        cooldown = maxCooldown;
        return true;
    }

    public static class Builder extends AbstractItemBuilder<CustomItemCooldown, Builder> {
        private Builder(class_1792 item) {
            super(item);
        }

        public Builder setNbt(CustomItemsNbt nbt) {
            return setNbt(nbt.getNbt());
        }

        @Override
        public CustomItemCooldown build() {
            return new CustomItemCooldown(this);
        }
    }
}
