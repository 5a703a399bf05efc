// Stand-in for Minecraft's DefaultedRegistry (net.minecraft.class_2348): a registry answering its default entry for unknown ids.
package net.minecraft;


public class class_2348<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId) {
        this.defaultId = new class_2960(defaultId);
    }

    @Override
    public T method_10223(class_2960 id) {
        T entry = byId.get(id);
        return entry != null ? entry : byId.get(defaultId);
    }

    @Override
    public class_2960 method_10221(T entry) {
        class_2960 id = ids.get(entry);
        return id != null ? id : defaultId;
    }
}
