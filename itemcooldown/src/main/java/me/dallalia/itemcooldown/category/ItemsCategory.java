/*
 * Holds a named list of cooldown entries and finds categories by name in the settings' items list
 * rather than in Categories.CATEGORIES.
 */
package me.dallalia.itemcooldown.category;

import com.google.gson.annotations.Expose;

import java.util.List;

import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;

public class ItemsCategory {
    @Expose
    private final String name;
    @Expose
    private final List<AbstractItemCooldown> items;

    public ItemsCategory(String name, List<AbstractItemCooldown> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Looks up the selected name among settings.items; returns null when none matches.
     */
    public static ItemsCategory getCurrentCategory() {
        return getCategoryFromList(ItemCooldown.getInstance().settings.selectedCategory.getValue());
    }

    public static ItemsCategory getCategoryFromList(String name) {
        for (ItemsCategory category : ItemCooldown.getInstance().settings.items.getValue()) {
            if (category.name.equals(name)) {
                return category;
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Equality rests on name alone, so same-named categories with different items compare
        // equal.
        if (obj instanceof ItemsCategory) {
            return ((ItemsCategory) obj).name.equals(name);
        }

        return false;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so callers change the category's items directly.
     */
    public List<AbstractItemCooldown> getItems() {
        return items;
    }
}
