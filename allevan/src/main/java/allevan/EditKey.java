package allevan;

/**
 * The editing keys a text input takes; SPACE carries the character it types.
 */
public enum EditKey {
    LEFT,
    RIGHT,
    HOME,
    END,
    BACKSPACE,
    DELETE,
    SPACE(' '),
    PASTE,
    SELECTION_NEXT,
    SELECTION_PREVIOUS,
    SELECTION_LEFT,
    SELECT_ALL,
    SELECTION_HOME,
    SELECTION_END;

    private final char typed;

    EditKey() {
        this((char) 0);
    }

    EditKey(char typed) {
        this.typed = typed;
    }

    public int getChar() {
        return typed;
    }
}
