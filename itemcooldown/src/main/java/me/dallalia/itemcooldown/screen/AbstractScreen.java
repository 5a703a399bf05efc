/*
 * Base screen that keeps an ordered widget list, emptied on each method_25426 call so subclasses
 * can rebuild it. Tooltips are looked up through the widgets in that order, and only the first
 * widget that reports a widget under the pointer shows one. method_25419 saves every registered
 * setting and then hands the client back to the parent screen.
 */
package me.dallalia.itemcooldown.screen;

import java.util.ArrayList;
import java.util.List;

import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.setting.Setting;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class AbstractScreen extends class_437 {
    public final class_437 parent;

    public final List<AbstractWidget> widgets = new ArrayList<>();

    public AbstractScreen(class_437 parent) {
        super(class_2561.method_30163(""));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {

    }

    @Override
    protected void method_25426() {
        widgets.clear();
    }

    public void renderTooltips(class_4587 matrixStack, int mouseX, int mouseY) {
        for (AbstractWidget widget : widgets) {
            if (renderTooltip(widget, matrixStack, mouseX, mouseY)) break;
        }
    }

    /**
     * Returns true once getWidgetAtPos finds a widget at the pointer and that widget has drawn its
     * tooltip, so callers stop at the first hit.
     */
    public boolean renderTooltip(AbstractWidget widget, class_4587 matrixStack, int mouseX, int mouseY) {
        AbstractWidget widgetAtPos = widget.getWidgetAtPos(mouseX, mouseY);
        if (widgetAtPos != null) {
            widgetAtPos.renderTooltip(matrixStack, mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25419() {
        // Settings are written before the screen switches to the parent.
        ItemCooldown.getInstance().settings.settingsList.forEach(Setting::save);
        class_310.method_1551().method_1507(parent);
    }

    public <T extends AbstractWidget> void addWidget(T widget) {
        this.widgets.add(widget);
    }



}
