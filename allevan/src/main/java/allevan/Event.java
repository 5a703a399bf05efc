package allevan;

/**
 * Root of the padded byte-field layers; it keeps nothing it is made with.
 */
public abstract class Event {

    public Event(long ts, Object[] data) {
    }
}
