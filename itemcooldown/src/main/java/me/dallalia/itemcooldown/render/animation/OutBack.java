/*
 * Eases a value between 0 and 1 over maxTick steps, moving forwards or backwards as update(where)
 * says. Each update advances tick by 60 steps per second of frame time: at 60 fps one step per
 * call, at 120 fps half a step. getAnimationd blends prevTick and tick with the tick delta before
 * applying the curve.
 */
package me.dallalia.itemcooldown.render.animation;

import me.dallalia.itemcooldown.client.ItemCooldown;

import net.minecraft.class_3532;

public abstract class OutBack {

    private float prevTick;
    private float tick;
    private final float maxTick;
    /**
     * The last direction given, reused by update() and changed without moving by setUpdate.
     */
    private boolean where = true;

    public OutBack(int maxTick) {
        this.maxTick = maxTick;
    }

    /**
     * The eased value for progress x in 0..1.
     */
    public abstract double dropAnimation(double x);

    public void update(boolean where) {
        prevTick = tick;

        float speed = Anim.deltaTime() * 60;
        this.where = where;
        // A maxTick of 7 takes about 7/60 of a second to travel from one end to the other.
        if (where) tick += speed;
        else
            tick -= speed;

        tick = class_3532.method_15363(tick, 0, maxTick);
    }

    public void update() {
        update(where);
    }

    public void setUpdate(boolean where) {
        this.where = where;
    }

    /**
     * Exactly 0 and 1 at the ends, whatever the curve gives there, because callers compare with ==.
     */
    public double getAnimationd() {
        double t = prevTick + (tick - prevTick) * ItemCooldown.getTickDelta();
        double a = t / maxTick;
        if (a <= 0) return 0;
        if (a >= 1) return 1;
        return dropAnimation(a);
    }

    /**
     * Snaps the value back to the start without changing the direction.
     */
    public void reset() {
        this.prevTick = 0;
        this.tick = 0;
    }
}
