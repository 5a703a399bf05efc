/*
 * Keeps the editable state of one cooldown entry in protected fields and builds the widgets that
 * edit it. init first asks the subclass to seed those fields through initFields, then creates
 * widgets whose callbacks write back into the same fields. createSaveAndExitWidgets lets the
 * subclass append its buttons through addToSaveAndExitWidget. Rendering, animation, movement and
 * input all pass to the widgets list in insertion order, gated by the panel's own EaseAnim, so
 * nothing inside draws or animates until the panel is fully open.
 */
package me.dallalia.itemcooldown.screen.menu;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.MainScreen;
import me.dallalia.itemcooldown.screen.widget.CustomTooltip;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.screen.widget.impl.ButtonWidget;
import me.dallalia.itemcooldown.screen.widget.impl.SimpleTextFieldWidget;
import me.dallalia.itemcooldown.screen.widget.impl.ToggleWidget;
import me.dallalia.itemcooldown.setting.Setting;
import me.dallalia.itemcooldown.util.WidgetAnim;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_4587;

/**
 * The item form beside the main panel: item type, name, max cooldown in seconds and the four
 * fight-mode flags, then the subclass's save and cancel buttons. The constructor builds nothing;
 * MainScreen calls init once the subclass fields are set.
 */
public abstract class BaseItemCooldownMenu extends AbstractWidget {
    protected final MainScreen mainScreen;
    /**
     * A cached copy of the enum values; itemTypeIndex walks through it.
     */
    protected final ItemTypes[] itemTypes = ItemTypes.values();
    protected ItemTypes itemType;
    /**
     * After initFields it must lie in 0..itemTypes.length-1, because init indexes itemTypes with
     * it.
     */
    protected int itemTypeIndex;
    protected int maxCooldown;
    protected String customName = "";
    protected boolean setWhenNoFightMode, resetWhenNoFightMode, canUseWhenNoFightMode, resetWhenLeftTheServer;
    /**
     * Starts at y + 10 and follows vertical moves in updatePos, so every row offset stays relative
     * to the form.
     */
    protected float buttonY;
    protected ButtonWidget itemTypeButton;

    private final List<AbstractWidget> widgets = new ArrayList<>();
    /**
     * Counts the buttons placed so far; each one takes the next 70 px slot.
     */
    private int saveAndExitCount;
    private final EaseAnim anim = new EaseAnim(10);

    public BaseItemCooldownMenu(float x, float y, float width, float height, MainScreen mainScreen) {
        super(x, y, width, height);
        this.mainScreen = mainScreen;
    }

    public void init() {
        // Must run first: the widgets below take their starting text and check states from these
        // fields.
        initFields();
        itemType = itemTypes[itemTypeIndex];
        buttonY = y + 10;
        float fieldX = x + 10;
        float fieldWidth = width - 20;

        SimpleTextFieldWidget nameField = new SimpleTextFieldWidget(fieldX, buttonY + 20, fieldWidth, 15, customName);
        nameField.setCallback(text -> customName = text);
        nameField.setTooltip(CustomTooltip.of(nameField, "Название", 100));

        SimpleTextFieldWidget cooldownField = new SimpleTextFieldWidget(fieldX, buttonY + 40, fieldWidth, 15, Integer.toString(maxCooldown));
        cooldownField.setCallback(text -> {
            try {
                // An empty field means 0, and "30" gives 30. Text such as "3a", or a number too
                // large for an int, throws; the text then turns red and maxCooldown keeps its last
                // valid value.
                maxCooldown = text.isEmpty() ? 0 : Integer.parseInt(text);
                cooldownField.setTextColor(Color.WHITE);
            } catch (NumberFormatException e) {
                cooldownField.setTextColor(Color.RED);
            }
        });
        cooldownField.setTooltip(CustomTooltip.of(cooldownField, "Кулдаун в секундах", 100));

        itemTypeButton = new ButtonWidget(fieldX, buttonY, fieldWidth, 15, button -> {
            // Cycles VANILLA, CUSTOM, VANILLA, and the button label follows.
            itemTypeIndex = (itemTypeIndex + 1) % itemTypes.length;
            itemType = itemTypes[itemTypeIndex];
            button.setText(itemType.name());
        }, itemType.name());
        itemTypeButton.setTooltip(CustomTooltip.of(itemTypeButton, "Тип предмета: VANILLA по ванильному кулдауну, CUSTOM по использованию предмета с NBT", 100));

        widgets.add(nameField);
        widgets.add(cooldownField);
        widgets.add(itemTypeButton);
        // The toggles are stacked 15 px apart, starting 62 px below the type button.
        widgets.add(flagToggle(buttonY + 62, "Ставить вне боя", setWhenNoFightMode, value -> setWhenNoFightMode = value));
        widgets.add(flagToggle(buttonY + 77, "Сбрасывать вне боя", resetWhenNoFightMode, value -> resetWhenNoFightMode = value));
        widgets.add(flagToggle(buttonY + 92, "Можно вне боя", canUseWhenNoFightMode, value -> canUseWhenNoFightMode = value));
        widgets.add(flagToggle(buttonY + 107, "Сбрасывать при выходе", resetWhenLeftTheServer, value -> resetWhenLeftTheServer = value));

        createSaveAndExitWidgets();
    }

    /**
     * ToggleWidget reads its check state from a Setting, so each flag gets a local Setting that is
     * never saved. A press flips that Setting and copies the new value into the form field through
     * setter.
     */
    private ToggleWidget flagToggle(float toggleY, String label, boolean value, Consumer<Boolean> setter) {
        Setting<Boolean> flag = new Setting<>(label, Boolean.class, value);
        return new ToggleWidget(x + 10, toggleY, width - 20, 10, flag, button -> {
            flag.setValue(!flag.getValue());
            setter.accept(flag.getValue());
        }, Color.GREEN, label);
    }

    public abstract void initFields();

    public abstract void createSaveAndExitWidgets();

    public abstract class_1799 getItemStack();

    /**
     * Save and cancel buttons sit side by side along the bottom, in the order they are added.
     */
    protected void addToSaveAndExitWidget(ButtonWidget button) {
        // The post-increment gives the first button x + 15 and the second x + 85; the button's y
        // is left unchanged.
        button.updatePos(x + 15 + saveAndExitCount++ * 70, button.y);
        widgets.add(button);
    }

    /**
     * The name typed in the form, or the item's registry name when the form's name is empty.
     */
    protected String getItemName(class_1799 stack) {
        return customName.isEmpty() ? class_2378.field_11142.method_10221(stack.method_7909()).method_12832() : customName;
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        // A progress from 0 to 1 that scales the panel frame about its centre.
        float animProgress = (float) anim.getAnimationd();
        WidgetAnim arcAnim = WidgetAnim.getAnim(x, y, width, height, 8, animProgress);
        WidgetAnim backAnim = WidgetAnim.getAnim(x + 1, y + 1, width - 2, height - 2, 7, animProgress);
        RenderHelper.drawArcAndBackground(matrixStack, arcAnim, backAnim, animProgress, false);
        // While the panel is still opening, only the frame is drawn; the item and the widgets wait
        // for full progress.
        if (animProgress != 1) return;

        RenderHelper.drawAnimatedItem(matrixStack, getItemStack(), x + width / 2f - 8, y + height - 26, animProgress, 1);
        for (AbstractWidget widget : widgets) {
            widget.method_25394(matrixStack, mouseX, mouseY, delta);
        }
    }

    @Override
    public void updateAnim() {
        anim.update();
        // The widgets start their own open animations only once the panel has reached 1.
        if (anim.getAnimationd() == 1) widgets.forEach(AbstractWidget::updateAnim);
    }

    @Override
    public void resetAnim() {
        anim.reset();
        // Every widget is reset as well, so reopening the panel replays the whole sequence.
        widgets.forEach(AbstractWidget::resetAnim);
    }

    /**
     * Moves the form and every widget in it by the same offset.
     */
    @Override
    public void updatePos(float x, float y) {
        // The offset must be taken before super.updatePos overwrites this.x and this.y. Moving
        // from (100, 50) to (120, 40) shifts each widget by (+20, -10).
        float dx = x - this.x, dy = y - this.y;
        for (AbstractWidget widget : widgets) widget.updatePos(widget.x + dx, widget.y + dy);
        buttonY += dy;
        super.updatePos(x, y);
    }

    @Override
    public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
        // The first widget in list order that reports a hit wins; otherwise the form itself is
        // returned when the cursor is inside it.
        for (AbstractWidget widget : widgets) {
            AbstractWidget found = widget.getWidgetAtPos(mouseX, mouseY);
            if (found != null) return found;
        }
        return super.getWidgetAtPos(mouseX, mouseY);
    }

    /**
     * The text fields come first, so they see every click and lose focus when it lands elsewhere;
     * a click anywhere on the form is consumed.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.method_25402(mouseX, mouseY, button)) return true;
        }
        return method_25405(mouseX, mouseY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The first widget that consumes the key stops the loop, so later widgets never see it.
        for (AbstractWidget widget : widgets) {
            if (widget.method_25404(keyCode, scanCode, modifiers)) return true;
        }
        return false;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        for (AbstractWidget widget : widgets) {
            if (widget.method_25400(chr, modifiers)) return true;
        }
        return false;
    }

    public enum ItemTypes {
        VANILLA,
        CUSTOM
    }
}
