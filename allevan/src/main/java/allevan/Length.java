/*
 * Models a length as a unit plus an optional float, in one of three states: unit only (unset),
 * numeric (hasValue true), or relative (value kept, relative true). Instances come from three
 * constructors, from static factories that either build a new length or return a shared constant,
 * and from a text parser that picks the unit by its suffix. Each constructor looks up the unit's
 * kind, directly or through the SwitchMaps tables, to reject units that must or must not carry a
 * number. Queries classify a length by unit or state, and resolve turns a set length into a size,
 * scaling percent-like units by a reference. All fields are final, and equality and hashing cover
 * all four of them.
 */
package allevan;

public class Length {
    /**
     * Divisor that turns a percent-like value into a share of the reference, so a value of 25
     * means a quarter of it.
     */
    public static final float HUNDRED = 100.0f;
    /**
     * True only for lengths built from a number, either by the value-first constructor or by
     * parsing numeric text; relative lengths keep it false.
     */
    private final boolean hasValue;
    /**
     * Shared instances handed out by the no-value factories, so pixel(key) == pixel(key) holds by
     * identity; all but ZERO_PLAIN are unset.
     */
    private static final Length PIXEL = new Length(LengthUnit.PIXEL, 0xF4223287);
    private static final Length NIL = new Length(LengthUnit.NIL, 0xF4223287);
    /**
     * Built through the value-first constructor, so it is set (hasValue true) with value 0 and is
     * what plain(0, key) returns.
     */
    private static final Length ZERO_PLAIN = new Length(0, LengthUnit.PLAIN, 0xF4223287);
    private static final Length ORDINAL = new Length(LengthUnit.ORDINAL, 0xF4223287);
    private static final Length INITIAL = new Length(LengthUnit.INITIAL, 0xF4223287);
    /**
     * Set only by the unit-first constructor with a value; checkSet counts it as set even though
     * hasValue is false.
     */
    private final boolean relative;
    private final LengthUnit unit;
    /**
     * Stays 0 whenever no number was given, which is what computeHash and equals then see.
     */
    private final float value;

    /**
     * Unit-only constructor: the result is unset, and a unit whose kind is VALUE_REQUIRED is
     * refused because it cannot exist without a number.
     */
    public Length(LengthUnit unit, int key) {
        if (unit.kind() == UnitKind.VALUE_REQUIRED) {
            throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-50, 103, 51, -103, 76, -90, -45, 105, -76, 90, 45, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + unit.name() + ((String) StringTable.decode(new byte[]{114, 57, 28, -114, 71, -93, -47, 104, -76, 90, 45, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 18)));
        }
        this.unit = unit;
        this.value = 0.0f;
        this.hasValue = false;
        this.relative = false;
    }

    /**
     * Builds a relative length: value is kept, but hasValue stays false. Kinds mapped to
     * cases 1 and 3 are rejected.
     */
    public Length(LengthUnit unit, int value, int key) {
        // The table maps the kind's ordinal to a small case number; each throwing case leaves the
        // constructor, so only the default path assigns the final fields.
        switch (SwitchMaps.UNIT_KIND_CASES[unit.kind().ordinal()]) {
            case 1:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-92, -46, 105, -76, 90, -83, -42, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + unit.name() + ((String) StringTable.decode(new byte[]{-13, 121, 60, -98, -49, -25, -13, -7, 124, 62, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24)));
            case 3:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-72, 92, -82, -41, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + unit.name() + ((String) StringTable.decode(new byte[]{-83, 86, 43, -107, -54, -27, -14, 121, -68, 94, 47, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 18)));
            default:
                this.unit = unit;
                // The int widens to float here, so a value of 5 is stored as 5.0.
                this.value = value;
                this.hasValue = false;
                this.relative = true;
                return;
        }
    }

    /**
     * Builds a length holding the number value, with hasValue true. Kinds mapped to cases 1 and 2
     * are rejected.
     */
    public Length(int value, LengthUnit unit, int key) {
        switch (SwitchMaps.UNIT_KIND_CASES[unit.kind().ordinal()]) {
            case 1:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{121, 60, -98, -49, 103, 51, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + unit.name() + ((String) StringTable.decode(new byte[]{-12, 122, -67, 94, 47, -105, -53, 101, 50, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24)));
            case 2:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-94, -47, -24, 116, -70, -35, 110, 55, -101, 77, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + unit.name() + ((String) StringTable.decode(new byte[]{-70, 93, 46, 23, 11, -123, 66, 33, -112, 72, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 34)));
            default:
                this.unit = unit;
                this.value = value;
                this.hasValue = true;
                this.relative = false;
                return;
        }
    }

    /**
     * Each public factory forwards to a private helper; the helpers decide between a new object
     * and a shared constant.
     */
    public static Length fixed(int value, int key) {
        return createFixed(value, key);
    }

    public static Length initial(int key) {
        return getInitial(key);
    }

    public static Length initial(int value, int key) {
        return createInitial(value, key);
    }

    public static Length ordinal(int key) {
        return getOrdinal(key);
    }

    public static Length pixel(int key) {
        return getPixel(key);
    }

    public static Length yard(int value, int key) {
        return createYard(value, key);
    }

    private static Length createFixed(int value, int key) {
        // Yields a set FIXED length, unless FIXED's kind maps to a rejected case and the
        // constructor throws.
        return new Length(value, LengthUnit.FIXED, 0xFABCC2BD);
    }

    private static Length createGlue(int value, int key) {
        return new Length(value, LengthUnit.GLUE, 0xDF86E4D3);
    }

    private static Length createInitial(int value, int key) {
        // Gives a relative INITIAL length, which never equals the shared INITIAL constant because
        // the relative flags differ.
        return new Length(LengthUnit.INITIAL, value, 0x39C45EAB);
    }

    private static Length createNil(int value, int key) {
        return new Length(LengthUnit.NIL, value, 0x2826FB96);
    }

    private static Length createOrdinal(int value, int key) {
        return new Length(LengthUnit.ORDINAL, value, 0x10207264);
    }

    private static Length createPixel(int value, int key) {
        return new Length(LengthUnit.PIXEL, value, key);
    }

    private static Length createPlain(int value, int key) {
        // Zero reuses the shared constant; any other value allocates, e.g. plain(3, key) gives a
        // new set PLAIN length of 3.0.
        if (value == 0) {
            return ZERO_PLAIN;
        }
        return new Length(value, LengthUnit.PLAIN, 0xC7F45A75);
    }

    private static Length createYard(int value, int key) {
        return new Length(value, LengthUnit.YARD, key);
    }

    private static Length getInitial(int key) {
        return INITIAL;
    }

    private static Length getNil(int key) {
        return NIL;
    }

    private static Length getOrdinal(int key) {
        return ORDINAL;
    }

    private static Length getPixel(int key) {
        return PIXEL;
    }

    public static Length glue(int value, int key) {
        return createGlue(value, key);
    }

    public static Length nil(int key) {
        return getNil(key);
    }

    public static Length nil(int value, int key) {
        return createNil(value, key);
    }

    public static Length ordinal(int value, int key) {
        return createOrdinal(value, key);
    }

    public static Length pixel(int value, int key) {
        return createPixel(value, key);
    }

    public static Length plain(int value, int key) {
        return createPlain(value, key);
    }

    /**
     * Parses text into a length: a few special texts map to fixed unset lengths, otherwise the
     * unit is chosen by suffix and any text before the suffix becomes the value.
     */
    public Length(String str, int key) {
        // Assigned first because every branch below needs this final field set, and text never
        // yields a relative length.
        this.relative = false;
        // Null, empty, or this one special text skip parsing and fall through to the unset PIXEL
        // result at the end.
        if (str != null && !str.isEmpty() && !str.equals((String) StringTable.decode(new byte[]{29, 14, 7, -125, 65, 32, -112, 72, -92, 82, 41, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7))) {
            // An exact match on this text gives an unset ORDINAL length with no number.
            if (str.equals((String) StringTable.decode(new byte[]{43, -107, 74, 37, 18, -119, -60, -30, 113, 56, 28, 14, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3))) {
                this.unit = LengthUnit.ORDINAL;
                this.value = 0.0f;
                this.hasValue = false;
                return;
            }
            // An exact match on this text gives an unset NIL length.
            if (str.equals((String) StringTable.decode(new byte[]{55, -101, 77, -90, -45, 105, 52, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3))) {
                this.unit = LengthUnit.NIL;
                this.value = 0.0f;
                this.hasValue = false;
                return;
            }
            // The first unit whose suffix ends the text wins.
            LengthUnit suffixUnit = null;
            for (LengthUnit candidate : LengthUnit.values()) {
                if (str.endsWith(candidate.suffix())) {
                    suffixUnit = candidate;
                    break;
                }
            }
            // No unit suffix matched, so the whole text must be a plain number.
            if (suffixUnit == null) {
                this.unit = LengthUnit.PLAIN;
                try {
                    // Float.valueOf ignores surrounding whitespace, so " 12.5 " yields PLAIN 12.5
                    // with hasValue true.
                    this.value = Float.valueOf(str).floatValue();
                    this.hasValue = true;
                    return;
                } catch (NumberFormatException e) {
                    // Text that is not a number is rewrapped as IllegalArgumentException, keeping
                    // the parse error as its cause.
                    throw new IllegalArgumentException((String) StringTable.decode(new byte[]{54, 27, -115, 70, -93, -47, -24, -12, 122, 61, 30, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 14) + str + ((String) StringTable.decode(new byte[]{-115, -58, -29, 113, 56, 28, 14, -121, -61, 97, 48, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 35)), e);
                }
            }
            this.unit = suffixUnit;
            int textLength = str.length();
            int suffixLength = this.unit.suffix().length();
            // Text longer than the suffix carries a number before it; for a two-character suffix,
            // text of length 4 leaves the two-character prefix to parse.
            if (textLength > suffixLength) {
                // Kinds mapped to case 1 or 2 may not carry a number, so a prefix before their
                // suffix is refused.
                switch (SwitchMaps.UNIT_KIND_CASES[this.unit.kind().ordinal()]) {
                    case 1:
                        throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-2, 127, -65, -33, 111, 55, -101, -51, 102, 51, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 14) + this.unit.name() + ((String) StringTable.decode(new byte[]{7, 3, -127, 64, -96, 80, 40, -108, -54, 101, 50, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 27)));
                    case 2:
                        throw new IllegalArgumentException((String) StringTable.decode(new byte[]{47, 23, 11, -123, -62, -31, 112, -72, -36, 110, 55, 27, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 88));
                    default:
                        try {
                            // The prefix is everything before the suffix, e.g. "12" followed by
                            // the suffix gives 12.0.
                            this.value = Float.valueOf(str.substring(0, textLength - suffixLength)).floatValue();
                            this.hasValue = true;
                            return;
                        } catch (NumberFormatException e2) {
                            throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-33, -17, 119, -69, -35, 110, 55, -101, 77, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 14) + str + ((String) StringTable.decode(new byte[]{-63, -32, 112, 56, -100, -50, -25, 115, -71, 92, 46, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 35)), e2);
                        }
                }
            }
            // Reached only when the text is exactly the suffix, so no number exists; kinds that
            // need one are refused here.
            if (this.unit.kind() == UnitKind.VALUE_REQUIRED) {
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-16, -8, 124, -66, 95, -81, 87, 43, 21, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + this.unit.name() + ((String) StringTable.decode(new byte[]{-56, -28, 114, 57, -100, 78, 39, 19, -119, 68, 34, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 18)));
            }
            // Units that may stand alone become unset lengths of the matched unit.
            this.value = 0.0f;
            this.hasValue = false;
            return;
        }
        // Default for null, empty or the special text: an unset PIXEL length.
        this.unit = LengthUnit.PIXEL;
        this.value = 0.0f;
        this.hasValue = false;
    }

    public boolean isAbsolute(int key) {
        return checkAbsolute(key);
    }

    public boolean isFixed(int key) {
        return checkFixed(key);
    }

    public boolean isGlue(int key) {
        return checkGlue(key);
    }

    public boolean isInitial(int key) {
        return checkInitial(key);
    }

    public boolean isNil(int key) {
        return checkNil(key);
    }

    public boolean isOrdinal(int key) {
        return checkOrdinal(key);
    }

    public boolean isPercentLike(int key) {
        return checkPercentLike(key);
    }

    public boolean isPixel(int key) {
        return checkPixel(key);
    }

    public boolean isSet(int key) {
        return checkSet(key);
    }

    public boolean isSetLegacy(int key) {
        return checkSetDeprecated(key);
    }

    public boolean isSupported(int key) {
        return checkSupported(key);
    }

    public float resolve(float reference, int key) {
        // Public entry point; percent-like lengths are scaled by reference and other set lengths
        // give their own value.
        return scale(reference, key);
    }

    public int resolveRounded(float reference, int key) {
        return roundedScale(reference, key);
    }

    public String format(int key) {
        return formatValue(key);
    }

    private boolean checkAbsolute(int key) {
        // Relative lengths count as set, so a relative length in a unit that is not percent-like
        // is absolute too.
        if (isSet(key) && !isPercentLike(key)) {
            return true;
        }
        return false;
    }

    private boolean checkFixed(int key) {
        if (this.unit == LengthUnit.FIXED) {
            return true;
        }
        return false;
    }

    private boolean checkGlue(int key) {
        if (this.unit == LengthUnit.GLUE) {
            return true;
        }
        return false;
    }

    private boolean checkInitial(int key) {
        if (this.unit == LengthUnit.INITIAL) {
            return true;
        }
        return false;
    }

    private boolean checkNil(int key) {
        if (this.unit == LengthUnit.NIL) {
            return true;
        }
        return false;
    }

    private boolean checkOrdinal(int key) {
        if (this.unit == LengthUnit.ORDINAL) {
            return true;
        }
        return false;
    }

    // A set length in one of these units is a share of the reference size.
    private boolean checkPercentLike(int key) {
        // Unset lengths are never percent-like, whatever their unit.
        if (!isSet(key)) {
            return false;
        }
        // The table maps the unit's ordinal to a case number; only cases 1 to 3 mark percent-like
        // units.
        switch (SwitchMaps.LENGTH_UNIT_CASES[this.unit.ordinal()]) {
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    private boolean checkPixel(int key) {
        if (this.unit == LengthUnit.PIXEL) {
            return true;
        }
        return false;
    }

    private boolean checkSet(int key) {
        // Set means a number was given or the length is relative; unit-only lengths and the shared
        // no-value constants are unset.
        if (!this.hasValue && !this.relative) {
            return false;
        }
        return true;
    }

    @Deprecated
    private boolean checkSetDeprecated(int key) {
        // Gives exactly the same answer as isSet.
        return isSet(key);
    }

    private boolean checkSupported(int key) {
        return this.unit.isSupported();
    }

    /**
     * Like formatValue, but relative lengths also get their value shown in brackets after the
     * suffix; floats print through Float.toString, so 12 appears as "12.0".
     */
    private String describe() {
        StringBuilder sb = new StringBuilder();
        if (this.hasValue) {
            sb.append(this.value);
        }
        sb.append(this.unit.suffix());
        if (this.relative) {
            sb.append('[').append(this.value).append((String) StringTable.decode(new byte[]{75, -91, 82, 41, -108, 74, -91, 82, 41, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3));
        }
        return sb.toString();
    }

    private boolean equalsLength(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass is never equal to a plain
        // Length.
        if (obj != null && getClass() == obj.getClass()) {
            Length that = (Length) obj;
            if (this.relative != that.relative) {
                return false;
            }
            if (this.hasValue != that.hasValue) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, unlike ==.
            if (Float.compare(that.value, this.value) != 0) {
                return false;
            }
            if (this.unit != that.unit) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return equalsLength(o);
    }

    @Override
    public int hashCode() {
        return computeHash();
    }

    /**
     * A percent-like length is a share of reference: with reference = 200 and value 25 this gives
     * 200 / 100 * 25 = 50. Any other set length returns its own value, ignoring reference. An
     * unset length gives -1.
     */
    private float scale(float reference, int key) {
        if (isPercentLike(key)) {
            // A relative percent-like length scales the same way, since it is set and keeps its
            // value.
            return reference / HUNDRED * this.value;
        }
        if (isAbsolute(key)) {
            return this.value;
        }
        return -1.0f;
    }

    /**
     * Math.round rounds halves up: reference = 150 and value 33 give 49.5, which becomes 50. -2.5
     * would become -2.
     */
    private int roundedScale(float reference, int key) {
        if (isPercentLike(key)) {
            return Math.round(reference / HUNDRED * this.value);
        }
        if (isAbsolute(key)) {
            return Math.round(this.value);
        }
        return -1;
    }

    private final int computeHash() {
        // Combines unit, value bits, relative and hasValue with the usual multiplier 31; because
        // -0.0f == 0.0f, both zeros contribute 0, so equal lengths always hash alike.
        return 31 * (31 * (31 * this.unit.hashCode() + (this.value != 0.0f ? Float.floatToIntBits(this.value) : 0))
                + (this.relative ? 1 : 0)) + (this.hasValue ? 1 : 0);
    }

    private final String formatValue(int key) {
        // A set length prints its number then the suffix, e.g. 12 gives "12.0" followed by the
        // suffix; unset and relative lengths print the suffix alone.
        StringBuilder sb = new StringBuilder();
        if (this.hasValue) {
            sb.append(this.value);
        }
        sb.append(this.unit.suffix());
        return sb.toString();
    }
}
