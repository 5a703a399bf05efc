package allevan;

import java.util.Arrays;

/**
 * Stand-in for the hidden-string table. The callers hand it encoded byte arrays; it decodes none of them and
 * returns an opaque token made from its arguments, never text. Code comparing with or parsing such a token
 * therefore never matches.
 */
public final class StringTable {
    private StringTable() {
    }

    public static Object decode(byte[] data, int key) {
        return "#" + Integer.toHexString(Arrays.hashCode(data)) + ":" + Integer.toHexString(key);
    }

    public static Object mudilla(byte[] data, int key) {
        return decode(data, key);
    }

    public static Object decrypt(byte[] data, int key) {
        return decode(data, key);
    }
}
