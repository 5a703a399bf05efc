package allevan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.glfw.GLFWCharModsCallback;

/**
 * The char-with-modifiers callbacks a CharModsDispatcher hands each event to; callers register one
 * by adding it to callbacks().
 */
public final class EventHub {

    private static final List<GLFWCharModsCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    private EventHub() {
    }

    public static List<GLFWCharModsCallback> callbacks() {
        return CALLBACKS;
    }
}
