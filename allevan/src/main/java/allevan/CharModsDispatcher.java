/*
 * Forwards each char-with-modifiers event from GLFW to every callback returned by
 * EventHub.callbacks, in that collection's iteration order, with window handle, code point and
 * modifier bits passed through unchanged.
 */
package allevan;

import org.lwjgl.glfw.GLFWCharModsCallback;

/** Dispatches char-with-modifiers events to all registered CharModsCallbacks */
public final class CharModsDispatcher extends GLFWCharModsCallback {
    private static final void dispatch(long windowHandle, int codepoint, int mods, GLFWCharModsCallback callback) {
        callback.invoke(windowHandle, codepoint, mods);
    }

    private static void dispatchTo(long windowHandle, int codepoint, int mods, GLFWCharModsCallback callback) {
        dispatch(windowHandle, codepoint, mods, callback);
    }

    @Override
    public void invoke(long windowHandle, int codepoint, int mods) {
        dispatchAll(windowHandle, codepoint, mods);
    }

    private final void dispatchAll(long windowHandle, int codepoint, int mods) {
        // A callback that throws ends the forEach, so callbacks later in the iteration never see
        // that event.
        EventHub.callbacks().forEach(it -> dispatchTo(windowHandle, codepoint, mods, it));
    }
}
