/*
 * Starts the game twice in one temporary directory to check the highlight. The first run writes
 * the default config and must draw one fill on the ender pearl's slot. The pearl's entry is then
 * switched off in the file, and the second run must draw nothing.
 */
package ru.garledex.highlightitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_E;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.launch.Host;
import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HighlightTest {
    @TempDir
    Path dir;

    /**
     * Joins, puts 16 ender pearls in slot 36 and 16 snowballs in slot 37, opens the inventory and
     * runs one tick and one frame, then returns each fill as "x1,y1,x2,y2,colour".
     */
    private static List<String> slotFills(Host host) {
        host.send("join");
        host.send("slot 0 36 minecraft:ender_pearl 16");
        host.send("slot 0 37 minecraft:snowball 16");
        host.press(GLFW_KEY_E); // opens the inventory
        host.ticks(1);
        host.frames(1);
        return host.fills().stream()
                .map(f -> f[0] + "," + f[1] + "," + f[2] + "," + f[3] + "," + Integer.toHexString(f[4]))
                .collect(Collectors.toList());
    }

    @Test
    void trackedItemSlotGetsItsColourAndOthersNone() throws Exception {
        try (Host host = Launcher.start(dir)) {
            // hotbar slot 36 is drawn at (8, 142) inside the inventory at (125, 37); the snowball in 37 gets nothing
            assertEquals(List.of("133,179,149,195,80ff00ff"), slotFills(host));
        }
        // The file exists only because the first run found none and wrote the defaults;
        // ENDER_PEARL's entry comes first, so replaceFirst disables just that item.
        String file = Files.readString(dir.resolve("config/highlightitems.json"));
        Files.writeString(dir.resolve("config/highlightitems.json"),
                file.replaceFirst("\"enabled\": true", "\"enabled\": false"));
        try (Host host = Launcher.start(dir)) {
            assertEquals(List.of(), slotFills(host));
        }
    }
}
