package allevan;

public final class MathUtil {

    private MathUtil() {
    }

    /**
     * The smallest power of two not below value; 0 and 1 give 1.
     */
    public static int roundToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
