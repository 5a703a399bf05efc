/*
 * Exercises the settings screens and the HUD. Each test starts the game with start, which joins
 * and settles, then opens the settings with the delete key and drives widgets by their field
 * paths. A click asks ScreenProbe for a widget's centre and the scale, turns them into window
 * pixels, clicks, and settles. Every action is therefore followed by eight frames in which
 * animations finish before state is read. The shared host field is set only by start, so every
 * helper needs start to have run. The probe command travels in a JVM-wide system property that is
 * set before each run.
 */
package me.dallalia.itemcooldown.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.launch.Host;
import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The settings screens and the HUD as the program opens them: keys and mouse go through the
 * window's callbacks, server lines through the host, and ScreenProbe reads the result in the game.
 */
class ScreenJobsTest {
    /**
     * GLFW key codes.
     */
    private static final int DELETE = 261, ESCAPE = 256, BACKSPACE = 259;

    @TempDir
    Path dir;

    /**
     * Set by start. The helpers below all send through it.
     */
    private Host host;

    /**
     * The property must be set before host.run, because ScreenProbe reads its command from it
     * inside the game.
     */
    private Object probe(String command) {
        System.setProperty("itemcooldown.probe", command);
        return host.run(ScreenProbe.class.getName());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> state() {
        return (Map<String, Object>) probe("state");
    }

    /** Frames with the frame-rate counter at 0, so every animation step finishes in one frame. */
    private void settle() {
        for (int i = 0; i < 8; i++) {
            probe("fps0");
            host.frames(1);
        }
    }

    /** Clicks the middle of the widget at this path from the open screen. */
    private void click(String path) {
        // The probe returns the centre in scaled units, and the scale turns it into window pixels.
        // The assert keeps the click inside the 854×480 window, so a widget laid out off screen
        // fails with its path.
        double[] at = (double[]) probe("at " + path);
        double scale = (double) probe("scale");
        assertTrue(at[0] * scale >= 0 && at[0] * scale < 854 && at[1] * scale >= 0 && at[1] * scale < 480, path + " lies outside the window");
        host.click(at[0] * scale, at[1] * scale, 0);
        settle();
    }

    private void scrollDown(String path) {
        double[] at = (double[]) probe("at " + path);
        double scale = (double) probe("scale");
        // The mouse is moved over the widget first, so the scroll goes to it. A negative amount
        // scrolls down.
        host.moveMouse(at[0] * scale, at[1] * scale);
        host.scroll(-10);
        settle();
    }

    /** Presses at (x, y), drags to (toX, toY) and releases, in scaled screen coordinates. */
    private void drag(double x, double y, double toX, double toY) {
        double scale = (double) probe("scale");
        host.moveMouse(x * scale, y * scale);
        // Button 0 is pressed with action 1 and released with action 0. The move in between makes
        // it a drag.
        host.mouseButton(0, 1);
        host.moveMouse(toX * scale, toY * scale);
        host.mouseButton(0, 0);
        settle();
    }

    private Host start() {
        host = Launcher.start(dir);
        host.send("join");
        settle();
        return host;
    }

    private void openSettings() {
        // The settings screen is only checked after a tick, as the first test does.
        host.press(DELETE);
        host.ticks(1);
        settle();
    }

    @Test
    void deleteKeyAndModMenuOpenTheSettingsScreen() {
        try (Host h = start()) {
            h.press(DELETE);
            h.ticks(1);
            // The same screen class opens from the key and from the mod menu line.
            assertEquals(MainScreen.class.getName(), h.screen());
            h.press(ESCAPE);
            assertNull(h.screen());
            h.send("modmenu itemcooldown");
            assertEquals(MainScreen.class.getName(), h.screen());
        }
    }

    @Test
    void categoryIsCreatedRefusedWhenDuplicateSelectedAndRemoved() {
        try (Host h = start()) {
            openSettings();
            // widgets: 2 add category, 5 categories, 6 name field, 7 save
            click("widgets2");
            click("widgets6");
            h.type("PvP");
            click("widgets7");
            Map<String, Object> state = state();
            assertEquals(List.of("HolyWorld", "FunTime", "FakeTime", "Custom", "PvP"), state.get("categories"));
            assertEquals("PvP", state.get("selected"));

            click("widgets2");
            click("widgets6");
            h.type("pvp");
            // "pvp" differs from the existing "PvP" only in case, yet the name field turns red
            // (0xFF0000).
            assertEquals(0xFF0000, state().get("fieldColor"));
            click("widgets7");
            // Saving the duplicate is refused, and the count stays at 5.
            assertEquals(5, ((List<?>) state().get("categories")).size());
            click("widgets8");

            // the dropdown: entry 0 is the selection, then one entry per category
            click("categories.entries0");
            // Entry 1 is the first category, HolyWorld.
            click("categories.entries1");
            assertEquals("HolyWorld", state().get("selected"));

            click("categories.entries0");
            scrollDown("categories");
            // Entry 5 is the fifth category, PvP. Its option button removes it.
            click("categories.entries5.option.button");
            assertEquals(List.of("HolyWorld", "FunTime", "FakeTime", "Custom"), state().get("categories"));
        }
    }

    /**
     * One row of ScreenProbe's item list: name|max cooldown|four flags|visible|x|y|animation.
     */
    private String item(int index) {
        return ((List<?>) state().get("items")).get(index).toString();
    }

    /** The first item's name, max cooldown, four flags and visibility. */
    private String firstItem() {
        // Keeps the first seven fields and drops x, y and the animation value.
        return String.join("|", Arrays.copyOf(item(0).split("\\|"), 7));
    }

    @Test
    void heldItemIsAddedEditedHiddenAndRemoved() {
        try (Host h = start()) {
            probe("set category Custom");
            h.send("slot 0 36 minecraft:ender_pearl 1");
            openSettings();
            click("categories.entries0.option.button");
            assertEquals("CreateItemCooldownMenu", state().get("menu"));
            // menu widgets: 0 name, 1 max cooldown (s), 2 type, 3-6 flags, 7 save
            click("menu.widgets0");
            // One backspace per character of the default name empties the field.
            for (int i = 0; i < "Название".length(); i++) h.press(BACKSPACE);
            h.type("Pearl");
            click("menu.widgets1");
            h.press(BACKSPACE);
            // The field takes seconds. 15 s is stored as 300, i.e. 20 per second.
            h.type("15");
            click("menu.widgets7");
            assertEquals("none", state().get("menu"));
            assertEquals("Pearl|300|true|false|false|false|true", firstItem());

            click("itemsList.entries0.settingButton");
            assertEquals("EditItemCooldownMenu", state().get("menu"));
            click("menu.widgets0");
            h.type("X");
            // Widget 5 is the third flag, which lands in the fifth field of the row (false →
            // true).
            click("menu.widgets5");
            click("menu.widgets7");
            assertEquals("PearlX|300|true|false|true|false|true", firstItem());

            click("itemsList.entries0.visibleButton");
            assertEquals("PearlX|300|true|false|true|false|false", firstItem());
            click("itemsList.entries0.removeButton");
            assertTrue(((List<?>) state().get("items")).isEmpty());
        }
    }

    @Test
    void atTheAutomaticScaleTheSettingsPanelFitsTheWindow() {
        // Scale 0 is the automatic one. The finally puts back 1, because system properties outlive
        // this test in the JVM.
        System.setProperty("guiScale", "0");
        try (Host h = start()) {
            // 427x240 scaled: the eighth item, the last one the list shows, can be clicked
            openSettings();
            click("itemsList.entries7.visibleButton");
            // Field 6 is visibility, which the click turned off.
            assertEquals("false", item(7).split("\\|")[6]);
        } finally {
            System.setProperty("guiScale", "1");
        }
    }

    @Test
    void positionScreenDragsAndSnapsIconsSwitchesToListAndSetsSliders() {
        try (Host h = start()) {
            probe("icons");
            openSettings();
            click("widgets3");
            assertEquals(PositionScreen.class.getName(), h.screen());
            // 854x480 scaled, centre (427, 240): icon A (-100, -50) is drawn at (327, 190).
            // Dropped 1 past B's right side plus the 1.5 indent, it snaps to it.
            drag(332, 195, 427 + 34.5 + 5, 240 - 48 + 5);
            assertTrue(item(0).contains("|33.5|-50.0|"));

            // widgets: 0 alpha slider, 1 render types, 2 snapping toggle, 3 indent slider
            click("widgets1.entries0");
            scrollDown("widgets1");
            click("widgets1.entries2");
            assertEquals("LIST", state().get("renderType"));

            // the list at (100, -150) is drawn at (527, 90)
            drag(532, 95, 432, 195);
            // Clicking each slider's middle sets alpha to 127.5, half of 255, and indent to 4.0.
            click("widgets0");
            click("widgets3");
            h.press(ESCAPE);
            Map<String, Object> state = state();
            assertEquals("0.0,-50.0", state.get("listPos"));
            assertEquals(127.5f, state.get("alpha"));
            assertEquals(4.0f, state.get("indent"));
            assertEquals(MainScreen.class.getName(), h.screen());
        }
    }

    @Test
    void hudShowsRunningCooldownsAsIconsAndAsListAndNothingWhenDisabled() {
        try (Host h = start()) {
            // HolyWorld, selected by default: item 0 enchanted golden apple, item 1 golden apple
            h.send("cooldown minecraft:golden_apple 100");
            settle();
            // Only the golden apple (item 1) runs, so its animation is at 1 and the enchanted
            // apple's is at 0.
            assertTrue(item(1).endsWith("|1.0"));
            assertTrue(item(0).endsWith("|0.0"));

            probe("set renderType LIST");
            settle();
            // list state: x, y, height (23 + 17 per row), open animation
            assertEquals("100.0,-150.0,40.0,1.0", state().get("list"));

            openSettings();
            // On the main screen, widget 0 switches the HUD off.
            click("widgets0");
            h.press(ESCAPE);
            settle();
            assertFalse((Boolean) state().get("enabled"));
            // The list's animation has closed to 0.
            assertTrue(state().get("list").toString().endsWith(",0.0"));
            // a gradient rectangle leaves no shader bound for what is drawn after it
            assertEquals(0, probe("gradient"));
        }
    }

    @Test
    void closingTheScreensSavesSettingsAndTheNextStartShowsThem() throws Exception {
        try (Host h = start()) {
            openSettings();
            // Switches the HUD off, opens the position screen, and sets alpha there. The two
            // escapes close both screens, and the file is read after that.
            click("widgets0");
            click("widgets3");
            click("widgets0");
            h.press(ESCAPE);
            h.press(ESCAPE);
            String saved = Files.readString(dir.resolve("config/itemcooldown-v2.json"));
            assertTrue(saved.contains("\"enabled\": false"), saved);
            assertTrue(saved.contains("\"backgroundAlpha\": 127.5"), saved);
        }
        // A second start in the same directory must load the saved values.
        try (Host h = start()) {
            Map<String, Object> state = state();
            assertFalse((Boolean) state.get("enabled"));
            assertEquals(127.5f, state.get("alpha"));
        }
    }

    @Test
    void itemFormMarksNonNumericCooldownAndAddsNoCustomItemWithoutNbt() {
        try (Host h = start()) {
            probe("set category Custom");
            h.send("slot 0 36 minecraft:ender_pearl 1");
            openSettings();
            click("categories.entries0.option.button");
            click("menu.widgets1");
            // "a" makes the field non-numeric. It turns red and the form's cooldown stays 0.
            h.type("a");
            assertEquals("java.awt.Color[r=255,g=0,b=0]", probe("get menu.widgets1.textColor"));
            assertEquals("0", probe("get menu.maxCooldown"));
            // Widget 2 changes the item type to CUSTOM.
            click("menu.widgets2");
            assertEquals("CUSTOM", probe("get menu.itemType"));
            // A held ender pearl carries no NBT, so saving a custom item closes the menu and adds
            // nothing.
            click("menu.widgets7");
            assertEquals("none", state().get("menu"));
            assertTrue(((List<?>) state().get("items")).isEmpty());
        }
    }

    @Test
    void removingTheSelectedCategorySelectsTheFirstOne() {
        try (Host h = start()) {
            probe("set category Custom");
            openSettings();
            click("categories.entries0");
            scrollDown("categories");
            // Entry 4 is Custom, the fourth category and the selected one. Removing it falls back
            // to the first.
            click("categories.entries4.option.button");
            assertEquals(List.of("HolyWorld", "FunTime", "FakeTime"), state().get("categories"));
            assertEquals("HolyWorld", state().get("selected"));
        }
    }

    @Test
    void finishedCooldownLeavesTheListOnceItsRowHasFaded() {
        try (Host h = start()) {
            probe("set renderType LIST");
            h.send("cooldown minecraft:golden_apple 2");
            settle();
            // One running row gives 23 + 17 = 40.
            assertTrue(state().get("list").toString().contains(",40.0,"));
            // The 2-tick cooldown has ended and its row fades during the settle. The next tick
            // removes it, leaving the empty height of 23.
            h.ticks(3);
            settle();
            h.ticks(1);
            settle();
            assertTrue(state().get("list").toString().contains(",23.0,"));
        }
    }

    @Test
    void draggedIconStaysOnScreenAndIndentSliderFollowsSnapping() {
        try (Host h = start()) {
            probe("icons");
            openSettings();
            click("widgets3");
            // Grabbed 5 into A (drawn at 327) and released at x 2, so its corner would fall at -3.
            // It is kept at 0, which is -427 from centre.
            drag(332, 195, 2, 195);
            assertTrue(item(0).contains("|-427.0|-50.0|"));

            // Turning snapping off deactivates the indent slider, so a click there leaves indent
            // at 1.5.
            click("widgets2");
            assertEquals("false", probe("get widgets3.active"));
            click("widgets3");
            assertEquals(1.5f, state().get("indent"));
        }
    }
}
