/*
 * Provides a screen for placing the cooldown HUD by dragging it with the mouse, with a bottom
 * panel of widgets for render mode, snapping, indent and background alpha. Setup reads the window
 * size and stores half of it as the origin; item and list positions are kept as offsets from that
 * centre. A press hit-tests the widgets first, then the visible icons or the list, and records
 * what was grabbed and where it was grabbed. Drag events move that target, clamped to the screen
 * and optionally snapped to other icons. A release clears the target, and closing the screen
 * writes the list position into the settings.
 */
package me.dallalia.itemcooldown.screen;

import java.awt.Color;
import java.util.List;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.enums.CooldownRenderType;
import me.dallalia.itemcooldown.hud.CooldownItemsList;
import me.dallalia.itemcooldown.hud.CooldownRenderer;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.widget.CustomTooltip;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.screen.widget.impl.OptionsListWidget;
import me.dallalia.itemcooldown.screen.widget.impl.SliderWidget;
import me.dallalia.itemcooldown.screen.widget.impl.ToggleWidget;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.impl.StringCategoryOption;
import me.dallalia.itemcooldown.setting.Settings;
import me.dallalia.itemcooldown.util.WidgetAnim;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class PositionScreen extends AbstractScreen {
    /**
     * Item grabbed by the last hit on an icon; a release clears it. The drag code uses it to pick
     * the 32x34 icon size and to apply snapping.
     */
    private AbstractItemCooldown draggedItem;
    /**
     * centerX and centerY are half the window size and act as the origin of stored positions.
     * offsetX and offsetY are the cursor's distance from the grabbed rectangle's top-left corner,
     * so the grab point stays under the cursor while dragging.
     */
    private float centerX, centerY, offsetX, offsetY;

    private final Settings settings = ItemCooldown.getInstance().settings;
    /**
     * List grabbed in LIST mode; a release clears it. While set, drag clamping uses its animated
     * width and height.
     */
    private CooldownItemsList draggedList;
    private final EaseAnim anim = new EaseAnim(10);
    public OptionsListWidget<String> renderTypes;
    private ToggleWidget alignmentToggle;

    public PositionScreen(class_437 parent) {
        super(parent);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Stored HUD positions are relative to this centre, so it is recomputed each time the
        // widgets are built.
        class_1041 window = class_310.method_1551().method_22683();
        centerX = window.method_4486() / 2f;
        centerY = window.method_4502() / 2f;

        // The panel widgets are placed from centerX and field_22790, which keeps them in the box
        // drawn near the bottom centre.
        renderTypes = new OptionsListWidget<>(centerX - 70, field_22790 - 45, 60, 35, 2, 16);
        // This runs before alignmentToggle is assigned. The consumer it builds reads that field
        // only when an entry is picked, and by then the field is set.
        fillTypes();

        SliderWidget alphaSlider = new SliderWidget(centerX + 15, field_22790 - 55, 50, 6, 0, 255, settings.backgroundAlpha, Color.WHITE, "Прозрачность");
        alphaSlider.setTooltip(CustomTooltip.of(alphaSlider, "Прозрачность заднего фона иконок/списка предметов", 100));

        SliderWidget indentSlider = new SliderWidget(centerX + 15, field_22790 - 25, 50, 6, 0, 8, settings.indent, Color.WHITE, "Отступы");
        indentSlider.setTooltip(CustomTooltip.of(indentSlider, "Выберите, на каком расстоянии будет работать \"прилипание\"", 100));
        // The indent only matters when snapping is on, so the slider starts active only if
        // alignment is enabled.
        indentSlider.setActive(settings.alignment.getValue());

        alignmentToggle = new ToggleWidget(centerX - 70, field_22790 - 60, 70, 10, settings.alignment, button -> {
            settings.alignment.setValue(!settings.alignment.getValue());
            // Toggling flips the setting and then takes the slider's active state from the new
            // value, so the two stay in step.
            indentSlider.setActive(settings.alignment.getValue());
        }, Color.GREEN, "Прилипание");
        alignmentToggle.setTooltip(CustomTooltip.of(alignmentToggle, "Выберите, если хотите, чтобы при перетаскивании иконок они прилипали на выбранном отступе", 100));
        // Snapping applies only to icons, so the toggle is inactive in LIST mode.
        alignmentToggle.setActive(settings.cooldownRenderType.getValue() == CooldownRenderType.ICONS);

        addWidget(alphaSlider);
        addWidget(renderTypes);
        addWidget(alignmentToggle);
        addWidget(indentSlider);
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        method_25420(matrixStack);
        // The live HUD is drawn first as a preview, so the panel and widgets are drawn on top of
        // it.
        CooldownRenderer.render(matrixStack, false);

        anim.update();
        float animation = (float) anim.getAnimationd();

        float x = centerX - 75;
        float y = field_22790 - 70;
        float width = 150;
        float height = 65;
        float radius = 6;

        WidgetAnim arcAnim = WidgetAnim.getAnim(x, y, width, height, radius, animation);
        // The inner background is inset by 1 pixel on each side, with a radius 1 smaller, so the
        // arc shows as a border.
        WidgetAnim backgroundAnim = WidgetAnim.getAnim(x + 1, y + 1, width - 2, height - 2, radius - 1, animation);

        RenderHelper.drawArcAndBackground(matrixStack, arcAnim, backgroundAnim, animation, false);

        // widgets appear only once the panel animation has finished
        if (animation != 1) {
            return;
        }

        // Each widget is drawn and then advances its own animation. Tooltips come after the loop
        // so they appear above every widget.
        for (AbstractWidget widget : widgets) {
            widget.method_25394(matrixStack, mouseX, mouseY, delta);
            widget.updateAnim();
        }
        renderTooltips(matrixStack, mouseX, mouseY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Both drag targets are cleared before the widgets see the release, so a drag ends even
        // when a widget handles the release.
        draggedItem = null;
        draggedList = null;

        // Widgets get the first chance at a press, so a click on the panel never grabs a HUD
        // element underneath it.
        for (AbstractWidget widget : widgets) {
            if (widget.method_25406(mouseX, mouseY, button)) {
                return true;
            }
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }

        CooldownRenderType type = settings.cooldownRenderType.getValue();
        CooldownItemsList list = CooldownRenderer.cooldownItemsList;

        if (type == CooldownRenderType.ICONS) {
            // In ICONS mode only visible items of the current category can be grabbed, using a
            // fixed 32x34 box. The first hit in list order wins.
            List<AbstractItemCooldown> items = ItemsCategory.getCurrentCategory().getItems();
            if (items == null || items.isEmpty()) {
                return super.method_25402(mouseX, mouseY, button);
            }

            for (AbstractItemCooldown item : items) {
                if (!item.isVisible()) continue;

                if (checkClick(mouseX, mouseY, item.getX(), item.getY(), 32, 34, () -> draggedItem = item)) {
                    return true;
                }
            }
        } else {
            // In LIST mode the whole list is one target, sized by its animated width and height.
            if (checkClick(mouseX, mouseY, list.getX(), list.getY(), list.getAnimWidth(), list.getAnimHeight(), () -> draggedList = list)) {
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    // Hit-tests the on-screen rectangle; on a hit stores the grab offset and runs the action.
    private boolean checkClick(double mouseX, double mouseY, float x, float y, float width, float height, Runnable action) {
        // Positions are turned into screen coordinates and clamped so the box stays on screen. The
        // hit test uses the same clamped rectangle that is drawn.
        float drawX = getCenteredX(x, width);
        float drawY = getCenteredY(y, height);

        if (mouseX >= drawX && mouseX <= drawX + width && mouseY >= drawY && mouseY <= drawY + height) {
            offsetX = (float) mouseX - drawX;
            offsetY = (float) mouseY - drawY;

            action.run();
            return true;
        }

        return false;
    }

    private float getCenteredX(float x, float width) {
        // Adds the centre and clamps to [0, field_22789 - width]. For example, with centerX 200, x
        // 190 and width 32 on a 400-wide screen, 390 is clamped to 368.
        return Math.max(0, Math.min(centerX + x, field_22789 - width));
    }

    private float getCenteredY(float y, float height) {
        return Math.max(0, Math.min(centerY + y, field_22790 - height));
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        for (AbstractWidget widget : widgets) {
            if (widget.method_25403(mouseX, mouseY, button, deltaX, deltaY)) {
                return true;
            }
        }

        // Returns false when nothing was grabbed, for example after a press that missed.
        if (draggedList == null && draggedItem == null) {
            return false;
        }
        // Turns the cursor back into a centre-relative offset. For example, mouseX 250, centerX
        // 200 and offsetX 10 give newX 40. The clamp then keeps it in [-200, 168] for a 32-wide
        // icon.
        float newX = (float) (mouseX - centerX - offsetX);
        float newY = (float) (mouseY - centerY - offsetY);
        float minX = -centerX;
        float minY = -centerY;

        float maxX = centerX - (draggedList != null ? draggedList.getAnimWidth() : 32);
        float maxY = centerY - (draggedList != null ? draggedList.getAnimHeight() : 34);
        newX = Math.max(minX, Math.min(newX, maxX));
        newY = Math.max(minY, Math.min(newY, maxY));

        if (draggedItem != null) {
            List<AbstractItemCooldown> items = ItemsCategory.getCurrentCategory().getItems();

            // The indent setting is both the gap left between snapped icons and the distance
            // within which snapping happens. An indent of 0 snaps only on exact contact.
            float snapDistance = settings.indent.getValue().floatValue();

            // snap the dragged icon next to neighbouring icons, separated by the chosen indent
            if (settings.alignment.getValue()) {
                // Each visible neighbour is tested in turn. A later match overrides an earlier
                // one, so the last neighbour within range decides the final position.
                for (AbstractItemCooldown item : items) {
                    if (item == draggedItem) continue;

                    if (!item.isVisible()) continue;

                    float elementX = item.getX();
                    float elementY = item.getY();

                    boolean overlapVertically = newY + 34 > elementY && newY < elementY + 34;
                    if (overlapVertically) {
                        // Example with indent 4 and a neighbour at x 0: newX 38 is 2 away from the
                        // target 36, so the icon snaps to x 36 and takes the neighbour's y.
                        double distanceToLeft = Math.abs(newX - (elementX + 32 + snapDistance));
                        if (distanceToLeft <= snapDistance) {
                            newX = elementX + 32 + snapDistance;
                            newY = elementY;
                        }

                        // This check uses newX after any left snap, so an icon that just snapped
                        // to the right side is far from the left target and keeps that snap.
                        double distanceToRight = Math.abs((newX + 32 + snapDistance) - elementX);
                        if (distanceToRight <= snapDistance) {
                            newX = elementX - 32 - snapDistance;
                            newY = elementY;
                        }
                    }

                    boolean overlapHorizontally = newX + 32 > elementX && newX < elementX + 32;
                    if (overlapHorizontally) {
                        // The vertical case mirrors the horizontal one, using height 34. A snap
                        // also copies the neighbour's x so the two icons line up in a column.
                        double distanceToTop = Math.abs(newY - (elementY + 34 + snapDistance));
                        if (distanceToTop <= snapDistance) {
                            newY = elementY + 34 + snapDistance;
                            newX = elementX;
                        }

                        double distanceToBottom = Math.abs((newY + 34 + snapDistance) - elementY);
                        if (distanceToBottom <= snapDistance) {
                            newY = elementY - 34 - snapDistance;
                            newX = elementX;
                        }
                    }
                }
            }

            // Only the dragged item's own coordinates change here; this screen does not write icon
            // positions to the settings.
            draggedItem.setX(newX);
            draggedItem.setY(newY);
        } else {
            draggedList.setX(newX);
            draggedList.setY(newY);
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Scroll events go only to the widgets; the HUD preview does not react to scrolling.
        for (AbstractWidget widget : widgets) {
            if (widget.method_25401(mouseX, mouseY, amount)) {
                return true;
            }
        }

        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public void method_25419() {
        // The list's dragged position is copied into the settings before the parent close logic
        // runs.
        settings.cooldownListPos.getValue().x = CooldownRenderer.cooldownItemsList.getX();
        settings.cooldownListPos.getValue().y = CooldownRenderer.cooldownItemsList.getY();
        super.method_25419();
    }

    public void method_25420(class_4587 matrices) {
        // Fills the background only when field_1687 is null. This override does not call the
        // inherited version, so otherwise nothing is drawn behind the preview.
        if (field_22787.field_1687 == null) {
            method_25434(0);
        }
    }

    private void fillTypes() {
        Consumer<String> consumer = value -> {
            // The value must be an enum constant name, or valueOf throws. Only ICONS and LIST are
            // offered as entries. Changing the mode restarts every HUD animation and updates
            // whether snapping can be toggled.
            settings.cooldownRenderType.setValue(CooldownRenderType.valueOf(value));
            CooldownRenderer.resetAllAnim();
            alignmentToggle.setActive(settings.cooldownRenderType.getValue() == CooldownRenderType.ICONS);
        };
        // The selected option is a separate object built from the current mode's name, not one of
        // the entries added below.
        StringCategoryOption currentOption = new StringCategoryOption(settings.cooldownRenderType.getValue().name(), consumer);
        renderTypes.setSelected(currentOption);
        renderTypes.setTooltip(CustomTooltip.of(renderTypes, "Режим отображения", 100));
        addEntry(CooldownRenderType.ICONS.name(), consumer);
        addEntry(CooldownRenderType.LIST.name(), consumer);
    }

    private void addEntry(String name, Consumer<String> consumer) {
        StringCategoryOption option = new StringCategoryOption(name, consumer);
        // Each entry gets the list's own entry height, so every row has the same size.
        renderTypes.addEntry(new OptionsListWidget.OptionsListWidgetEntry<>(renderTypes.getEntryHeight(), option));
    }
}
