package allevan;

import java.util.function.Consumer;

public final class Handlers {
    private Handlers() {
    }

    // The change handler an event brings with it, or null.
    public static Consumer forEvent(KeyEvent event, int key) {
        return event.handler;
    }
}
