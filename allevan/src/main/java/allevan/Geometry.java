/*
 * Static numeric helpers for angles in degrees and radians, clamping, floor and ceiling,
 * interpolation, rounding to multiples, integer logarithms, hashing, random ranges and forgiving
 * string parsing. Each method is stateless and works only on its arguments. The one shared state
 * is a sine table filled once when the class loads. ceilLog2 and floorLog2 build on isPowerOfTwo,
 * ceilPowerOfTwo and a de Bruijn lookup table.
 */
package allevan;

import java.util.Random;

/**
 * Math helpers: angle wrapping in degrees, clamping, interpolation, rounding,
 * parsing and bit tricks. The trailing int parameter of each method is not used.
 */
public class Geometry {

    public static final float PI = 3.1415927f, TWO_PI = 6.2831855f, HALF_PI = 1.5707964f, QUARTER_PI = 0.7853982f, INV_PI = 0.31830987f;

    public static final float PI_ALT = 3.1415927f, TWO_PI_ALT = 2f * PI_ALT, HALF_PI_ALT = PI_ALT * 0.5f;

    /**
     * 65536 samples covering one full turn, so index i holds the sine of i / 65536 of a circle; no
     * method shown reads it.
     */
    private static final float[] SINE_TABLE = new float[0x10000];

    // Bit positions for the de Bruijn multiply in ceilLog2.
    private static final int[] DE_BRUIJN_POSITIONS = new int[]{
            0, 1, 28, 2, 29, 14, 24, 3, 30, 22, 20, 15, 25, 17, 4, 8,
            31, 27, 13, 23, 21, 19, 16, 7, 26, 12, 18, 6, 11, 5, 10, 9,
    };

    static {
        // Runs once at class load, so the table is complete before any static method can run.
        for (int i = 0; i < SINE_TABLE.length; i++) {
            SINE_TABLE[i] = (float) Math.sin(i * (2.0 * Math.PI) / SINE_TABLE.length);
        }
    }

    /**
     * Holds no state; every method is static.
     */
    public Geometry(int key) {
    }

    /**
     * The result lies in [-180, 180). Java's % keeps the sign of the dividend, so both corrections
     * are needed: 540 becomes 180 and then -180, while -190 stays -190 and then becomes 170.
     */
    public static double wrapAngle(double angle, int key) {
        angle %= 360.0;
        if (angle >= 180.0) {
            angle -= 360.0;
        }
        if (angle < -180.0) {
            angle += 360.0;
        }
        return angle;
    }

    /**
     * Returns sqrt(1 - x * x), negated when angle + HALF_PI wraps into [PI, TWO_PI).
     */
    public static double circleArc(double x, double angle, int key) {
        double height = sqrtToFloat(1.0 - x * x, key);
        double shifted = angle + HALF_PI;
        // The int cast truncates toward zero, so a negative shifted value leaves a negative
        // remainder, which the next step moves into [0, TWO_PI).
        double wrapped = shifted - (int) (shifted / TWO_PI) * TWO_PI;
        if (wrapped < 0.0) {
            wrapped = TWO_PI + wrapped;
        }
        if (wrapped >= PI) {
            return -height;
        }
        return height;
    }

    /**
     * Returns sqrt(1 - x * x), negated when angle + HALF_PI wraps into [PI, TWO_PI).
     */
    public static float circleArc(float x, float angle, int key) {
        float height = sqrtFloatAlt(1.0f - x * x, key);
        float shifted = angle + HALF_PI;
        // Same reduction as the double overload, done in float precision.
        float wrapped = shifted - (int) (shifted / TWO_PI) * TWO_PI;
        if (wrapped < 0.0) {
            wrapped = TWO_PI + wrapped;
        }
        if (wrapped >= PI) {
            return -height;
        }
        return height;
    }

    public static float sqrtFloat(float v, int key) {
        return (float) Math.sqrt(v);
    }

    public static float sqrtToFloat(double v, int key) {
        return (float) Math.sqrt(v);
    }

    public static float sqrtToFloatAlt(double v, int key) {
        return (float) Math.sqrt(v);
    }

    public static float sinFloat(float radians, int key) {
        return (float) StrictMath.sin(radians);
    }

    public static float cosFloat(float radians, int key) {
        return (float) StrictMath.cos(radians);
    }

    public static double sinDouble(double radians, int key) {
        return StrictMath.sin(radians);
    }

    public static double cosDouble(double radians, int key) {
        return StrictMath.cos(radians);
    }

    /**
     * The cast truncates toward zero, so a negative non-integer needs one subtracted: -2.5 casts
     * to -2, and since -2.5 < -2 the result is -3.
     */
    public static long floorLong(double v, int key) {
        long i = (long) v;
        return (v < i) ? i - 1 : i;
    }

    /**
     * The mirror of flooring: 2.1 casts to 2 and is above it, giving 3, while -2.1 casts to -2 and
     * is returned unchanged.
     */
    public static int ceilInt(double v, int key) {
        int i = (int) v;
        return (v > i) ? i + 1 : i;
    }

    public static int floorFloatToInt(float v, int key) {
        int i = (int) v;
        return (v < i) ? i - 1 : i;
    }

    public static int ceilFloatToInt(float v, int key) {
        int i = (int) v;
        return (v > i) ? i + 1 : i;
    }

    /**
     * Shifting by 1024 makes the truncating cast act as a floor, which holds only for v above
     * -1024. For example, -0.5 becomes 1023.5, casts to 1023, and gives -1.
     */
    public static int fastFloor(double v, int key) {
        return (int) (v + 1024.0) - 1024;
    }

    public static float toDegrees(float radians, int key) {
        return (float) Math.toDegrees(radians);
    }

    public static float toRadians(float degrees, int key) {
        return (float) Math.toRadians(degrees);
    }

    public static float lerpFloat(float a, float b, float t, int key) {
        return a + (b - a) * t;
    }

    public static double clampDouble(double value, double min, double max, int key) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static float clampFloat(float value, float min, float max, int key) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max, int key) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static int clampIntRange(int value, int min, int max, int key) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float clampFloatRange(float value, float min, float max, int key) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double clampDoubleRange(double value, double min, double max, int key) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int floorToInt(double value, int key) {
        int iv = (int) value;
        if (value < iv) {
            return iv - 1;
        }
        return iv;
    }

    /**
     * Rounds away from zero to a multiple of multiple: 7 with 3 gives 9, and -7 with 3 gives -9,
     * because the sign of multiple is flipped to match value. A zero value gives multiple itself,
     * and a zero multiple gives 0.
     */
    public static int roundUpToMultiple(int value, int multiple, int key) {
        if (multiple == 0) {
            return 0;
        }
        if (value == 0) {
            return multiple;
        }
        int absMul = multiple;
        if (value < 0) {
            absMul = -multiple;
        }
        int rem = value % absMul;
        if (rem == 0) {
            return value;
        }
        return value + absMul - rem;
    }

    /**
     * Floor division for a positive b. For a negative a, it divides the non-negative -a - 1 and
     * adjusts: -7 / 2 gives -(6 / 2) - 1 = -4.
     */
    public static int intDivideFloor(int a, int b, int key) {
        if (a < 0) {
            return -((-a - 1) / b) - 1;
        }
        return a / b;
    }

    public static double lerpDouble(double a, double b, double t, int key) {
        return a + (b - a) * t;
    }

    public static double maxAbsValue(double x, double y, int key) {
        double ax = x < 0 ? -x : x;
        double ay = y < 0 ? -y : y;
        return ax > ay ? ax : ay;
    }

    /**
     * The sum is accumulated as a long and divided in double. An empty array gives 0 / 0.0, which
     * is NaN.
     */
    public static double averageLongArray(long[] values, int key) {
        long sum = 0;
        for (long l : values) {
            sum += l;
        }
        return sum / (double) values.length;
    }

    /**
     * Draws from [min, max). A reversed or empty range returns min without touching random.
     */
    public static double randomDoubleInRange(Random random, double min, double max, int key) {
        if (min >= max) {
            return min;
        }
        return random.nextDouble() * (max - min) + min;
    }

    /**
     * Both bounds are inclusive, hence the + 1 passed to nextInt.
     */
    public static int randomIntInRange(Random random, int min, int max, int key) {
        if (min >= max) {
            return min;
        }
        return random.nextInt(max - min + 1) + min;
    }

    public static boolean isNullOrEmpty(String s, int key) {
        return s == null || s.length() == 0;
    }

    /**
     * Catching Throwable sends null, empty and malformed input alike to defaultValue.
     */
    public static int parseIntOrDefault(String s, int defaultValue, int key) {
        try {
            return Integer.parseInt(s);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    /**
     * The lower bound applies after parsing, so a defaultValue below minValue is raised to
     * minValue as well.
     */
    public static int parseIntAtLeast(String s, int defaultValue, int minValue, int key) {
        int v;
        try {
            v = Integer.parseInt(s);
        } catch (Throwable t) {
            v = defaultValue;
        }
        return v >= minValue ? v : minValue;
    }

    public static double parseDoubleOrDefault(String s, double defaultValue, int key) {
        try {
            return Double.parseDouble(s);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    /**
     * The MurmurHash3 32-bit finalizer: alternating xor-shifts and odd multiplies spread each
     * input bit across the whole word.
     */
    public static int mixHash(int k, int key) {
        k ^= k >>> 16;
        k *= 0x85ebca6b;
        k ^= k >>> 13;
        k *= 0xc2b2ae35;
        k ^= k >>> 16;
        return k;
    }

    // True when x is a power of two.
    private static boolean isPowerOfTwo(int x, int key) {
        // A power of two has one set bit, so clearing the lowest set bit leaves zero; 0 is
        // excluded explicitly.
        return x != 0 && (x & x - 1) == 0;
    }

    // Smallest power of two that is not below x.
    public static int ceilPowerOfTwo(int x, int key) {
        // Smearing the highest set bit of x - 1 into all lower bits and then adding one gives the
        // next power of two: 5 becomes 4, then 7, then 8. An exact power maps to itself, and 0
        // wraps to 0.
        x = x - 1;
        x |= x >> 1;
        x |= x >> 2;
        x |= x >> 4;
        x |= x >> 8;
        return (x | x >> 16) + 1;
    }

    // Base-2 logarithm of x rounded up.
    public static int ceilLog2(int x, int key) {
        int h = isPowerOfTwo(x, key) ? x : ceilPowerOfTwo(x, key);
        // Multiplying a power of two by the de Bruijn constant places a unique 5-bit pattern in
        // bits 27 to 31. Masking it out indexes the bit-position table: x = 5 rounds to 8, the
        // pattern is 7, and entry 7 gives 3.
        return DE_BRUIJN_POSITIONS[(int) (h * 0x077CB531L >> 27) & 31];
    }

    // Base-2 logarithm of x rounded down.
    public static int floorLog2(int x, int key) {
        // One below the rounded-up logarithm unless x is an exact power: 5 gives 3 - 1 = 2, while
        // 8 gives 3.
        return ceilLog2(x, key) - (isPowerOfTwo(x, key) ? 0 : 1);
    }

    /**
     * The float counterpart of wrapAngle, with the same [-180, 180) result range.
     */
    public static float wrapFloat(float angle, int key) {
        angle %= 360.0f;
        if (angle >= 180.0f) {
            angle -= 360.0f;
        }
        if (angle < -180.0f) {
            angle += 360.0f;
        }
        return angle;
    }

    /**
     * Integer.MIN_VALUE has no positive counterpart, so negating it returns the same negative
     * value.
     */
    public static int absValue(int v, int key) {
        if (v < 0) {
            return -v;
        }
        return v;
    }

    public static int floorToIntAlt(double v, int key) {
        int iv = (int) v;
        return (v < iv) ? iv - 1 : iv;
    }

    public static float absFloat(float v, int key) {
        if (v >= 0.0f) {
            return v;
        }
        return -v;
    }

    public static float sqrtFloatAlt(float v, int key) {
        return (float) Math.sqrt(v);
    }
}
