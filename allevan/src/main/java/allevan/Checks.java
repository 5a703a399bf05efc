/*
 * Each check returns its argument unchanged when it passes, so a check can sit inside an
 * expression or assignment.
 */
package allevan;

/**
 * Argument checks that throw with the given name or message.
 */
public final class Checks {

	private Checks() {
	}

	public static <T> T checkNotNull(T arg, String text) {
		if (arg == null) {
			throw new NullPointerException(text);
		}
		return arg;
	}

	public static String checkNonEmpty(String value, String name) {
		// Null is tested first, so a null value throws NullPointerException carrying the name, not
		// IllegalArgumentException.
		if (checkNotNull(value, name).isEmpty()) {
			throw new IllegalArgumentException(name + " is empty");
		}
		return value;
	}

	public static int checkLessThanOrEqual(int value, long max, String name) {
		// Example: value 10, max 8 and name "len" throw "len: 10 (expected: <= 8)".
		if (value > max) {
			throw new IllegalArgumentException(name + ": " + value + " (expected: <= " + max + ')');
		}
		return value;
	}
}
