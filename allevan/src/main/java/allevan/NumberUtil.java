package allevan;

public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * Reads the decimal digits of value as a number in radix; a digit the radix lacks, or a
     * result beyond plus or minus limit, throws NumberFormatException.
     */
    public static int parse(int value, int radix, int limit, int key) {
        int parsed = Integer.parseInt(String.valueOf(value), radix);
        if (Math.abs((long) parsed) > limit) {
            throw new NumberFormatException(parsed + " is beyond " + limit);
        }
        return parsed;
    }
}
