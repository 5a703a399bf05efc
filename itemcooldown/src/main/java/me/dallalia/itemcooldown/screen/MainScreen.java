/*
 * Builds the mod's main panel: a list of item cooldowns for the selected category, a collapsible
 * category selector, buttons for position, adding a category and toggling the mod, and a hidden
 * row of widgets for naming a new category. method_25426 rebuilds every widget from the settings
 * at the current scaled window size, and method_25394 grows the panel background, then draws the
 * widgets and a sliding side menu once that animation is complete. Input goes first to an open
 * side menu, then to the widgets in the order they were added. The createCategory flag decides
 * whether the naming row is shown and accepts input, and it also moves the item list down.
 */
package me.dallalia.itemcooldown.screen;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.hud.CooldownRenderer;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.Anim;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.render.animation.OutCirc;
import me.dallalia.itemcooldown.screen.menu.BaseItemCooldownMenu;
import me.dallalia.itemcooldown.screen.menu.CreateItemCooldownMenu;
import me.dallalia.itemcooldown.screen.menu.EditItemCooldownMenu;
import me.dallalia.itemcooldown.screen.widget.CustomTooltip;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.screen.widget.api.ListWidget;
import me.dallalia.itemcooldown.screen.widget.impl.ButtonWidget;
import me.dallalia.itemcooldown.screen.widget.impl.IconButton;
import me.dallalia.itemcooldown.screen.widget.impl.ItemsListWidget;
import me.dallalia.itemcooldown.screen.widget.impl.OptionsListWidget;
import me.dallalia.itemcooldown.screen.widget.impl.SimpleTextFieldWidget;
import me.dallalia.itemcooldown.screen.widget.impl.ToggleWidget;
import me.dallalia.itemcooldown.screen.widget.impl.TopkaLogo;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.impl.ItemsCategoryOption;
import me.dallalia.itemcooldown.setting.Settings;
import me.dallalia.itemcooldown.util.Textures;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ButtonHelper;

import net.minecraft.class_1041;
import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class MainScreen extends AbstractScreen {
    private final Settings settings;

    public ItemsListWidget itemsList;
    public OptionsListWidget<ItemsCategory> categories;

    /**
     * Widgets of the new-category row; they are also in widgets, and drawing and input skip them
     * while createCategory is false.
     */
    private final List<AbstractWidget> createCategoriesWidgets = new ArrayList<>();

    /**
     * Opening animation of the panel; the side menu and the widgets are not drawn until its
     * progress reaches 1.
     */
    private final EaseAnim anim;

    /**
     * Category list read from settings once in the constructor and iterated by fillCategories.
     */
    private final List<ItemsCategory> itemsCategories;
    private float itemListY;
    private float itemListHeight;
    /**
     * Side menu for creating or editing an item; null until openCreateMenu or openEditMenu runs,
     * and replaced by a new object on each call.
     */
    public BaseItemCooldownMenu menu;
    private SimpleTextFieldWidget createCategoryField;

    /**
     * Horizontal slide of the side menu between the two positions set in method_25426.
     */
    private final OutCirc menuAnim = new OutCirc();
    public boolean isMenuOpen = true;
    public boolean createCategory = false;
    private float mainMenuX;
    private float mainMenuY;

    /**
     * Marks the menu open and restarts its slide; it runs before the caller assigns the new menu,
     * so the reset happens only when an earlier menu exists.
     */
    private final Runnable openMenuAction = () -> {
        isMenuOpen = true;
        if (menu != null) {
            menuAnim.reset();
        }
    };

    private final float MENU_WIDTH = 160;
    private final float MENU_HEIGHT = 195;

    public MainScreen(class_437 parent) {
        super(parent);
        // The assignment inside the expression sets settings and the category list in one step.
        this.itemsCategories = (settings = ItemCooldown.getInstance().settings).items.getValue();
        this.anim = new EaseAnim(10);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        class_1041 window = class_310.method_1551().method_22683();

        float scaledCenterX = (float) window.method_4486() / 2;
        float scaledCenterY = (float) window.method_4502() / 2;

        // This centers the 220-wide, 235-tall panel. With a scaled size of 480x270 it gives
        // mainMenuX 130 and mainMenuY 17.5.
        mainMenuX = scaledCenterX - 110;
        mainMenuY = scaledCenterY - 117.5f;

        // The item list starts 40 below the panel top, at 57.5 in the 480x270 example, below the
        // category row.
        itemListY = mainMenuY + 40;
        itemListHeight = 180;

        float panelY = mainMenuY + 15;
        float itemListX = mainMenuX + 10;
        // A width of 200 at mainMenuX + 10 leaves a 10-unit margin on each side of the 220-wide
        // panel.
        itemsList = new ItemsListWidget(itemListX, itemListY, 200, 180, 2f, 20);
        fillItemsToList();
        categories = new OptionsListWidget<>(itemListX, panelY, 100, 35, 2f, 16);

        fillCategories();


        float itemCooldownMenuX = scaledCenterX - MENU_WIDTH / 2;

        // At a scaled width of 480 the 160-wide menu is centred at x 160, and the other end of the
        // slide is 210 further left, at -50.
        menuAnim.setValues(itemCooldownMenuX, itemCooldownMenuX - 210);

        // Opening the position screen also resets all cooldown animations through
        // CooldownRenderer.
        IconButton positionButton = new IconButton(mainMenuX + 136, panelY, 16, 16, onPress -> {
            field_22787.method_1507(new PositionScreen(this));
            CooldownRenderer.resetAllAnim();
        }, Textures.POSITION_BUTTON);

        positionButton.setTooltip(CustomTooltip.of(positionButton, "Настроить отображение", 60));

        // Enters naming mode: the selector stops reacting and collapses with its scroll reset, and
        // createCategory shows the naming row and pushes the item list down.
        IconButton addCategory = new IconButton(mainMenuX + 116, panelY, 16, 16, onPress -> {
                    categories.active = false;
                    categories.collapseAndResetScroll();
                    createCategory = true;
                }
                , Textures.PLUS);

        addCategory.setTooltip(CustomTooltip.of(addCategory,"Добавить категорию", 60));

        TopkaLogo topkaLogo = new TopkaLogo(mainMenuX + MENU_WIDTH + 28, panelY - 8, 24, 24, onPress -> class_156.method_668().method_670("https://modsite.example/mods/itemcooldown"));

        float createCategoriesWidgetsY = mainMenuY + 38;

        createCategoryField = new SimpleTextFieldWidget(mainMenuX + 10, createCategoriesWidgetsY, 70, 15);
        createCategoryField.setBackgroundColor(new Color(26, 31, 41));
        // On each text change the field turns red if the name matches an existing category
        // ignoring case, and white otherwise.
        createCategoryField.setCallback(this::createCategoryFieldCallback);


        ButtonWidget saveCategory = ButtonHelper.simpleButton(mainMenuX + 85, createCategoriesWidgetsY, onpress -> {
            String categoryName = createCategoryField.getText();
            // Empty names are rejected, and duplicates ignoring case, the same test that colors the
            // field red.
            if (categoryName.isEmpty() || isHasCategory(categoryName)) return;
            // The name is selected and added as a category with no items, then both lists are
            // rebuilt with their scroll reset and the naming row is hidden again.
            settings.selectedCategory.setValue(categoryName);
            settings.items.getValue().add(new ItemsCategory(categoryName, new ArrayList<>()));
            recreateList(false, categories, this::fillCategories);
            recreateList(false, itemsList, this::fillItemsToList);
            resetCreateCategoriesWidgets();
        }, "Сохранить");

        ButtonWidget cancelCategory = ButtonHelper.simpleButton(mainMenuX + 150, createCategoriesWidgetsY, onPress -> {
            resetCreateCategoriesWidgets();
        }, "Отменить");

        // Flipping the enabled setting also resets all cooldown animations.
        ToggleWidget enabledButton = new ToggleWidget(mainMenuX + 160, panelY + 3, 10, 10, settings.enabled, onPress -> {
            settings.enabled.setValue(!settings.enabled.getValue());
            CooldownRenderer.resetAllAnim();
        }, Color.GREEN, "");

        enabledButton.setTooltip(CustomTooltip.of(enabledButton, "Вкл/выкл мод", 80));

        // Insertion order is the order of drawing, tooltip lookup and input dispatch; the naming
        // row is added last through addToCategories.
        addWidget(enabledButton);
        addWidget(topkaLogo);
        addWidget(addCategory);
        addWidget(positionButton);
        addWidget(itemsList);
        addWidget(categories);

        addToCategories(createCategoryField);
        addToCategories(saveCategory);
        addToCategories(cancelCategory);
    }



    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        method_25420(matrixStack);

        // Until progress reaches 1 only the growing background is drawn; the side menu and the
        // widgets wait for the full panel.
        float animProgress = (float) anim.getAnimationd();

        if (menu != null) {
            if (animProgress == 1) renderItemCooldownMenu(matrixStack, mouseX, mouseY, delta);
        }

        float backgroundWidth = 220;
        float backgroundRadius = 8;
        float backgroundHeight = 235;

        WidgetAnim arcAnim = WidgetAnim.getAnim(mainMenuX, mainMenuY, backgroundWidth, backgroundHeight, backgroundRadius, animProgress);
        // The inner shape is inset by 1 on every side with radius 7, and both shapes use the same
        // progress.
        WidgetAnim backAnim = WidgetAnim.getAnim(mainMenuX + 1, mainMenuY + 1, backgroundWidth - 2, backgroundHeight - 2, backgroundRadius - 1, animProgress);

        RenderHelper.drawArcAndBackground(matrixStack, arcAnim, backAnim, animProgress, false);

        // While the selector is expanded or the naming row is shown, the list eases toward a
        // position 20 lower and 20 shorter, for example y 57.5 to 77.5 and height 180 to 160, and
        // eases back otherwise, starting each frame from its current values.
        float animatedY = Anim.fast(itemsList.getY(), !categories.isExpanded() && !createCategory ? itemListY : itemListY + 20, 25);
        float animatedHeight = Anim.fast(itemsList.getHeight(), !categories.isExpanded() && !createCategory ? itemListHeight : itemListHeight - 20, 25);

        itemsList.setY(animatedY);
        itemsList.setHeight(animatedHeight);

        renderWidgets(matrixStack, mouseX, mouseY, animProgress);

        renderCustomTooltips(matrixStack, mouseX, mouseY);

        // The panel animation advances only after drawing, so each frame uses the progress from
        // before this update.
        anim.update();
    }

    private void renderItemCooldownMenu(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        // A closed menu that is back at fromValue is not drawn at all; while it is closing it is
        // still drawn until the slide reaches that end.
        if (!isMenuOpen && menuAnim.getAnimationD() == menuAnim.fromValue) return;
        // Only x follows the slide; y stays at the menu's own value.
        menu.updatePos((float) menuAnim.getAnimationD(), menu.y);
        menu.method_25394(matrixStack, mouseX, mouseY, delta);
        menu.updateAnim();

        // The slide is updated with isMenuOpen every drawn frame, so closeMenu alone changes what
        // the following frames do.
        menuAnim.update(isMenuOpen);
    }

    private void renderWidgets(class_4587 matrixStack, int mouseX, int mouseY, float animProgress) {
        if (animProgress != 1) return;
        for (AbstractWidget widget : widgets) {
            // Naming-row widgets are drawn only in naming mode, and each drawn widget advances its
            // own animation.
            if (createCategoriesWidgets.contains(widget) && !createCategory) continue;
            widget.method_25394(matrixStack, mouseX, mouseY, animProgress);
            widget.updateAnim();
        }
    }

    // Draws the plain background only when no world is loaded
    @Override
    public void method_25420(class_4587 matrixStack) {
        if (field_22787.field_1687 == null) {
            method_25434(0);
        }
    }

    public void openCreateMenu() {
        openMenuAction.run();
        // The x of 0 is not kept, because updatePos sets x from the slide on every drawn frame.
        menu = new CreateItemCooldownMenu(0, mainMenuY, MENU_WIDTH, MENU_HEIGHT, this);
        menu.init();
    }

    /**
     * Only the flag changes; the menu object stays and keeps being drawn until its slide returns
     * to fromValue.
     */
    public void closeMenu() {
        isMenuOpen = false;
    }

    public void resetCreateCategoriesWidgets() {
        // Resets the row's animations, re-enables the selector and clears the typed name.
        createCategoriesWidgets.forEach(AbstractWidget::resetAnim);
        categories.active = true;
        createCategory = false;
        createCategoryField.resetText();
    }

    private boolean isHasCategory(String name) {
        // The test ignores case, so with a category named Food the name food counts as taken.
        return settings.items.getValue().stream().anyMatch(category -> category.getName().equalsIgnoreCase(name));
    }

    public void openEditMenu(AbstractItemCooldown itemCooldown) {
        openMenuAction.run();
        menu = new EditItemCooldownMenu(0, mainMenuY, MENU_WIDTH, MENU_HEIGHT, this, itemCooldown);
        menu.init();
    }

    public void fillItemsToList() {
        ItemsCategory category = ItemsCategory.getCurrentCategory();
        List<AbstractItemCooldown> items = category.getItems();

        // A null or empty item list adds nothing, which leaves the widget empty.
        if (items == null || items.isEmpty()) return;

        for (AbstractItemCooldown item : items) {
            // Each entry gets the list's entry height and this screen, and is initialised before
            // it is added.
            ItemsListWidget.ItemEntry entry = new ItemsListWidget.ItemEntry(item, itemsList.getEntryHeight(), this);
            entry.init();
            itemsList.addEntry(entry);
        }
    }




    private void createCategoryFieldCallback(String s) {
        Color textColor = isHasCategory(s) ? Color.RED : Color.WHITE;
        createCategoryField.setTextColor(textColor);
    }

    public void fillCategories() {
        // Picking a category selects it, rebuilds the item list with its scroll reset, closes any
        // side menu and clears CooldownRenderer's cooldown list.
        Consumer<ItemsCategory> callback = category -> {
            settings.selectedCategory.setValue(category.getName());
            recreateList(false, itemsList, this::fillItemsToList);
            closeMenu();
            CooldownRenderer.cooldownItemsList.clear();
        };

        float entryHeight = categories.getEntryHeight();

        // The selected option shows the current category and is built with an extra true flag,
        // unlike the entries.
        ItemsCategoryOption option = new ItemsCategoryOption(ItemsCategory.getCurrentCategory(), callback, true, this);
        categories.setSelected(option);

        // Entries exist only with two or more categories, and every category gets one, the current
        // one included; with a single category the selector holds just the selected option.
        if (itemsCategories.size() > 1) {
            for (ItemsCategory category : itemsCategories) {
                OptionsListWidget.OptionsListWidgetEntry<ItemsCategory> entry = new OptionsListWidget.OptionsListWidgetEntry<>(entryHeight, new ItemsCategoryOption(category, callback, this));
                entry.init();
                categories.addEntry(entry);
            }
        }
    }

    /**
     * Empties the list and refills it through recreateAction; when clearItem is true it scrolls up
     * 24 from where it was, for example from 100 to 76, and otherwise it resets the scroll.
     */
    public void recreateList(boolean clearItem, ListWidget<?> list, Runnable recreateAction) {
        list.clear();
        recreateAction.run();

        if (clearItem) {
            list.scroll(list.getScrollAmount() - 24d);
        } else {
            list.resetScroll();
        }

    }

    private void renderCustomTooltips(class_4587 matrixStack, int mouseX, int mouseY) {
        // While the menu is open and fully slid to toValue, its tooltip takes priority and no
        // widget tooltip is drawn.
        if (isMenuOpen && menuAnim.getAnimationD() == menuAnim.toValue) {
            if (renderTooltip(menu, matrixStack, mouseX, mouseY)) return;
        }

        for (AbstractWidget widget : widgets) {
            boolean result = renderTooltip(widget, matrixStack, mouseX, mouseY);
            if (result) break;
        }
    }

    private boolean checkMenu() {
        // True for an existing menu marked open, even while it is still sliding, so the input
        // handlers give it the event first.
        return menu != null && isMenuOpen;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // The open menu sees the event first. If it does not consume it, widgets try in insertion
        // order, skipping the hidden naming row, and the first one that returns true ends the
        // loop. The super call runs only when nothing has consumed the event.
        boolean isMouse = false;

        if (checkMenu()) isMouse = menu.method_25401(mouseX, mouseY, amount);

        if (!isMouse) {
            for (AbstractWidget widget : widgets) {
                if ((createCategoriesWidgets.contains(widget) && !createCategory)) continue;
                boolean result = widget.method_25401(mouseX, mouseY, amount);
                if (result) {
                    isMouse = true;
                    break;
                }
            }
        }
        return isMouse || super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Same dispatch order as method_25401: menu first, then the visible widgets, then super.
        boolean isKeyboard = false;
        if (checkMenu()) isKeyboard = menu.method_25404(keyCode, scanCode, modifiers);

        if (!isKeyboard) {
            for (AbstractWidget widget : widgets) {
                if ((createCategoriesWidgets.contains(widget) && !createCategory)) continue;
                boolean result = widget.method_25404(keyCode, scanCode, modifiers);
                if (result) {
                    isKeyboard = true;
                    break;
                }
            }
        }
        return isKeyboard || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Same dispatch order as method_25401, so typed characters reach the naming field only in
        // naming mode.
        boolean isKeyboard = false;
        if (checkMenu()) isKeyboard = menu.method_25400(chr, modifiers);

        if (!isKeyboard) {
            for (AbstractWidget widget : widgets) {
                if ((createCategoriesWidgets.contains(widget) && !createCategory)) continue;
                boolean result = widget.method_25400(chr, modifiers);
                if (result) {
                    isKeyboard = true;
                    break;
                }
            }
        }
        return isKeyboard || super.method_25400(chr, modifiers);
    }

    public <T extends AbstractWidget> void addToCategories(T widget) {
        // Adding the widget to both lists means it is drawn and handled like the others but hidden
        // outside naming mode.
        createCategoriesWidgets.add(widget);
        widgets.add(widget);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks follow the same order as method_25401, so an open menu can take a click before
        // any widget under it.
        boolean isMouse = false;
        if (checkMenu()) isMouse = menu.method_25402(mouseX, mouseY, button);
        if (!isMouse) {
            for (AbstractWidget widget : widgets) {
                if ((createCategoriesWidgets.contains(widget) && !createCategory)) continue;
                boolean result = widget.method_25402(mouseX, mouseY, button);
                if (result) {
                    isMouse = true;
                    break;
                }
            }
        }
        return isMouse || super.method_25402(mouseX, mouseY, button);
    }
}
