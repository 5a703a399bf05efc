// Stand-in for Minecraft's Identifier (net.minecraft.class_2960): namespace and path, "minecraft" when none is given.
package net.minecraft;


public class class_2960 {
    private final String namespace;
    private final String path;

    public class_2960(String id) {
        // Unlike Minecraft, there is no character validation, and a leading colon leaves an empty
        // namespace instead of minecraft.
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = colon < 0 ? id : id.substring(colon + 1);
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
