package allevan;

/**
 * Keeps the timestamp and data it is made with.
 */
public abstract class Event {
    public final long ts;
    public final Object[] data;

    public Event(long ts, Object[] data) {
        this.ts = ts;
        this.data = data;
    }
}
