// Stand-in for Minecraft's Registry (net.minecraft.class_2378): the item registry, id <-> entry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public static final class_2348<class_1792> field_11142 = new class_2348<>("air");
    public static final class_2378<class_3414> field_11156 = new class_2378<>();
    // Loading the Items registers them, so a lookup never comes before them (the game bootstraps its registries first).
    private static final class_1792 ITEMS = class_1802.field_8162;

    protected final Map<class_2960, T> byId = new LinkedHashMap<>();
    protected final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <T> T method_10230(class_2378<? super T> registry, String id, T entry) {
        registry.byId.put(new class_2960(id), entry);
        registry.ids.put(entry, new class_2960(id));
        return entry;
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }
}
