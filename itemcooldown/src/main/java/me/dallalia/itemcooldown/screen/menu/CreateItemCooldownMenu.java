/*
 * Menu for creating a new cooldown entry from the item captured when it is constructed. initFields
 * supplies the starting values, and the save button builds an entry through the factory from the
 * menu's current settings, adds it to the current category, rebuilds the screen's items list and
 * closes the menu. Cancel only closes.
 */
package me.dallalia.itemcooldown.screen.menu;

import java.util.function.Consumer;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.factory.ItemCooldownFactory;
import me.dallalia.itemcooldown.screen.MainScreen;
import me.dallalia.itemcooldown.screen.widget.impl.ButtonWidget;
import me.dallalia.itemcooldown.util.Util;
import me.dallalia.itemcooldown.util.helper.ButtonHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;

public class CreateItemCooldownMenu extends BaseItemCooldownMenu {

    // Item held in the player's main hand when the menu is opened
    private final class_1799 itemStack;

    public CreateItemCooldownMenu(float x, float y, float width, float height, MainScreen mainScreen) {
        super(x, y, width, height, mainScreen);
        // The stack is read once here, and the save action later uses this same reference.
        this.itemStack = class_310.method_1551().field_1724.method_5998(class_1268.field_5808);
    }

    @Override
    public void initFields() {
        // Defaults for a new entry: type index 0, zero max cooldown, a placeholder name, and the
        // set-when-no-fight option on.
        this.itemTypeIndex = 0;
        this.maxCooldown = 0;
        this.customName = "Название";
        this.setWhenNoFightMode = true;
    }

    @Override
    public void createSaveAndExitWidgets() {
        // Places the buttons 140 units below the base button row.
        float buttonY = this.buttonY + 140;
        Consumer<ButtonWidget> saveAction = press -> {
            // Saving needs a non-empty stack, and the CUSTOM type also needs the stack to carry
            // NBT. Otherwise the menu closes without adding anything.
            if(!this.itemStack.method_7960() &&
                    (!(this.itemType == ItemTypes.CUSTOM) || (Util.getNbtFromItem(this.itemStack) != null)))
            {
                AbstractItemCooldown newItem =
                        ItemCooldownFactory.build(this.itemType, this.itemStack, this.customName, this.maxCooldown,
                                this.setWhenNoFightMode, this.resetWhenNoFightMode,
                                this.canUseWhenNoFightMode, this.resetWhenLeftTheServer);
                ItemsCategory.getCurrentCategory().getItems().add(newItem);
                // Rebuilds the items list so the new entry appears in it before the menu closes.
                this.mainScreen.recreateList(false, this.mainScreen.itemsList,
                        this.mainScreen::fillItemsToList);
                this.mainScreen.closeMenu();
            } else {
                this.mainScreen.closeMenu();
            }
        };
        addToSaveAndExitWidget(ButtonHelper.simpleButton(0, buttonY, saveAction, "Сохранить"));
        addToSaveAndExitWidget(ButtonHelper.simpleButton(0, buttonY, press ->
                this.mainScreen.closeMenu(), "Отменить"));
    }

    @Override
    public class_1799 getItemStack() {
        return this.itemStack;
    }

}
