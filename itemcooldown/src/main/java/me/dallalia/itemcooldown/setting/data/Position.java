package me.dallalia.itemcooldown.setting.data;

import com.google.gson.annotations.Expose;

/**
 * An offset from the screen centre.
 */
public class Position {
    @Expose
    public float x;
    @Expose
    public float y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
