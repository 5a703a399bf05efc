/*
 * Static array helper that cannot be instantiated.
 */
package allevan;

public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static int length(Object[] array) {
        // A null array throws NullPointerException here.
        return array.length;
    }
}
