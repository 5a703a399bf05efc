package allevan;

/**
 * The UI's size state, handed to its roots and screens; nothing in the UI reads it yet, so its
 * calls keep nothing.
 */
public class WidthState {
    public void prepare(final int key) {
    }

    public void resetFlag(final int key) {
    }
}
