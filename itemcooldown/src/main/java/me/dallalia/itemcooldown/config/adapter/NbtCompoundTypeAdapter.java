/*
 * Lets Gson keep NBT compounds as JSON strings: serialize writes the compound's toString() text,
 * and deserialize parses that text back with class_2522.method_10718.
 */
package me.dallalia.itemcooldown.config.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.class_2487;
import net.minecraft.class_2522;

/**
 * A compound is stored as its SNBT string.
 */
public class NbtCompoundTypeAdapter implements JsonDeserializer<class_2487>, JsonSerializer<class_2487> {

    @Override
    public class_2487 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON primitive, because getAsString is called on it directly.
        return class_2522.method_10718(json.getAsString());
    }

    @Override
    public JsonElement serialize(class_2487 src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
