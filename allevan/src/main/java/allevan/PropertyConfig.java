package allevan;

import java.security.AccessController;

/**
 * Small internal helper for reading JVM properties with consistent parsing and logging.
 */
public final class PropertyConfig {
    private static final Logger logger = LoggerFactory.getInstance(PropertyConfig.class);

    /**
     * Read an int property, returning the default if missing or invalid.
     *
     * @param key the property key.
     * @param defaultValue fallback when the property is absent or unparsable.
     * @return the parsed or default value.
     */
    public static int getInt(final String key, final int defaultValue) {
        return getIntInternal(key, defaultValue);
    }

    /**
     * Whitespace is trimmed first because parseInt rejects it. An empty, non-numeric or
     * out-of-range value such as 2147483648 falls back to the default with a warning.
     */
    private static int getIntInternal(final String key, final int defaultValue) {
        final String value = getRaw(key);
        if (value == null) {
            return defaultValue;
        }
        final String trimmed = value.trim();
        try {
            return Integer.parseInt(trimmed);
        } catch (final Exception ignored) {
            logger.warn((String) StringTable.mudilla(new byte[]{-32, -16, -8, 124, -66, -33, -17, 119, 59, 29, 14, 7,
                    3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 81), key, trimmed, defaultValue);
            return defaultValue;
        }
    }

    /**
     * Read a long property, returning the default if missing or invalid.
     *
     * @param key the property key.
     * @param defaultValue fallback when the property is absent or unparsable.
     * @return the parsed or default value.
     */
    public static long getLong(final String key, final long defaultValue) {
        return getLongInternal(key, defaultValue);
    }

    /**
     * Same rules as the int reader, but with the range of long: 2147483648 parses, while
     * 9223372036854775808 falls back to the default with a warning.
     */
    private static long getLongInternal(final String key, final long defaultValue) {
        final String value = getRaw(key);
        if (value == null) {
            return defaultValue;
        }
        final String trimmed = value.trim();
        try {
            return Long.parseLong(trimmed);
        } catch (final Exception ignored) {
            logger.warn((String) StringTable.mudilla(new byte[]{-68, -34, -17, -9, 123, 61, -98, 79, -89, 83, 41, 20,
                    10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 86), key, trimmed, defaultValue);
            return defaultValue;
        }
    }

    /**
     * Read a boolean property, returning the default if missing or invalid.
     *
     * @param key the property key.
     * @param defaultValue fallback when the property is absent or unparsable.
     * @return the parsed or default value.
     */
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getBooleanInternal(key, defaultValue);
    }

    /**
     * Case and surrounding whitespace are ignored. A blank value returns the default silently.
     * Only a non-blank value that matches none of the six accepted spellings is logged.
     */
    private static boolean getBooleanInternal(final String key, final boolean defaultValue) {
        final String value = getRaw(key);
        if (value == null) {
            return defaultValue;
        }
        final String trimmed = value.trim().toLowerCase();
        if (trimmed.isEmpty()) {
            return defaultValue;
        }
        if (((String) StringTable.mudilla(new byte[]{-26, -13, -7, 124, 62, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4)).equals(trimmed)
                || ((String) StringTable.mudilla(new byte[]{-38, 109, 54, 27, -115, -58, 99, -79, 88, 44, 22, 11, 5,
                2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3)).equals(trimmed)
                || ((String) StringTable.mudilla(new byte[]{-95, -48, 104, -76, 90, -83, 86, 43, -107, 74, 37, 18, 9,
                4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)).equals(trimmed)) {
            return true;
        }
        if (((String) StringTable.mudilla(new byte[]{120, 60, 30, -113, -57, -29, -15, 120, 60, 30, 15, 7, 3, 1, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 5)).equals(trimmed)
                || ((String) StringTable.mudilla(new byte[]{-14, 121, -68, 94, -81, -41, 107, 53, 26, 13, 6, 3, 1, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2)).equals(trimmed)
                || ((String) StringTable.mudilla(new byte[]{-44, 106, 53, 26, -115, 70, 35, 17, -120, 68, 34, 17, 8,
                4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)).equals(trimmed)) {
            return false;
        }
        logger.warn((String) StringTable.mudilla(new byte[]{-10, -5, -3, 126, 63, 31, -113, 71, 35, 17, 8, 4, 2, 1,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 81), key, trimmed, defaultValue);
        return defaultValue;
    }

    /**
     * Return a raw property value, or null if not set.
     *
     * @param key the property key.
     * @return the property value, or null.
     */
    public static String get(final String key) {
        return getRaw(key);
    }

    /**
     * Return a raw property value or a provided default.
     *
     * @param key the property key.
     * @param defaultValue fallback value when the property is absent.
     * @return the property value, or the default.
     */
    public static String get(final String key, final String defaultValue) {
        return getWithDefault(key, defaultValue);
    }

    /**
     * Return whether a property is present.
     *
     * @param key the property key.
     * @return true if the property is defined.
     */
    public static boolean contains(final String key) {
        return containsInternal(key);
    }

    /**
     * An empty-string value still counts as present.
     */
    private static boolean containsInternal(final String key) {
        return getRaw(key) != null;
    }

    /**
     * Passing null as the default makes null mean either unset or unreadable. Every reader relies
     * on that.
     */
    private static String getRaw(final String key) {
        return get(key, null);
    }

    /**
     * An empty-string value is returned as is and is not replaced by the default.
     */
    private static String getWithDefault(final String key, final String defaultValue) {
        Checks.checkNonEmpty(key, (String) StringTable.mudilla(new byte[]{-98, -49, -25, 115, 57, -100, 78, 39,
                -109, 73, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3));
        String value = null;
        try {
            // Under a security manager the read goes through doPrivileged, so it is checked
            // against this class's permissions rather than every caller's.
            if (System.getSecurityManager() == null) {
                value = System.getProperty(key);
            } else {
                value = AccessController.doPrivileged(new SystemPropertyAction(key));
            }
        } catch (final SecurityException e) {
            // A denied read is logged and treated as unset, so callers get the default instead of
            // an exception.
            logger.warn((String) StringTable.mudilla(new byte[]{104, -76, 90, -83, -42, -21, 117, 58, -99, 78, 39,
                    19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 71), key, e);
        }
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    private PropertyConfig() {
    }
}
