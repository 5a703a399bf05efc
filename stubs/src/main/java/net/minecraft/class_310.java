// Stand-in for Minecraft's MinecraftClient (net.minecraft.class_310): the client: window, input, screens, player and world after joining, 20 ticks a second and render(true) each frame; render, close and isMultiplayerEnabled are mixin targets.
package net.minecraft;


import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 implements Executor {
    private static class_310 instance;
    private static int currentFps;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_636 field_1761;
    private class_634 networkHandler;
    private final class_1041 window;
    public final class_309 field_1774;
    public final class_312 field_1729;
    public final class_757 field_1773;
    public final class_329 field_1705;
    private final class_1060 textureManager = new class_1060();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_918 itemRenderer = new class_918();
    private final class_3300 resourceManager = new class_3300();
    private final class_1144 soundManager = new class_1144();
    public final class_304 inventoryKey = new class_304("key.inventory", class_3675.class_307.field_1668, 69, "key.categories.inventory");
    public int pendingTicks;
    public float tickDelta;
    public boolean running = true;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Thread thread = Thread.currentThread();
    private int frames;
    private long fpsStart = System.nanoTime();

    public class_310(class_1041 window, Runnable modInitializers) {
        instance = this;
        this.window = window;
        modInitializers.run();
        this.field_1705 = new class_329();
        this.field_1774 = new class_309(this);
        this.field_1729 = new class_312(this);
        this.field_1773 = new class_757(this);
        this.field_1774.method_1472(window.method_4490());
        this.field_1729.method_1607(window.method_4490());
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void started() {
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(this);
    }

    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread && tasks.isEmpty()) task.run();
        else synchronized (tasks) {
            tasks.add(task);
        }
    }

    private void runTasks() {
        Runnable task;
        while ((task = poll()) != null) task.run();
    }

    private Runnable poll() {
        synchronized (tasks) {
            return tasks.poll();
        }
    }

    public void render(boolean tick) {
        window.setPhase("Pre render");
        class_332.fills.clear();
        runTasks();
        if (tick) {
            for (; pendingTicks > 0; pendingTicks--) method_1574();
        }
        window.setPhase("Render");
        field_1773.method_3192(tickDelta, System.nanoTime(), tick);
        window.method_15998();
        window.setPhase("Post render");
        frames++;
        if (System.nanoTime() - fpsStart >= 1_000_000_000L) {
            currentFps = frames;
            frames = 0;
            fpsStart = System.nanoTime();
        }
    }

    /**
     * Only the screen tick and the inventory key run between the tick events, while Minecraft's
     * tick also advances the world, the player and other systems.
     */
    public void method_1574() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1755 != null) field_1755.method_25393();
        if (field_1724 != null) {
            while (inventoryKey.method_1436()) {
                if (field_1755 == null) method_1507(new class_490(field_1724));
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void close() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
        running = false;
        window.close();
    }

    /**
     * Fixed to true here, while Minecraft can report multiplayer as disabled.
     */
    public boolean isMultiplayerEnabled() {
        return true;
    }

    /**
     * Null just leaves no screen here, while Minecraft opens the title screen instead when no
     * world is loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public void join() {
        field_1687 = new class_638();
        field_1724 = new class_746();
        field_1761 = new class_636();
        networkHandler = new class_634(this);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(networkHandler, this);
    }

    public void method_18099() {
        if (networkHandler != null) ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        field_1705.method_1740().clear();
        networkHandler = null;
        field_1761 = null;
        field_1724 = null;
        field_1687 = null;
        method_1507(null);
    }

    /**
     * Uses the item in the main hand only, while Minecraft checks the crosshair target first and
     * tries each hand in turn.
     */
    public void method_1583() {
        if (field_1724 != null && field_1761 != null) field_1761.method_2919(field_1724, field_1687, class_1268.field_5808);
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public float method_1488() {
        return tickDelta;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}
