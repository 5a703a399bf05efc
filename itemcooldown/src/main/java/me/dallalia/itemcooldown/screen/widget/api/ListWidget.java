/*
 * Keeps entries in insertion order and places them again every frame from scrollAmount, so entry i
 * sits at y - scrollAmount plus the heights and spacing of the entries before it. scroll and the
 * mouse wheel set scrollTarget within bounds. updateAnim eases scrollAmount toward that target and
 * then animates only the visible entries. Rendering and clicks also skip entries that lie outside
 * the widget.
 */
package me.dallalia.itemcooldown.screen.widget.api;

import java.util.ArrayList;
import java.util.List;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.Anim;

import net.minecraft.class_364;
import net.minecraft.class_4587;

/**
 * A vertical list of entries clipped to the widget. The scroll eases toward its target; entries
 * are laid out from the eased value on every frame.
 */
public abstract class ListWidget<E extends ListWidget.ListEntry<E>> extends AbstractWidget {
    protected final List<E> entries = new ArrayList<>();
    protected float spacing;
    /**
     * Used only as the unit of the wheel step; layout uses each entry's own height.
     */
    private final float entryHeight;
    private double scrollTarget;
    private double scrollAmount;

    public ListWidget(float x, float y, float width, float height, float spacing, float entryHeight) {
        super(x, y, width, height);
        this.spacing = spacing;
        this.entryHeight = entryHeight;
    }

    @Override
    public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        renderList(matrixStack, mouseX, mouseY, delta);
    }

    public void renderList(class_4587 matrixStack, int mouseX, int mouseY, float delta) {
        // The scissor clips entries that are only partly inside the widget at the top or bottom
        // edge.
        RenderHelper.enableScissor((int) x, (int) y, (int) (x + width), (int) (y + height));
        float offset = 0;
        for (E entry : entries) {
            // Each entry takes the list's x and width but keeps its own height.
            entry.updatePos(x, (float) (y - scrollAmount + offset), width, entry.height);
            if (isEntryVisible(entry)) entry.render(matrixStack, mouseX, mouseY, delta);
            offset += entry.height + spacing;
        }
        RenderHelper.disableScissor();
    }

    public float getScrollMax() {
        float total = 0;
        for (E entry : entries) total += entry.height + spacing;
        // The spacing after the last entry counts too. Five entries of height 20 with spacing 5
        // total 125, so in a list 100 tall the maximum is 25; if the content fits, the result is
        // 0.
        return Math.max(0, total - height);
    }

    public boolean isEntryVisible(E entry) {
        // An entry that is only partly visible, or that just touches an edge, counts as visible.
        return entry.y + entry.height >= y && entry.y <= y + height;
    }

    @Override
    public void updateAnim() {
        animScroll();
        for (E entry : entries) {
            if (isEntryVisible(entry)) entry.updateAnim();
        }
    }

    @Override
    public void resetAnim() {
        entries.forEach(ListEntry::resetAnim);
    }

    public void animScroll() {
        // Each call moves scrollAmount part of the way toward the target, so it settles over
        // several ticks.
        scrollAmount = Anim.fast((float) scrollAmount, (float) scrollTarget, 20);
    }

    public double getScrollAmount() {
        return scrollAmount;
    }

    /**
     * Sets the scroll target, kept within 0 and getScrollMax.
     */
    public void scroll(double amount) {
        // With a maximum of 25, an amount of 40 becomes 25 and -10 becomes 0.
        scrollTarget = Math.max(0, Math.min(amount, getScrollMax()));
    }

    public void resetScroll() {
        // Both values are zeroed, so the list jumps to the top without easing.
        scrollTarget = 0;
        scrollAmount = 0;
    }

    public void clear() {
        // The scroll is not reset here; call resetScroll if the list should start at the top
        // again.
        entries.clear();
    }

    public void addEntry(E entry) {
        entries.add(entry);
    }

    public float getEntryHeight() {
        return entryHeight;
    }

    public int getEntriesSize() {
        return entries.size();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (!method_25405(mouseX, mouseY)) return false;
        // One wheel notch moves the target by one entry step. With entryHeight 20 and spacing 5,
        // scrolling down by one notch (amount -1) adds 25, and scroll then clamps the result.
        scroll(scrollTarget - amount * (entryHeight + spacing));
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks outside the list, or on an inactive list, are not consumed. Otherwise the first
        // visible entry that accepts the click wins.
        if (!method_25405(mouseX, mouseY) || !active) return false;
        for (E entry : entries) {
            if (isEntryVisible(entry) && entry.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public static abstract class ListEntry<E> implements class_364 {
        public float x, y, width, height;

        public abstract void init();

        public abstract void render(class_4587 matrixStack, int mouseX, int mouseY, float delta);

        public abstract void updateAnim();

        public abstract void resetAnim();

        public abstract AbstractWidget getWidgetAtPos(int mouseX, int mouseY);

        public void updatePos(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
        }

        /**
         * An entry is clicked when the cursor is over it; entries with buttons narrow this.
         */
        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            return method_25405(mouseX, mouseY);
        }
    }
}
