package allevan;

/**
 * The fade timer of a box: resolve gives the progress from 0 to 1 over duration, counted from
 * the first resolve after an update or restart.
 */
public class Layout {
    public final int duration;
    public float start;
    public boolean pending = true;

    public Layout(int duration, int key) {
        this.duration = duration;
    }

    public float resolve(float now, int key) {
        if (pending) {
            start = now;
            pending = false;
        }
        if (duration <= 0) {
            return 1.0F;
        }
        return Geometry.clampFloat((now - start) / duration, 0.0F, 1.0F, key);
    }

    public void update(int key) {
        restart(key);
    }

    public void restart(int key) {
        pending = true;
    }
}
