/*
 * A tracked item with no behaviour beyond AbstractItemCooldown; its cooldown is set from outside
 * through setCooldown.
 */
package me.dallalia.itemcooldown.item;

import net.minecraft.class_1792;

/**
 * Started by the server's own cooldown packet for the item.
 */
public class VanillaItemCooldown extends AbstractItemCooldown {

    private VanillaItemCooldown() {
    }

    private VanillaItemCooldown(Builder builder) {
        super(builder);
    }

    public static Builder builder(class_1792 item) {
        return new Builder(item);
    }

    /**
     * Adds only build(), so every option comes from AbstractItemBuilder's defaults and setters.
     */
    public static class Builder extends AbstractItemBuilder<VanillaItemCooldown, Builder> {
        private Builder(class_1792 item) {
            super(item);
        }

        @Override
        public VanillaItemCooldown build() {
            return new VanillaItemCooldown(this);
        }
    }
}
