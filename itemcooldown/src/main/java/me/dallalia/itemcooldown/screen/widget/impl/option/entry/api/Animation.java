/*
 * Contract for stepping an animation, with or without direction, or resetting it.
 */
package me.dallalia.itemcooldown.screen.widget.impl.option.entry.api;

public interface Animation {
    void updateAnim(boolean forward);
    void updateAnim();
    void resetAnim();
}
