package me.dallalia.itemcooldown.render.animation;

import me.dallalia.itemcooldown.mixin.accessor.MinecraftClientAccessor;

public class Anim {

    /**
     * Moves current toward target by a share of the gap that grows with the frame time, so the
     * approach takes the same time at any frame rate.
     */
    public static float fast(float current, float target, float speed) {
        float factor = Math.min(1f, deltaTime() * speed);
        return current + (target - current) * factor;
    }

    /**
     * Seconds per frame from the client's last measured frame rate; before the first measurement
     * it counts one frame as a whole second.
     */
    public static float deltaTime() {
        return 1f / Math.max(1, MinecraftClientAccessor.getFps());
    }
}
