// Stand-in for Minecraft's StringNbtReader (net.minecraft.class_2522): parses SNBT into a CompoundTag (compounds, lists, quoted/plain strings, numbers with b/s/L/f/d suffixes).
package net.minecraft;


import java.util.ArrayList;
import java.util.List;

public class class_2522 {
    private final String s;
    private int pos;

    private class_2522(String s) {
        this.s = s;
    }

    /**
     * Errors come as IllegalArgumentException here, where Minecraft's reader throws a checked
     * CommandSyntaxException.
     */
    public static class_2487 method_10718(String snbt) {
        class_2522 reader = new class_2522(snbt);
        class_2487 tag = reader.compound();
        reader.skip();
        if (reader.pos != snbt.length()) throw reader.error("trailing data");
        return tag;
    }

    private class_2487 compound() {
        expect('{');
        class_2487 tag = new class_2487();
        skip();
        if (peek() == '}') { pos++; return tag; }
        do {
            skip();
            String key = peek() == '"' || peek() == '\'' ? quoted() : plain();
            skip();
            expect(':');
            tag.tags.put(key, value());
            skip();
        } while (accept(','));
        expect('}');
        return tag;
    }

    private Object value() {
        skip();
        char c = peek();
        if (c == '{') return compound();
        if (c == '"' || c == '\'') return quoted();
        // Any list is read as a plain list of mixed values; Minecraft's reader also takes typed
        // arrays such as [I;1,2] and rejects lists whose elements differ in type.
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            skip();
            if (peek() == ']') { pos++; return list; }
            do list.add(value()); while (accept(','));
            expect(']');
            return list;
        }
        String word = plain();
        if (word.isEmpty()) throw error("value expected");
        char last = Character.toLowerCase(word.charAt(word.length() - 1));
        String num = word.substring(0, word.length() - 1);
        try {
            if (word.matches("[-+]?\\d+")) return Integer.parseInt(word);
            if (word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return Double.parseDouble(word);
            switch (last) {
                case 'b': return Byte.parseByte(num);
                case 's': return Short.parseShort(num);
                case 'l': return Long.parseLong(num);
                case 'f': return Float.parseFloat(num);
                case 'd': return Double.parseDouble(num);
                default:
            }
        } catch (NumberFormatException e) {
            // not a number: a plain string
        }
        // Only lower-case true and false become bytes here; Minecraft matches them ignoring case.
        if (word.equals("true")) return (byte) 1;
        if (word.equals("false")) return (byte) 0;
        return word;
    }

    private String quoted() {
        char q = s.charAt(pos++);
        StringBuilder out = new StringBuilder();
        while (pos < s.length() && s.charAt(pos) != q) {
            char c = s.charAt(pos++);
            out.append(c == '\\' && pos < s.length() ? s.charAt(pos++) : c);
        }
        expect(q);
        return out.toString();
    }

    private String plain() {
        int start = pos;
        while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "_-.+".indexOf(s.charAt(pos)) >= 0)) pos++;
        return s.substring(start, pos);
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private char peek() {
        return pos < s.length() ? s.charAt(pos) : 0;
    }

    private boolean accept(char c) {
        skip();
        if (peek() != c) return false;
        pos++;
        return true;
    }

    private void expect(char c) {
        if (!accept(c)) throw error("'" + c + "' expected");
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at " + pos + " in " + s);
    }
}
