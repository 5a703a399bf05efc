package me.dallalia.itemcooldown.util;

/**
 * A rectangle scaled about its own centre by an animation progress: 0 is a point in the middle, 1
 * the full rectangle.
 */
public class WidgetAnim {
    public float x, y, width, height, radius;

    public WidgetAnim(float x, float y, float width, float height, float radius) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    public static WidgetAnim getAnim(float x, float y, float width, float height, float radius, float progress) {
        float animWidth = width * progress;
        float animHeight = height * progress;
        return new WidgetAnim(x + (width - animWidth) / 2f, y + (height - animHeight) / 2f, animWidth, animHeight, radius * progress);
    }
}
