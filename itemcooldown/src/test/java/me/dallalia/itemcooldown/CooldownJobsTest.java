/*
 * Drives the mod end to end. Each test launches the game in a temporary directory, feeds it lines
 * such as join, cooldown, slot, bossbar, health and leave, and moves time on with ticks and
 * frames. It then runs one of the nested Callables inside the game with host.run and compares the
 * string that comes back. The helpers turn those strings into maps. Every test except the first
 * goes through start, which can seed the config file and then joins. The first test launches twice
 * against the same directory to see what the config file keeps.
 */
package me.dallalia.itemcooldown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.setting.Settings;
import me.dallalia.itemcooldown.util.SchedulerUtil;

import net.fabricmc.loader.launch.Host;
import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mod's cooldown jobs as the launcher joins it: server lines through the host, state read in
 * the game through the probes below.
 */
class CooldownJobsTest {
    /**
     * A fixed boss bar id, so a later remove line names the same bar the add line created.
     */
    private static final String PVP_BAR = "00000000-0000-0000-0000-000000000001";
    /**
     * The NBT string of the tracked healing potion. It must equal the nbt of the default HolyWorld
     * entry, which the first test asserts.
     */
    private static final String HEALING = "{Potion:\"minecraft:strong_healing\"}";

    @TempDir
    Path dir;

    /**
     * Reports one "name=cooldown" line per item of the selected category. The tests read -1 as no
     * cooldown running.
     */
    public static class Cooldowns implements Callable<String> {
        @Override
        public String call() {
            return ItemsCategory.getCurrentCategory().getItems().stream()
                    .map(item -> item.getCustomName() + "=" + item.getCooldown())
                    .collect(Collectors.joining("\n"));
        }
    }

    /**
     * Reports the fight-mode flag as "true" or "false".
     */
    public static class Pvp implements Callable<String> {
        @Override
        public String call() {
            return String.valueOf(ItemCooldown.getInstance().pvpManager.isPvp());
        }
    }

    /**
     * Reports the selected category, the background alpha, and the class name and max cooldown of
     * the HolyWorld healing entry, joined by spaces. For example, "FunTime 120.0
     * CustomItemCooldown 400" after the edits in the first test.
     */
    public static class Loaded implements Callable<String> {
        @Override
        public String call() {
            Settings settings = ItemCooldown.getInstance().settings;
            AbstractItemCooldown healing = ItemsCategory.getCategoryFromList("HolyWorld").getItems().stream()
                    .filter(item -> item.getCustomName().equals("Исцелка")).findFirst().get();
            return settings.selectedCategory.getValue() + " " + settings.backgroundAlpha.getValue().floatValue()
                    + " " + healing.getClass().getSimpleName() + " " + healing.getMaxCooldown();
        }
    }

    /**
     * Parses the Cooldowns output into name to value. For example, "Пёрка=400" becomes Пёрка →
     * 400.
     */
    private static Map<String, Integer> cooldowns(Host host) {
        Map<String, Integer> cooldowns = new HashMap<>();
        for (String entry : ((String) host.run(Cooldowns.class.getName())).split("\n")) {
            // Splits on the last '=' so that the cooldown is always the text after it.
            int at = entry.lastIndexOf('=');
            cooldowns.put(entry.substring(0, at), Integer.parseInt(entry.substring(at + 1)));
        }
        return cooldowns;
    }

    private static String pvp(Host host) {
        return (String) host.run(Pvp.class.getName());
    }

    /**
     * Sleeps past the scheduler delay with 400 ms to spare, then renders one frame before state is
     * read, so work delayed by the scheduler has run.
     */
    private static void waitForScheduler(Host host) throws InterruptedException {
        Thread.sleep(SchedulerUtil.DELAY_MS + 400);
        host.frames(1);
    }

    /**
     * A null config launches with no file, so the mod starts from its defaults. Any other value is
     * written first and is what the mod loads.
     */
    private Host start(String config) throws Exception {
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/itemcooldown-v2.json"), config);
        }
        Host host = Launcher.start(dir);
        // Joins before returning, so every caller can send server lines straight away.
        host.send("join");
        return host;
    }

    /**
     * Finds an item object by category and custom name in the parsed config. It throws an
     * AssertionError naming the item when nothing matches, so a missing default fails the test.
     */
    private static JsonObject item(JsonObject config, String category, String name) {
        for (JsonElement c : config.getAsJsonArray("categoriesItems")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(category)) {
                for (JsonElement item : c.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("customName").getAsString().equals(name)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError(name);
    }

    @Test
    void firstStartWritesTheDefaultsAndASecondStartKeepsEditedValues() throws Exception {
        Path file = dir.resolve("config/itemcooldown-v2.json");
        // The first launch has no config file, and closing the host leaves the defaults written to
        // the file read below.
        try (Host host = Launcher.start(dir)) {
            assertTrue(host.isRunning());
        }
        JsonObject config = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
        List<String> names = new ArrayList<>();
        config.getAsJsonArray("categoriesItems").forEach(c -> names.add(c.getAsJsonObject().get("name").getAsString()));
        // The default categories must appear in this order.
        assertEquals(List.of("HolyWorld", "FunTime", "FakeTime", "Custom"), names);
        assertEquals("HolyWorld", config.get("selectedCategory").getAsString());
        assertEquals("ICONS", config.get("cooldownRenderType").getAsString());
        assertEquals(-150f, config.getAsJsonObject("cooldownListPos").get("y").getAsFloat());
        JsonObject healing = item(config, "HolyWorld", "Исцелка");
        assertEquals("CustomItemCooldown", healing.get("type").getAsString());
        assertEquals(200, healing.get("maxCooldown").getAsInt());
        assertEquals(HEALING, healing.get("nbt").getAsString());

        // Edits three values in the JSON and writes it back. The second launch must load all three
        // instead of the defaults.
        config.addProperty("selectedCategory", "FunTime");
        config.addProperty("backgroundAlpha", 120);
        healing.addProperty("maxCooldown", 400);
        Files.writeString(file, config.toString());
        try (Host host = Launcher.start(dir)) {
            assertEquals("FunTime 120.0 CustomItemCooldown 400", host.run(Loaded.class.getName()));
        }
        // After the second run the file still names FunTime, so the edited value is not
        // overwritten.
        assertEquals("FunTime", new JsonParser().parse(Files.readString(file)).getAsJsonObject().get("selectedCategory").getAsString());
    }

    @Test
    void serverCooldownStartsTheEntryOfThatItemWhichCountsDownAndEnds() throws Exception {
        try (Host host = start(null)) {
            host.send("cooldown minecraft:bow 100");
            // The bow has no entry in the default HolyWorld category, so no entry starts.
            assertTrue(cooldowns(host).values().stream().allMatch(c -> c == -1));

            host.send("cooldown minecraft:ender_pearl 400");
            assertEquals(400, cooldowns(host).get("Пёрка"));
            // A 400 cooldown loses one per tick: 400 − 100 ticks = 300. The frame lets the new
            // value be read.
            host.ticks(100);
            host.frames(1);
            assertEquals(300, cooldowns(host).get("Пёрка"));
            // 301 more ticks run past zero, and the entry reports -1 again.
            host.ticks(301);
            assertEquals(-1, cooldowns(host).get("Пёрка"));
        }
    }

    @Test
    void usingATrackedPotionThatASlotUpdateTakesAwayStartsItsCooldown() throws Exception {
        try (Host host = start(null)) {
            // Slot 36 holds the tracked potion. Slot 37 holds a potion without that NBT.
            host.send("slot 0 36 minecraft:potion 1 " + HEALING);
            host.send("slot 0 37 minecraft:potion 1");
            host.send("use");
            // The untracked potion turns into a bottle after the use, and nothing starts.
            host.send("slot 0 37 minecraft:glass_bottle 1");
            host.frames(1);
            assertEquals(-1, cooldowns(host).get("Исцелка"));

            // Only when the tracked potion's slot loses it does Исцелка start, at its max cooldown
            // of 200.
            host.send("slot 0 36 minecraft:glass_bottle 1");
            host.frames(1);
            assertEquals(200, cooldowns(host).get("Исцелка"));
        }
    }

    @Test
    void combatBossBarTurnsFightModeOnAndItsRemovalOffAfterTheDelay() throws Exception {
        try (Host host = start(null)) {
            host.send("bossbar add " + PVP_BAR + " Режим боя 30 сек.");
            assertEquals("true", pvp(host));
            host.send("bossbar remove " + PVP_BAR);
            host.frames(1);
            // Removing the bar does not end fight mode at once. It stays true until the scheduler
            // delay has passed.
            assertEquals("true", pvp(host));
            waitForScheduler(host);
            assertEquals("false", pvp(host));
        }
    }

    @Test
    void deathResetsThePendingUse() throws Exception {
        try (Host host = start(null)) {
            host.send("slot 0 36 minecraft:potion 1 " + HEALING);
            host.send("use");
            // Dying between the use and the slot update clears the pending use, so the bottle in
            // slot 36 starts nothing.
            host.send("health 0");
            host.send("slot 0 36 minecraft:glass_bottle 1");
            host.frames(1);
            assertEquals(-1, cooldowns(host).get("Исцелка"));
        }
    }

    @Test
    void fightModeFlagsDecideWhichCooldownsStartAndWhichEndWithFightMode() throws Exception {
        // Only selectedCategory is given, so FunTime's items are used.
        try (Host host = start("{\"selectedCategory\":\"FunTime\"}")) {
            host.send("cooldown minecraft:fire_charge 100");
            // Without fight mode, the fire charge cooldown is not set.
            assertEquals(-1, cooldowns(host).get("Огненный смерч"));

            host.send("bossbar add " + PVP_BAR + " PvP");
            host.send("cooldown minecraft:fire_charge 100");
            host.send("cooldown minecraft:chorus_fruit 100");
            // One tick with fight mode on, then one tick after it ends. Fire charge loses both
            // ticks (100 − 2 = 98). Chorus is reset when fight mode ends, giving -1.
            host.ticks(1);
            host.send("bossbar remove " + PVP_BAR);
            waitForScheduler(host);
            host.ticks(1);
            Map<String, Integer> cooldowns = cooldowns(host);
            assertEquals(98, cooldowns.get("Огненный смерч"));
            assertEquals(-1, cooldowns.get("Хорус"));
        }
    }

    @Test
    void leavingTheServerResetsOnlyItemsMarkedForIt() throws Exception {
        try (Host host = start(null)) {
            host.send("cooldown minecraft:ender_pearl 400");
            host.send("cooldown minecraft:prismarine_shard 400");
            // Leaving resets Пёрка to -1 but leaves Взрывная трапка at 400, untouched by the
            // leave.
            host.send("leave");
            Map<String, Integer> cooldowns = cooldowns(host);
            assertEquals(-1, cooldowns.get("Пёрка"));
            assertEquals(400, cooldowns.get("Взрывная трапка"));
        }
    }
}
