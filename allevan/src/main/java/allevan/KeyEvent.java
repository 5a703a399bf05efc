package allevan;

import java.util.function.Consumer;

/**
 * A key press handed down a box tree: its key code and the character it typed (0 for none). A
 * handler that uses it sets consumed. It may bring the change handler a text input takes up.
 */
public class KeyEvent {
    public final int keyCode;
    public final char typed;
    public boolean consumed;
    public Consumer handler;

    public KeyEvent(int keyCode, char typed, int key) {
        this.keyCode = keyCode;
        this.typed = typed;
    }

    public char typedChar(int key) {
        return typed;
    }

    public boolean isAccepted(int key) {
        return typed != 0;
    }

    public boolean isConsumed(int key) {
        return consumed;
    }

    public int keyCode(int key) {
        return keyCode;
    }
}
