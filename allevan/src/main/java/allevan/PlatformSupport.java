/*
 * The reflective probe runs once, when the class initializes, and hasUnsafe then only returns the
 * stored answer.
 */
package allevan;

import java.lang.reflect.Field;

/**
 * Answers whether sun.misc.Unsafe can be reached on this platform.
 */
public final class PlatformSupport {

	private static final boolean UNSAFE = findUnsafe();

	private PlatformSupport() {
	}

	public static boolean hasUnsafe() {
		return UNSAFE;
	}

	private static boolean findUnsafe() {
		try {
			Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			field.setAccessible(true);
			return field.get(null) != null;
		} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
			return false;
		}
	}
}
