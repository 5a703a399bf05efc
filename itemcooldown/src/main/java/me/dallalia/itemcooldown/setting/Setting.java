/*
 * Holds one typed value under a key in the mod's JSON config, starting from the default. initValue
 * replaces the value by parsing a config element with ModConfig's Gson and the stored Type, and
 * save writes the current value back under configKey.
 */
package me.dallalia.itemcooldown.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import me.dallalia.itemcooldown.config.ModConfig;

public class Setting<T> {
    private final String configKey;
    private final Type type;
    private final T defaultValue;
    private T value;

    /**
     * Taking a Type rather than a Class lets generic values parse with their type arguments.
     */
    public Setting(String configKey, Type type, T defaultValue) {
        this.configKey = configKey;
        this.type = type;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public void initValue(JsonElement element) {
        this.value = ModConfig.ITEMCOOLDOWN_GSON.fromJson(element, type);
    }

    /**
     * Writes only this key back; the other keys in the file are kept.
     */
    public void save() {
        // With no config file yet, saving starts from an empty object, so the first save writes a
        // file that holds only this key.
        JsonObject config = ModConfig.CONFIG_FILE.exists() ? ModConfig.loadConfig(ModConfig.CONFIG_FILE) : new JsonObject();
        config.add(configKey, ModConfig.ITEMCOOLDOWN_GSON.toJsonTree(value, type));
        ModConfig.saveConfig(config, ModConfig.CONFIG_FILE);
    }

    public String getConfigKey() {
        return configKey;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
