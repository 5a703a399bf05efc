/*
 * Serves the highlight colours for three items from a JSON file in the game's config folder. The
 * first get() either parses that file or, when it is absent, builds one Entry per TrackedItem from
 * the item's built-in colour and writes it out. Later calls return the same cached Root, so every
 * caller sees changes made to it.
 */
package ru.garledex.highlightitems.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class HighlightConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until the first get(); after that it holds whatever the file or the defaults produced.
     */
    private static Root root;

    public enum TrackedItem {
        ENDER_PEARL(class_1802.field_8634, 255, 0, 255),
        GOLDEN_APPLE(class_1802.field_8463, 255, 215, 0),
        ENCHANTED_GOLDEN_APPLE(class_1802.field_8367, 255, 85, 0);

        public final class_1792 item;
        private final int r, g, b;

        TrackedItem(class_1792 item, int r, int g, int b) {
            this.item = item;
            this.r = r;
            this.g = g;
            this.b = b;
        }
    }

    public static class Entry {
        public boolean enabled = true;
        /**
         * Components run 0..255; with a=128 and ENDER_PEARL's 255, 0, 255 the colour comes out as
         * ARGB hex 80ff00ff.
         */
        public int a = 128, r, g, b;
    }

    public static class Root {
        public int alpha = 128, colorR = 255, colorG = 255, colorB = 255;
        public Map<TrackedItem, Entry> items = new LinkedHashMap<>();
    }

    /**
     * Loads the settings on first use; a missing file is written with the defaults.
     */
    public static Root get() {
        if (root != null) return root;
        File file = new File(FabricLoader.getInstance().getConfigDir().toFile(), "highlightitems.json");
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // An existing file is used as it stands: items missing from it get no entry, and
                // no defaults are merged in.
                return root = GSON.fromJson(reader, Root.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        root = new Root();
        for (TrackedItem t : TrackedItem.values()) {
            Entry e = new Entry();
            e.r = t.r;
            e.g = t.g;
            e.b = t.b;
            root.items.put(t, e);
        }
        // Creates the config folder first so the FileWriter can open the file; read and write
        // failures both surface as RuntimeException.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(root, writer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return root;
    }
}
