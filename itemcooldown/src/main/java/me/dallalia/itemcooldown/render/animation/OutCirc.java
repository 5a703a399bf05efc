/*
 * Moves a tick counter up or down between 0 and maxTick and turns it into a value between
 * fromValue and toValue along a circular ease-out curve. update is called once per frame with the
 * direction. It keeps the previous tick, so getAnimationD can blend the two ticks by the client's
 * tick delta.
 */
package me.dallalia.itemcooldown.render.animation;

import me.dallalia.itemcooldown.client.ItemCooldown;

import net.minecraft.class_3532;

@SuppressWarnings("all")
public class OutCirc {

    private float prevTick;
    private float tick;
    private float maxTick = 10;
    private boolean where = true;

    public double fromValue = 0;
    public double toValue = 1;

    public OutCirc(int maxTick) {
        this.maxTick = maxTick;
    }

    public OutCirc(int maxTick, final double fromValue, final double toValue) {
        this(maxTick);
        setValues(fromValue, toValue);
    }

    public OutCirc() {
    }

    public static double createAnimation(double x) {
        // Clamping keeps the square root real, because inputs outside 0..1 would make 1 − (x − 1)²
        // negative.
        x = class_3532.method_15350(x, 0, 1);
        // Circular ease-out: x = 0 gives 0, x = 0.5 gives about 0.866, and x = 1 gives 1.
        return Math.sqrt(1 - Math.pow(x - 1, 2));
    }

    public void update(boolean where) {
        prevTick = tick;

        float speed = 1 * Anim.deltaTime() * 60;
        this.where = where;
        if (where) tick += speed;
        else
            tick -= speed;

        // Clamping to 0..maxTick keeps the curve input within 0..1.
        tick = class_3532.method_15363(tick, 0, maxTick);
    }

    public void setValues(double fromValue, double toValue) {
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    public double getAnimationD() {
        // Blends the previous and current tick by the tick delta, so the value moves smoothly
        // between updates.
        double t = prevTick + (tick - prevTick) * ItemCooldown.getTickDelta();
        double a = t / maxTick;
        double animation = createAnimation(a);
        return fromValue + (toValue - fromValue) * animation;
    }

    public void reset() {
        this.prevTick = 0;
        this.tick = 0;
    }

    public void setMaxTick(float maxTick) {
        this.maxTick = maxTick;
    }

    public boolean isWhere() {
        return this.where;
    }
}
