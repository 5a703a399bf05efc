// Stand-in for Minecraft's CompoundTag (net.minecraft.class_2487): named values (numbers, strings, lists, compounds) with SNBT toString; class_2522 parses SNBT.
package net.minecraft;


import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_2487 {
    /**
     * Keys stay sorted here, so toString always lists them in key order; Minecraft's compound
     * keeps a hash map and lists them in its order.
     */
    final Map<String, Object> tags = new TreeMap<>();

    public void method_10551(String key) {
        tags.remove(key);
    }

    public class_2487 method_10553() {
        return class_2522.method_10718(toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 && ((class_2487) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            if (out.length() > 1) out.append(',');
            out.append(e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : quote(e.getKey())).append(':');
            write(out, e.getValue());
        }
        return out.append('}').toString();
    }

    static void write(StringBuilder out, Object value) {
        if (value instanceof String) out.append(quote((String) value));
        else if (value instanceof Byte) out.append(value).append('b');
        else if (value instanceof Short) out.append(value).append('s');
        else if (value instanceof Long) out.append(value).append('L');
        else if (value instanceof Float) out.append(value).append('f');
        else if (value instanceof Double) out.append(value).append('d');
        else if (value instanceof List) {
            out.append('[');
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) out.append(',');
                write(out, list.get(i));
            }
            out.append(']');
        } else out.append(value);
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
