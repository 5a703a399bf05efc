/*
 * Pre-fills the shared cooldown form from an existing item and writes the edited values back into
 * that same item on save. initFields copies the item's kind, name, cooldown and four mode flags
 * into the inherited fields, then finds the matching itemTypes index. init disables the type
 * selector so the kind can't be changed. Save pushes the fields back and closes the menu, while
 * cancel closes it without touching the item.
 */
package me.dallalia.itemcooldown.screen.menu;

import java.util.function.Consumer;

import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.VanillaItemCooldown;
import me.dallalia.itemcooldown.screen.MainScreen;
import me.dallalia.itemcooldown.screen.widget.impl.ButtonWidget;
import me.dallalia.itemcooldown.util.helper.ButtonHelper;

import net.minecraft.class_1799;

public class EditItemCooldownMenu extends BaseItemCooldownMenu {

	private final AbstractItemCooldown item;

	public EditItemCooldownMenu(float x, float y, float width, float height, MainScreen mainScreen, AbstractItemCooldown item) {
		super(x, y, width, height, mainScreen);
		this.item = item;
	}

	@Override
	public void init() {
		super.init();
		itemTypeButton.active = false;
	}

	@Override
	public void initFields() {
		if (item instanceof VanillaItemCooldown)
			itemType = ItemTypes.VANILLA;
		else 
			itemType = ItemTypes.CUSTOM;
		customName = item.getCustomName();
		// The stored value is divided by 20 for editing and multiplied by 20 again on save, so a
		// stored 100 shows as 5 and saves back as 100.
		maxCooldown = item.getMaxCooldown() / 20;
		setWhenNoFightMode = item.isSetWhenNoFightMode();
		resetWhenNoFightMode = item.isResetWhenNoFightMode();
		canUseWhenNoFightMode = item.isCanUseWhenNoFightMode();
		resetWhenLeftTheServer = item.isResetWhenLeftTheServer();
		// If no entry matches, itemTypeIndex keeps whatever value it already had.
		for (int i = 0; i < itemTypes.length; i++) {
			if (itemTypes[i] == itemType) {
				this.itemTypeIndex = i;
				break;
			}
		}
	}
	
	@Override
	public class_1799 getItemStack() {
		return item.getItemStack();
	}

	@Override
	public void createSaveAndExitWidgets() {
		Consumer<ButtonWidget> saveAction = b -> {
			item.setPos(item.getX(), item.getY());
			item.setMaxCooldown(maxCooldown * 20);
			item.setSetWhenNoFightMode(setWhenNoFightMode);
			item.setResetWhenNoFightMode(resetWhenNoFightMode);
			item.setResetWhenLeftTheServer(resetWhenLeftTheServer);
			item.setCanUseWhenNoFightMode(canUseWhenNoFightMode);
			// The saved name comes from getItemName applied to the item's stack, not straight from
			// the customName field.
			item.setCustomName(getItemName(item.getItemStack()));
			this.mainScreen.closeMenu(); 
		};
		float buttonY = this.buttonY + 140;
		this.addToSaveAndExitWidget(ButtonHelper.simpleButton(0, buttonY, saveAction, "Сохранить"));
		this.addToSaveAndExitWidget(ButtonHelper.simpleButton(0, buttonY, b -> this.mainScreen.closeMenu(), "Отменить"));
	}

}
