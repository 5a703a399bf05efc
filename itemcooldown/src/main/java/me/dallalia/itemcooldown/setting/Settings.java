/*
 * Holds the mod's persisted settings and loads them from the JSON config. Each field is built
 * through register, which appends it to settingsList in declaration order. initSettings walks that
 * list, fills any missing key with the default serialised by ITEMCOOLDOWN_GSON, re-parses the
 * element and passes it to initValue, then saves the merged object. Types supplies the generic
 * types each Setting is built with.
 */
package me.dallalia.itemcooldown.setting;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.dallalia.itemcooldown.category.Categories;
import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.config.ModConfig;
import me.dallalia.itemcooldown.enums.CooldownRenderType;
import me.dallalia.itemcooldown.setting.data.Position;

public class Settings {
    /**
     * This must be declared above the setting fields, because field initialisers run in order and
     * register adds to this list.
     */
    public List<Setting<?>> settingsList = new ArrayList<>();

    public Setting<List<ItemsCategory>> items = register(new Setting<>("categoriesItems", Types.CATEGORIES, Categories.CATEGORIES));
    public Setting<Number> backgroundAlpha = register(new Setting<>("backgroundAlpha", Types.NUMBER, 255f));
    public Setting<String> selectedCategory = register(new Setting<>("selectedCategory", Types.STRING, Categories.HOLYWORLD.getName()));
    public Setting<Boolean> enabled = register(new Setting<>("enabled", Types.BOOLEAN, true));
    public Setting<Boolean> alignment = register(new Setting<>("alignment", Types.BOOLEAN, true));
    public Setting<Number> indent = register(new Setting<>("indent", Types.NUMBER, 1.5f));
    public Setting<CooldownRenderType> cooldownRenderType = register(new Setting<>("cooldownRenderType", Types.COOLDOWN_RENDER_TYPE, CooldownRenderType.ICONS));
    public Setting<Position> cooldownListPos = register(new Setting<>("cooldownListPos", Types.POSITION, new Position(100, -150)));

    public void initSettings() {
        // With no config file, a fresh object is used, so every default gets written on save.
        JsonObject config = ModConfig.CONFIG_FILE.exists() ? ModConfig.loadConfig(ModConfig.CONFIG_FILE) : new JsonObject();
        for (Setting<?> setting : this.settingsList) {
            String configKey = setting.getConfigKey();
            if (!config.has(configKey))
                config.add(configKey, ModConfig.ITEMCOOLDOWN_GSON.toJsonTree(setting.getDefaultValue()));
            // Re-parsing the element's string form gives initValue a new tree rather than the node
            // held in config.
            JsonElement element = new JsonParser().parse(config.get(configKey).toString());
            setting.initValue(element);
        }
        // Saving after the loop persists the added defaults, and keys no setting reads are written
        // back unchanged.
        ModConfig.saveConfig(config, ModConfig.CONFIG_FILE);
    }

    private <T extends Setting<?>> T register(T setting) {
        this.settingsList.add(setting);
        return setting;
    }

    public static class Types {
        /**
         * Anonymous TypeToken subclasses keep the generic argument, so CATEGORIES carries
         * List<ItemsCategory> rather than a raw List.
         */
        public static final Type CATEGORIES = new TypeToken<List<ItemsCategory>>() {}.getType();
        public static final Type NUMBER = new TypeToken<Number>() {}.getType();
        public static final Type STRING = new TypeToken<String>() {}.getType();
        public static final Type BOOLEAN = new TypeToken<Boolean>() {}.getType();
        public static final Type COOLDOWN_RENDER_TYPE = new TypeToken<CooldownRenderType>() {}.getType();
        public static final Type POSITION = new TypeToken<Position>() {}.getType();
    }
}
