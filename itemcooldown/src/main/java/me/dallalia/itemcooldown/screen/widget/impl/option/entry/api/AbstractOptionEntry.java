/*
 * Base for option entries that stores the bounds from updatePos and one EaseAnim driven by the
 * Animation methods. It also supplies a no-op apply and init and a null getWidgetAtPos, which
 * subclasses override when they own child widgets.
 */
package me.dallalia.itemcooldown.screen.widget.impl.option.entry.api;

import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;

public abstract class AbstractOptionEntry<T> implements OptionEntry<T>, Animation {
    /**
     * These stay zero until updatePos runs, and subclass render code reads them.
     */
    protected float x, y, width, height;
    public final EaseAnim anim = new EaseAnim(10);
    @Override
    public void apply() {
    }
    @Override
    public void resetAnim() {
        this.anim.reset();
    }
    @Override
    public void updateAnim() {
        this.anim.update();
    }
    @Override
    public void updateAnim(boolean forward) {
        this.anim.update(forward);
    }

    @Override
    public void init() {
    }

    @Override
    public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
        return null;
    }

    @Override
    public void updatePos(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
