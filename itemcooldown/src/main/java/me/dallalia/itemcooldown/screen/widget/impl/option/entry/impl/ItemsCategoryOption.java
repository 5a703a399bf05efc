/*
 * A list row for one ItemsCategory, with a single icon button near its right edge. When selected
 * is true, the button opens the screen's create menu and is active only under the render-time
 * check. Otherwise it deletes the category from the settings and rebuilds the screen's lists. The
 * button exists only after init, so init must come before updatePos, render, clicks and animation
 * calls, all of which forward to it. apply hands the current value to the callback.
 */
package me.dallalia.itemcooldown.screen.widget.impl.option.entry.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.screen.MainScreen;
import me.dallalia.itemcooldown.screen.widget.CustomTooltip;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.screen.widget.impl.IconButton;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.api.AbstractOptionEntry;
import me.dallalia.itemcooldown.setting.Settings;
import me.dallalia.itemcooldown.util.Textures;
import me.dallalia.itemcooldown.util.Util;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public class ItemsCategoryOption extends AbstractOptionEntry<ItemsCategory> {
    public final Consumer<ItemsCategory> callback;
    public ItemsCategory value;
    /**
     * Fixed at construction, this picks both the button kind built in init and the green or white
     * label colour.
     */
    private final boolean selected;
    private IconButton button;
    /**
     * Read from the ItemCooldown instance when the row is constructed, so the button lambdas edit
     * that shared Settings object.
     */
    private final Settings settings = ItemCooldown.getInstance().settings;
    private final MainScreen screen;

    public ItemsCategoryOption(ItemsCategory value, Consumer<ItemsCategory> callback, MainScreen screen) {
        this(value, callback, false, screen);
    }
    public ItemsCategoryOption(ItemsCategory value, Consumer<ItemsCategory> callback, boolean selected, MainScreen screen) {
        this.value = value;
        this.callback = callback;
        this.selected = selected;
        this.screen = screen;
    }

    @Override
    public void init() {
        this.button = selected ? createAddButton() : createRemoveButton();
    }

    @Override
    public void render(class_4587 matrixStack, int mouseX, int mouseY, float deltaTick) {
        // Adding an item needs a loaded world and a non-empty main hand
        this.button.active = !selected || (class_310.method_1551().field_1687 != null && class_310.method_1551().field_1724.method_5998(class_1268.field_5808) != null && !class_310.method_1551().field_1724.method_5998(class_1268.field_5808).method_7960());
        // Progress scales the label alpha. At 0.5, for example, 255 * 0.5 = 127.5 is passed to
        // injectAlpha.
        float animProgress = (float) anim.getAnimationd();
        Color textColor = ColorHelper.injectAlpha(selected ? Color.GREEN : Color.WHITE, 255 * animProgress);
        // The label is cut to half the row width minus 5, so a 200-wide row allows 95 units of
        // text and leaves room for the button.
        String renderText = Util.substringToWidth(value.getName(), width / 2f - 5f);
        RenderHelper.drawAnimatedText(matrixStack, renderText, x + 5f, y + 5.5f, animProgress, 1f, textColor);
        this.button.method_25394(matrixStack, mouseX, mouseY, deltaTick);
    }

    @Override
    public void updatePos(float x, float y, float width, float height) {
        super.updatePos(x, y, width, height);
        // The button sits 15 units in from the right edge and 2 down. It uses the fields just
        // stored, so super must run first.
        this.button.updatePos(this.x + this.width - 15, this.y + 2);
    }

    @Override
    public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
        // Only the button can be reported as the widget under the cursor.
        return this.button.getWidgetAtPos(mouseX, mouseY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks reach the button only, so the label area itself does nothing.
        return this.button.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void updateAnim() {
        super.updateAnim();
        this.button.updateAnim();
    }

    @Override
    public void apply() {
        // Hands the possibly replaced value from setValue to the callback, not the one from
        // construction.
        callback.accept(this.value);
    }

    @Override
    public void resetAnim() {
        super.resetAnim();
        this.button.resetAnim();
    }

    private IconButton createRemoveButton() {
        IconButton removeButton = new IconButton(12f, 12f, button -> {
            // Removal edits the live list held by the setting.
            settings.items.getValue().remove(value);
            // If the removed category was the selected one, the first remaining category becomes
            // selected, which requires at least one category to remain.
            if (value.getName().equals(settings.selectedCategory.getValue())) {
                settings.selectedCategory.setValue(settings.items.getValue().get(0).getName());
                // The items list is rebuilt only when the selection changed, while the categories
                // list below is rebuilt every time.
                screen.recreateList(false, screen.itemsList, screen::fillItemsToList);
            }
            screen.recreateList(true, screen.categories, screen::fillCategories);
            // With one category or none left, the categories list is collapsed.
            if (screen.categories.getEntriesSize() <= 1)
                screen.categories.setExpanded(false);
        }, Textures.TRASH);
        // Tooltip text is shown with width 70.
        removeButton.setTooltip(CustomTooltip.of(removeButton, "Удалить категорию", 70f));
        return removeButton;
    }

    private IconButton createAddButton() {
        IconButton addButton = new IconButton(12f, 12f, button -> {
            // Opening the menu is left to the screen, so this row needs no state of its own for
            // it.
            this.screen.openCreateMenu();
        }, Textures.PLUS);
        addButton.setTooltip(CustomTooltip.of(addButton, "Добавить предмет в эту категорию\nЧтобы это сделать, вы должны находится в мире и держать предмет в главной руке", 100f));
        return addButton;
    }

    @Override
    public void setValue(ItemsCategory value) {
        this.value = value;
    }

    @Override
    public ItemsCategory getValue() {
        return this.value;
    }

    public boolean isSelected() {
        return selected;
    }
}
