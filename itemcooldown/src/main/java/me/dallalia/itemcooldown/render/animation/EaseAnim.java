/*
 * Replaces the inherited easing curve with a cubic ease-out, 1 − (1 − v)³, so v = 0.5 gives 0.875.
 */
package me.dallalia.itemcooldown.render.animation;

@SuppressWarnings("all")
public class EaseAnim extends OutBack {

    public EaseAnim(int maxTick) {
        super(maxTick);
    }

    @Override
    public double dropAnimation(double v) {
        return 1 - Math.pow(1 - v, 3);
    }
}
