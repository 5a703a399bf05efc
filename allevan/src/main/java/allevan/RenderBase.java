package allevan;

/**
 * The caret child of a text input. While active, each update advances blinkTime and every
 * BLINK_PERIOD updates shows or hides it; pending holds text waiting to be pasted.
 */
public class RenderBase extends Box2 {
    public static final int BLINK_PERIOD = 30;
    public boolean active;
    public int blinkTime;
    public String pending = "";

    public RenderBase(EditLimits input, int key) {
        super(key);
    }

    public void update(int key) {
        if (active && ++blinkTime >= BLINK_PERIOD) {
            blinkTime = 0;
            visible = !visible;
        }
    }
}
