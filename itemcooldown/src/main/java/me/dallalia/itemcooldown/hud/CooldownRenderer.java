/*
 * Static entry point for drawing cooldowns, dispatching each call to the list panel or to per-item
 * icons according to the render type setting. It holds the single shared CooldownItemsList, which
 * initCooldownsList must create before render or resetAllAnim is called.
 */
package me.dallalia.itemcooldown.hud;

import java.util.List;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.enums.CooldownRenderType;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.setting.Settings;

import net.minecraft.class_4587;

public class CooldownRenderer {

    /**
     * Captured once when the class loads, so ItemCooldown must have assigned its settings before
     * this class is first used.
     */
    private static final Settings settings = ItemCooldown.getInstance().settings;

    public static CooldownItemsList cooldownItemsList;

    public static void initCooldownsList() {
        cooldownItemsList = new CooldownItemsList(settings);
    }

    public static void render(class_4587 matrixStack, boolean isHud) {
        // The enabled switch only suppresses HUD drawing; calls with isHud false always draw.
        if (!settings.enabled.getValue() && isHud) {
            return;
        }

        CooldownRenderType type = settings.cooldownRenderType.getValue();

        switch (type) {
            case LIST:
                cooldownItemsList.render(matrixStack, isHud);
                break;
            case ICONS:
                renderIcons(matrixStack, isHud);
                break;
        }
    }

    public static void resetAllAnim() {
        cooldownItemsList.resetAnim();

        for (AbstractItemCooldown itemCooldown : ItemsCategory.getCurrentCategory().getItems()) {
            itemCooldown.resetAnim();
        }
    }

    public static void renderIcons(class_4587 matrixStack, boolean isHud) {
        List<ItemsCategory> items = settings.items.getValue();
        final ItemsCategory selectedCategory = ItemsCategory.getCurrentCategory();

        // Icons mode draws nothing unless the current category is among the categories in
        // settings.
        if (!items.contains(selectedCategory)) {
            return;
        }

        for (AbstractItemCooldown item : selectedCategory.getItems()) {
            item.render(matrixStack, isHud);
        }
    }

}
