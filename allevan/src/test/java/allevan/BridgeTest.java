/*
 * Each test starts a client with Launcher in a fresh temporary directory and closes it through
 * try-with-resources. Probe classes are passed to the host by name. A Runnable probe changes
 * bridge or game state, and a Callable probe reports that state as a string that the test compares
 * with the expected text.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.fabricmc.loader.launch.Host;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_1159;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCharModsCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

/** The TopkaUI bridge in the running client: the probes run in the game class loader, where the mixins apply. */
class BridgeTest {
    @TempDir
    Path dir;

    @Test
    void inputReachesTheBridgeAndStillTheGame() {
        try (Host host = Launcher.start(dir)) {
            // Registers a char callback and opens a Recorder screen, so both the bridge's view of
            // the input and the game's can be read afterwards.
            host.run(OpenRecorder.class.getName());
            host.key(344, 1, 0);
            host.key(-1, 1, 0);
            host.type("a");
            host.moveMouse(100, 50);
            host.mouseButton(0, 1);
            host.scroll(1.0);
            // The bridge must see key 344 held, the typed char, button 0 down, the cursor at 100
            // 50 and a scroll of 1. The Recorder must also get all six events in order, which
            // shows the bridge passes input on to the game.
            assertEquals("key true, char a, button true, cursor 100.0 50.0, scroll 1.0;"
                    + " game [key 344, key -1, char a, move, button 0, scroll 1.0]", host.run(InputSeen.class.getName()));
        }
    }

    @Test
    void windowSetUpLeavesTheGamesCallbacks() {
        try (Host host = Launcher.start(dir)) {
            // "false false" means that after windowSize neither the window's key callback nor its
            // button callback is the bridge's own.
            assertEquals("false false", host.run(SetUpWindow.class.getName()));
        }
    }

    @Test
    void projectionTakesTheBridgeScaleOverTheWindowAspect() {
        try (Host host = Launcher.start(dir)) {
            // The projection is checked once with the default scale and again after SetScale sets
            // it to 2, with a frame between each change and its check.
            host.send("join");
            host.frames(1);
            assertEquals("true", host.run(ProjectionIs.class.getName()));
            host.run(SetScale.class.getName());
            host.frames(1);
            assertEquals("true", host.run(ProjectionIs.class.getName()));
        }
    }

    @Test
    void multiplayerIsEnabledByTheBridge() {
        try (Host host = Launcher.start(dir)) {
            // Both parts must hold: the client reports multiplayer enabled, and class_310 declares
            // a method whose name ends in allowsMultiplayer.
            assertEquals("true true", host.run(Multiplayer.class.getName()));
        }
    }

    @Test
    void closingTheClientShutsTheBridgeDown() throws Exception {
        ClassLoader loader;
        try (Host host = Launcher.start(dir)) {
            host.frames(1);
            // The game class loader is kept so the bridge can be inspected after the host has
            // closed.
            loader = host.loader();
        }
        Object bridge = Class.forName("allevan.ClientBridge", true, loader).getMethod("get", int.class).invoke(null, 0);
        // After shutdown the bridge must read limited true and running false.
        assertEquals("true false", bridge.getClass().getField("limited").get(bridge) + " "
                + bridge.getClass().getField("running").get(bridge));
    }

    @Test
    void everyFrameTicksTheBridge() {
        try (Host host = Launcher.start(dir)) {
            host.run(GiveWindow.class.getName());
            host.frames(3);
            // GiveWindow set fadeTicks to 5 and three frames leave 2, so each frame takes one tick
            // off.
            assertEquals("854x480 fade 2 active false", host.run(FrameSeen.class.getName()));
            // K, not the bound Right Shift: the menu key's name is polled through hidden strings that never
            // match, so the polled key is the first letter of the undecoded name
            host.key(75, 1, 0);
            host.frames(1);
            // After one frame with the polled key held, the count reads 199 and the bridge is
            // active.
            assertEquals("854x480 fade 199 active true", host.run(FrameSeen.class.getName()));
        }
    }

    @Test
    void pauseCheckOpensAndClosesOnlyItsScreen() {
        try (Host host = Launcher.start(dir)) {
            // The expected trace runs as follows. With a root set, the pause screen opens and the
            // open sound plays. A Recorder screen is then left alone, with or without a root. Once
            // the root is gone, the bridge's own PauseScreen is closed and the close sound plays.
            assertEquals("PauseScreen topkaui:open, Recorder, Recorder, null topkaui:close",
                    host.run(PauseChecks.class.getName()));
        }
    }

    /**
     * Records each input event in seen as text. The handlers return ArrayList.add's result, which
     * is true, so every event counts as handled.
     */
    static class Recorder extends class_437 {
        static final List<String> seen = new ArrayList<>();

        Recorder() {
            super(new class_2585(""));
        }

        @Override
        public boolean method_25404(int key, int scancode, int mods) {
            return seen.add("key " + key);
        }

        @Override
        public boolean method_25400(char c, int mods) {
            return seen.add("char " + c);
        }

        @Override
        public void method_16014(double x, double y) {
            seen.add("move");
        }

        @Override
        public boolean method_25402(double x, double y, int button) {
            return seen.add("button " + button);
        }

        @Override
        public boolean method_25401(double x, double y, double amount) {
            return seen.add("scroll " + amount);
        }
    }

    static class OpenRecorder implements Runnable {
        static final StringBuilder chars = new StringBuilder();

        public void run() {
            // Appends every code point the window reports to chars, for InputSeen to read.
            EventHub.callbacks().add(GLFWCharModsCallback.create((w, cp, mods) -> chars.appendCodePoint(cp)));
            class_310.method_1551().method_1507(new Recorder());
        }
    }

    static class InputSeen implements Callable<String> {
        public String call() {
            return "key " + CallbackRegistry.isKeyDown(344, 0) + ", char " + OpenRecorder.chars
                    + ", button " + InputDispatcher.down[0] + ", cursor " + InputDispatcher.x + " " + InputDispatcher.y
                    + ", scroll " + InputDispatcher.scrollY + "; game " + Recorder.seen;
        }
    }

    /** Runs the bridge's window set-up as its mixin would, then reads which key and button callbacks the window has. */
    static class SetUpWindow implements Callable<String> {
        public String call() {
            long window = class_310.method_1551().method_22683().method_4490();
            HookBridge.windowSize(window, 854, 480);
            GLFWKeyCallback key = GLFW.glfwSetKeyCallback(window, null);
            GLFWMouseButtonCallback button = GLFW.glfwSetMouseButtonCallback(window, null);
            // Setting a null callback returns the one it replaces. Comparing native addresses
            // tells whether the window still carries the bridge's callbacks.
            return (key.address() == CallbackRegistry.keyCallback.address()) + " "
                    + (button.address() == InputDispatcher.buttonCallback.address());
        }
    }

    static class SetScale implements Runnable {
        public void run() {
            ClientBridge.scale = 2.0F;
        }
    }

    static class ProjectionIs implements Callable<String> {
        public String call() {
            class_310 client = class_310.method_1551();
            // The expected aspect is 2 once the bridge scale is set, and otherwise the window's
            // 854 by 480. The projection also uses field of view 70, near 0.05 and far 768.
            float aspect = ClientBridge.scale != 0.0F ? 2.0F : 854.0F / 480.0F;
            class_1159 expected = class_1159.method_4929(70.0D, aspect, 0.05F, 768.0F);
            return String.valueOf(expected.equals(client.field_1773.lastProjection));
        }
    }

    static class Multiplayer implements Callable<String> {
        public String call() {
            boolean injected = false;
            for (java.lang.reflect.Method m : class_310.class.getDeclaredMethods()) {
                // The or-assignment leaves the flag true once any declared method matches.
                injected |= m.getName().endsWith("allowsMultiplayer");
            }
            return class_310.method_1551().isMultiplayerEnabled() + " " + injected;
        }
    }

    static class GiveWindow implements Runnable {
        public void run() {
            // Hands the bridge the game window so frames can read its 854 by 480 size, and starts
            // the fade count at 5.
            HookBridge.INSTANCE.window = class_310.method_1551().method_22683().method_4490();
            ScreenHolder.fadeTicks = 5;
        }
    }

    static class FrameSeen implements Callable<String> {
        public String call() {
            HookBridge b = HookBridge.INSTANCE;
            return b.width + "x" + b.height + " fade " + ScreenHolder.fadeTicks + " active " + b.active;
        }
    }

    static class PauseChecks implements Callable<String> {
        public String call() {
            class_310 client = class_310.method_1551();
            UiState state = HookBridge.INSTANCE.state;
            state.setRoot(new UiRoot(state.getWidthState(), 0));
            // pauseCheckStatic is called after each change of root or screen, and seen records the
            // screen and sound that result.
            HookBridge.pauseCheckStatic();
            String out = seen(client);
            client.method_1507(new Recorder());
            HookBridge.pauseCheckStatic();
            out += ", " + seen(client);
            state.setRoot(null);
            HookBridge.pauseCheckStatic();
            out += ", " + seen(client);
            client.method_1507(new PauseScreen());
            HookBridge.pauseCheckStatic();
            return out + ", " + seen(client);
        }

        private static String seen(class_310 client) {
            class_1144 sounds = client.method_1483();
            String s = client.field_1755 == null ? "null" : client.field_1755.getClass().getSimpleName();
            // Removes the oldest played sound, so each call reports at most one sound not yet
            // seen.
            if (!sounds.played.isEmpty()) {
                s += " " + ((class_1109) sounds.played.remove(0)).sound.method_14833();
            }
            return s;
        }
    }
}
