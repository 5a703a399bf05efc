/*
 * Holds the single Gson setup used for the config file and two helpers that read and write that
 * file as a raw JsonObject. The Gson instance pretty-prints, converts the two game types through
 * their own adapters, skips every field without @Expose, and handles AbstractItemCooldown through
 * a runtime-type factory with two registered subtypes. Both helpers turn any failure into an
 * unchecked RuntimeException.
 */
package me.dallalia.itemcooldown.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import me.dallalia.itemcooldown.config.adapter.ItemStackTypeAdapter;
import me.dallalia.itemcooldown.config.adapter.NbtCompoundTypeAdapter;
import me.dallalia.itemcooldown.config.adapter.RuntimeTypeAdapterFactory;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.CustomItemCooldown;
import me.dallalia.itemcooldown.item.VanillaItemCooldown;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ModConfig {

    /**
     * Lives in Fabric's config directory; both helpers take a File argument, so callers choose
     * whether to use it.
     */
    public static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(),
            "itemcooldown-v2.json");

    public static final Gson ITEMCOOLDOWN_GSON = new GsonBuilder()
            .setPrettyPrinting()
            .registerTypeAdapter(class_2487.class, new NbtCompoundTypeAdapter())
            .registerTypeAdapter(class_1799.class, new ItemStackTypeAdapter())
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory.of(AbstractItemCooldown.class)
                            .registerSubtype(VanillaItemCooldown.class)
                            .registerSubtype(CustomItemCooldown.class)
            )
            .create();

    public static JsonObject loadConfig(File configFile) {
        // A missing or unreadable file throws here rather than returning an empty object.
        try (FileReader fileReader = new FileReader(configFile)) {
            return ModConfig.ITEMCOOLDOWN_GSON.fromJson(fileReader, JsonObject.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void saveConfig(JsonObject object, File configFile) {
        try (FileWriter fileWriter = new FileWriter(configFile)) {
            ITEMCOOLDOWN_GSON.toJson(object, fileWriter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
