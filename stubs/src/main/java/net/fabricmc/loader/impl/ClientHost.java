// Stand-in for the game's main loop and for the game server: runs the client (window, mods' client entrypoints, 20 ticks a second, a frame each loop) and turns each line on standard input into the packet or action it names. Loaded by the transforming class loader.
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Host;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1041;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2522;
import net.minecraft.class_2585;
import net.minecraft.class_2629;
import net.minecraft.class_2653;
import net.minecraft.class_2656;
import net.minecraft.class_2749;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;

import org.lwjgl.glfw.GLFW;

public final class ClientHost implements Host {
    private final class_310 client;
    private final long handle;
    private final Map<String, List<String>> modMenu = new HashMap<>();

    public ClientHost(Path runDir) throws Exception {
        FabricLoader.init(runDir);
        Files.createDirectories(FabricLoader.getInstance().getConfigDir());
        class_1041 window = new class_1041(854, 480, "Minecraft 1.16.5");
        handle = window.method_4490();
        window.setPhase("Pre startup");
        client = new class_310(window, () -> {
            for (JsonObject mod : Launcher.mods()) {
                // Only "client" entrypoints run here. Fabric Loader would first run each mod's
                // "main" entrypoints, and nothing in this class calls them.
                for (String entrypoint : Launcher.entrypoints(mod, "client"))
                    ((ClientModInitializer) newInstance(entrypoint)).onInitializeClient();
                modMenu.put(mod.get("id").getAsString(), Launcher.entrypoints(mod, "modmenu"));
            }
        });
        window.setPhase("Startup");
        window.setPhase("Post startup");
        client.started();
    }

    private static Object newInstance(String className) {
        try {
            var constructor = Class.forName(className, true, ClientHost.class.getClassLoader()).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void send(String line) {
        Runnable action;
        try {
            action = parse(line.trim().split("\\s+", 2));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.err.println("bad line: " + line + " (" + e.getMessage() + ")");
            return;
        }
        if (action == null) System.err.println("unknown line: " + line);
        else action.run();
    }

    private Runnable parse(String[] a) {
        String rest = a.length > 1 ? a[1] : "";
        String[] p = rest.split("\\s+", 5);
        return switch (a[0]) {
            case "join" -> client::join;
            case "leave" -> client::method_18099;
            case "quit" -> () -> GLFW.glfwSetWindowShouldClose(handle, true);
            case "modmenu" -> modMenu(rest);
            case "bossbar" -> bossBar(rest.split("\\s+", 3));
            case "cooldown" -> {
                class_634 handler = handler();
                class_2656 packet = new class_2656(item(p[0]), Integer.parseInt(p[1]));
                // The packet goes straight into the handler on the calling thread, with no
                // connection or server between them. In the game it arrives over the network
                // connection.
                yield () -> handler.onCooldownUpdate(packet);
            }
            case "health" -> {
                class_634 handler = handler();
                class_2749 packet = new class_2749(Float.parseFloat(p[0]));
                yield () -> handler.onHealthUpdate(packet);
            }
            case "slot" -> {
                class_634 handler = handler();
                class_1799 stack = new class_1799(item(p[2]), Integer.parseInt(p[3]));
                if (p.length > 4) stack.method_7980(class_2522.method_10718(p[4]));
                class_2653 packet = new class_2653(Integer.parseInt(p[0]), Integer.parseInt(p[1]), stack);
                yield () -> handler.onScreenHandlerSlotUpdate(packet);
            }
            case "use" -> {
                handler();
                yield client::method_1583;
            }
            case "" -> () -> {
            };
            default -> null;
        };
    }

    private class_634 handler() {
        class_634 handler = client.method_1562();
        if (handler == null) throw new IllegalArgumentException("not joined");
        return handler;
    }

    private static class_1792 item(String id) {
        class_1792 item = class_2378.field_11142.method_10223(new class_2960(id));
        if (item == class_1802.field_8162 && !new class_2960(id).method_12832().equals("air")) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private Runnable bossBar(String[] a) {
        // The game has no boss bar packet that clears every bar. This line empties the HUD's list
        // directly and needs no joined handler.
        if (a[0].equals("clear")) return () -> client.field_1705.method_1740().clear();
        handler();
        class_2629.class_2630 type = switch (a[0]) {
            case "add" -> class_2629.class_2630.field_12078;
            case "name" -> class_2629.class_2630.field_12084;
            case "remove" -> class_2629.class_2630.field_12082;
            default -> throw new IllegalArgumentException("bossbar add|name|remove|clear");
        };
        // as in the game, a remove packet carries no name
        class_2629 packet = new class_2629(type, UUID.fromString(a[1]), type == class_2629.class_2630.field_12082 ? null : new class_2585(a.length > 2 ? a[2] : ""));
        // The packet goes to the boss bar HUD itself, not through the network handler's boss bar
        // method as it does in the game.
        return () -> client.field_1705.method_1740().handlePacket(packet);
    }

    private Runnable modMenu(String id) {
        List<String> entrypoints = modMenu.get(id);
        if (entrypoints == null || entrypoints.isEmpty()) throw new IllegalArgumentException("no modmenu entrypoint for " + id);
        // Mod Menu builds its entrypoint instances once. Here each "modmenu" line makes a new
        // instance, and only of the mod's first entrypoint.
        return () -> client.method_1507(((ModMenuApi) newInstance(entrypoints.get(0))).getModConfigScreenFactory().create(client.field_1755));
    }

    @Override
    public void ticks(int n) {
        for (int i = 0; i < n; i++) client.method_1574();
    }

    @Override
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            GLFW.glfwPollEvents();
            client.render(true);
        }
    }

    @Override
    public void key(int key, int action, int mods) {
        client.field_1774.keyCallback.invoke(handle, key, 0, action, mods);
    }

    @Override
    public void press(int key) {
        key(key, GLFW.GLFW_PRESS, 0);
        key(key, GLFW.GLFW_RELEASE, 0);
    }

    @Override
    public void type(String text) {
        text.codePoints().forEach(c -> client.field_1774.charCallback.invoke(handle, c, 0));
    }

    @Override
    public void moveMouse(double x, double y) {
        client.field_1729.cursorCallback.invoke(handle, x, y);
    }

    @Override
    public void mouseButton(int button, int action) {
        client.field_1729.buttonCallback.invoke(handle, button, action, 0);
    }

    @Override
    public void click(double x, double y, int button) {
        moveMouse(x, y);
        mouseButton(button, GLFW.GLFW_PRESS);
        mouseButton(button, GLFW.GLFW_RELEASE);
    }

    @Override
    public void scroll(double vertical) {
        client.field_1729.scrollCallback.invoke(handle, 0.0D, vertical);
    }

    @Override
    public List<int[]> fills() {
        List<int[]> out = new ArrayList<>();
        for (int[] fill : class_332.fills) out.add(fill.clone());
        return out;
    }

    @Override
    public Object run(String className) {
        try {
            Object task = newInstance(className);
            if (task instanceof Callable) return ((Callable<?>) task).call();
            ((Runnable) task).run();
            return null;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String screen() {
        return client.field_1755 == null ? null : client.field_1755.getClass().getName();
    }

    @Override
    public ClassLoader loader() {
        return ClientHost.class.getClassLoader();
    }

    @Override
    public boolean isRunning() {
        return client.running && !GLFW.glfwWindowShouldClose(handle);
    }

    @Override
    public void loop(InputStream in) {
        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                System.err.println("standard input: " + e);
            }
        }, "server lines");
        reader.setDaemon(true);
        reader.start();
        long last = System.nanoTime();
        float ticks = 0.0F;
        while (isRunning()) {
            GLFW.glfwPollEvents();
            for (String line; (line = lines.poll()) != null; ) send(line);
            long now = System.nanoTime();
            ticks += (now - last) / 50_000_000.0F;
            last = now;
            client.pendingTicks = Math.min(10, (int) ticks);
            // As in the game, a tick is 50 ms (20 a second) and at most 10 run per frame. Unlike
            // the game, a frame that hits the cap also drops the fraction: 0.73 s since the last
            // frame gives 14.6, so 10 ticks run and the remainder becomes 0, where the game keeps
            // 0.6.
            ticks = client.pendingTicks < 10 ? ticks - client.pendingTicks : 0.0F;
            client.tickDelta = ticks;
            if (isRunning()) client.render(true);
        }
        close();
    }

    @Override
    public void close() {
        if (client.running) client.close();
    }
}
