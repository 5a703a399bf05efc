/*
 * Stores a stack in JSON as one string, the registry key of its item, and rebuilds a stack from
 * that key on load; anything else in the stack is not written, so it does not survive a round
 * trip.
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

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ItemStackTypeAdapter implements JsonDeserializer<class_1799>, JsonSerializer<class_1799> {

    @Override
    public class_1799 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString throws for a JSON object, so the stored value must be a plain string.
        return class_2378.field_11142.method_10223(new class_2960(json.getAsString()))
                .method_7854();
    }

    @Override
    public JsonElement serialize(class_1799 src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(class_2378.field_11142.method_10221(src.method_7909()).toString());
    }
}
