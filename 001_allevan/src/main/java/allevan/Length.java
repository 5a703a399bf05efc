package allevan;

public class Length {
    public static final float HUNDRED = 100.0f;
    private final boolean hasValue;
    /**
     * These shared instances are built while the class loads, so none of these units may have kind
     * VALUE_REQUIRED, and PLAIN must not fall in the rejected cases of the valued constructor.
     * Otherwise class loading fails with ExceptionInInitializerError. Sharing is possible because
     * every field is final.
     */
    private static final Length PIXEL = new Length(LengthUnit.PIXEL, 0xF4223287);
    private static final Length NIL = new Length(LengthUnit.NIL, 0xF4223287);
    private static final Length ZERO_PLAIN = new Length(0, LengthUnit.PLAIN, 0xF4223287);
    private static final Length ORDINAL = new Length(LengthUnit.ORDINAL, 0xF4223287);
    private static final Length INITIAL = new Length(LengthUnit.INITIAL, 0xF4223287);
    private final boolean relative;
    private final LengthUnit unit;
    private final float value;

    /**
     * Builds a unit-only length with no number. Units whose kind needs a value are rejected.
     */
    public Length(LengthUnit lengthUnit, int i) {
        if (lengthUnit.kind() == UnitKind.VALUE_REQUIRED) {
            throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-50, 103, 51, -103, 76, -90, -45, 105, -76, 90, 45, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + lengthUnit.name() + ((String) StringTable.decode(new byte[]{114, 57, 28, -114, 71, -93, -47, 104, -76, 90, 45, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 18)));
        }
        this.unit = lengthUnit;
        this.value = 0.0f;
        this.hasValue = false;
        this.relative = false;
    }

    /**
     * Builds a relative length: a is kept as value, but hasValue stays false. Kinds mapped to
     * cases 1 and 3 are rejected.
     */
    public Length(LengthUnit lengthUnit, int a, int i) {
        switch (SwitchMaps.$SwitchMap$allevan$UnitKind[lengthUnit.kind().ordinal()]) {
            case 1:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-92, -46, 105, -76, 90, -83, -42, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + lengthUnit.name() + ((String) StringTable.decode(new byte[]{-13, 121, 60, -98, -49, -25, -13, -7, 124, 62, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24)));
            case 3:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-72, 92, -82, -41, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + lengthUnit.name() + ((String) StringTable.decode(new byte[]{-83, 86, 43, -107, -54, -27, -14, 121, -68, 94, 47, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 18)));
            default:
                this.unit = lengthUnit;
                this.value = a;
                this.hasValue = false;
                this.relative = true;
                return;
        }
    }

    /**
     * Builds a length holding the number b, with hasValue true. Kinds mapped to cases 1 and 2 are
     * rejected.
     */
    public Length(int b, LengthUnit lengthUnit, int i) {
        switch (SwitchMaps.$SwitchMap$allevan$UnitKind[lengthUnit.kind().ordinal()]) {
            case 1:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{121, 60, -98, -49, 103, 51, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + lengthUnit.name() + ((String) StringTable.decode(new byte[]{-12, 122, -67, 94, 47, -105, -53, 101, 50, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24)));
            case 2:
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-94, -47, -24, 116, -70, -35, 110, 55, -101, 77, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + lengthUnit.name() + ((String) StringTable.decode(new byte[]{-70, 93, 46, 23, 11, -123, 66, 33, -112, 72, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 34)));
            default:
                this.unit = lengthUnit;
                this.value = b;
                this.hasValue = true;
                this.relative = false;
                return;
        }
    }

    public static Length fixed(int i, int i1) {
        return createFixed(i, i1);
    }

    public static Length initial(int i) {
        return getInitial(i);
    }

    public static Length initial(int i, int i1) {
        return createInitial(i, i1);
    }

    public static Length ordinal(int i) {
        return getOrdinal(i);
    }

    public static Length pixel(int i) {
        return getPixel(i);
    }

    public static Length yard(int i, int i1) {
        return createYard(i, i1);
    }

    private static Length createFixed(int i, int i2) {
        return new Length(i, LengthUnit.FIXED, 0xFABCC2BD);
    }

    private static Length createGlue(int i, int i2) {
        return new Length(i, LengthUnit.GLUE, 0xDF86E4D3);
    }

    private static Length createInitial(int i, int i2) {
        return new Length(LengthUnit.INITIAL, i, 0x39C45EAB);
    }

    private static Length createNil(int i, int i2) {
        return new Length(LengthUnit.NIL, i, 0x2826FB96);
    }

    private static Length createOrdinal(int i, int i2) {
        return new Length(LengthUnit.ORDINAL, i, 0x10207264);
    }

    private static Length createPixel(int i, int i2) {
        return new Length(LengthUnit.PIXEL, i, i2);
    }

    /**
     * Zero always returns the shared instance. Other values give new objects, which still compare
     * by fields in equals.
     */
    private static Length createPlain(int i, int i2) {
        if (i == 0) {
            return ZERO_PLAIN;
        }
        return new Length(i, LengthUnit.PLAIN, 0xC7F45A75);
    }

    private static Length createYard(int i, int i2) {
        return new Length(i, LengthUnit.YARD, i2);
    }

    private static Length getInitial(int i) {
        return INITIAL;
    }

    private static Length getNil(int i) {
        return NIL;
    }

    private static Length getOrdinal(int i) {
        return ORDINAL;
    }

    private static Length getPixel(int i) {
        return PIXEL;
    }

    public static Length glue(int i, int i1) {
        return createGlue(i, i1);
    }

    public static Length nil(int i) {
        return getNil(i);
    }

    public static Length nil(int i, int i2) {
        return createNil(i, i2);
    }

    public static Length ordinal(int i, int i2) {
        return createOrdinal(i, i2);
    }

    public static Length pixel(int i, int i2) {
        return createPixel(i, i2);
    }

    public static Length plain(int i, int i2) {
        return createPlain(i, i2);
    }

    /**
     * Parsing never makes a relative length; relative stays false on every path.
     */
    public Length(String str, int i) {
        this.relative = false;
        // Null, empty or this one text leave the length as PIXEL with no value, as at the end of
        // this constructor.
        if (str != null && !str.isEmpty() && !str.equals((String) StringTable.decode(new byte[]{29, 14, 7, -125, 65, 32, -112, 72, -92, 82, 41, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7))) {
            // These two texts are checked before the suffix scan, so they map to ORDINAL and NIL
            // even if they end with some unit's suffix.
            if (str.equals((String) StringTable.decode(new byte[]{43, -107, 74, 37, 18, -119, -60, -30, 113, 56, 28, 14, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3))) {
                this.unit = LengthUnit.ORDINAL;
                this.value = 0.0f;
                this.hasValue = false;
                return;
            }
            if (str.equals((String) StringTable.decode(new byte[]{55, -101, 77, -90, -45, 105, 52, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3))) {
                this.unit = LengthUnit.NIL;
                this.value = 0.0f;
                this.hasValue = false;
                return;
            }
            // The first unit whose suffix ends the text wins.
            LengthUnit lengthUnit = null;
            // Units are tried in declaration order. A unit whose suffix is the tail of another
            // unit's suffix must be declared after that unit, or it captures that unit's text.
            for (LengthUnit lengthUnit2 : LengthUnit.values()) {
                if (str.endsWith(lengthUnit2.suffix())) {
                    lengthUnit = lengthUnit2;
                    break;
                }
            }
            if (lengthUnit == null) {
                this.unit = LengthUnit.PLAIN;
                try {
                    // With no suffix the whole text must parse as a float, and the unit is PLAIN.
                    // Float.valueOf also takes forms such as leading or trailing spaces, "NaN" and
                    // "Infinity".
                    this.value = Float.valueOf(str).floatValue();
                    this.hasValue = true;
                    return;
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException((String) StringTable.decode(new byte[]{54, 27, -115, 70, -93, -47, -24, -12, 122, 61, 30, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 14) + str + ((String) StringTable.decode(new byte[]{-115, -58, -29, 113, 56, 28, 14, -121, -61, 97, 48, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 35)), e);
                }
            }
            this.unit = lengthUnit;
            int length = str.length();
            int length2 = this.unit.suffix().length();
            // The number is the text before the suffix. Kinds in cases 1 and 2 take no number and
            // are rejected here.
            if (length > length2) {
                switch (SwitchMaps.$SwitchMap$allevan$UnitKind[this.unit.kind().ordinal()]) {
                    case 1:
                        throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-2, 127, -65, -33, 111, 55, -101, -51, 102, 51, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 14) + this.unit.name() + ((String) StringTable.decode(new byte[]{7, 3, -127, 64, -96, 80, 40, -108, -54, 101, 50, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 27)));
                    case 2:
                        throw new IllegalArgumentException((String) StringTable.decode(new byte[]{47, 23, 11, -123, -62, -31, 112, -72, -36, 110, 55, 27, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 88));
                    default:
                        try {
                            // A 5-character text with a 2-character suffix parses its first 3
                            // characters.
                            this.value = Float.valueOf(str.substring(0, length - length2)).floatValue();
                            this.hasValue = true;
                            return;
                        } catch (NumberFormatException e2) {
                            throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-33, -17, 119, -69, -35, 110, 55, -101, 77, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 14) + str + ((String) StringTable.decode(new byte[]{-63, -32, 112, 56, -100, -50, -25, 115, -71, 92, 46, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 35)), e2);
                        }
                }
            }
            // The text is exactly the suffix, so there is no number. That is rejected only for
            // kinds that need one.
            if (this.unit.kind() == UnitKind.VALUE_REQUIRED) {
                throw new IllegalArgumentException((String) StringTable.decode(new byte[]{-16, -8, 124, -66, 95, -81, 87, 43, 21, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 16) + this.unit.name() + ((String) StringTable.decode(new byte[]{-56, -28, 114, 57, -100, 78, 39, 19, -119, 68, 34, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 18)));
            }
            this.value = 0.0f;
            this.hasValue = false;
            return;
        }
        this.unit = LengthUnit.PIXEL;
        this.value = 0.0f;
        this.hasValue = false;
    }

    public boolean isAbsolute(int i) {
        return checkAbsolute(i);
    }

    public boolean isFixed(int i) {
        return checkFixed(i);
    }

    public boolean isGlue(int i) {
        return checkGlue(i);
    }

    public boolean isInitial(int i) {
        return checkInitial(i);
    }

    public boolean isNil(int i) {
        return checkNil(i);
    }

    public boolean isOrdinal(int i) {
        return checkOrdinal(i);
    }

    public boolean isPercentLike(int i) {
        return checkPercentLike(i);
    }

    public boolean isPixel(int i) {
        return checkPixel(i);
    }

    public boolean isSet(int i) {
        return checkSet(i);
    }

    public boolean isSetLegacy(int i) {
        return checkSetDeprecated(i);
    }

    public boolean isSupported(int i) {
        return checkSupported(i);
    }

    public float resolve(float f, int i) {
        return scale(f, i);
    }

    public int resolveRounded(float f, int i) {
        return roundedScale(f, i);
    }

    public String format(int i) {
        return formatValue(i);
    }

    /**
     * A relative length whose unit is not percent-like counts as absolute here.
     */
    private boolean checkAbsolute(int i) {
        Length length = this;
        if (length.isSet(i) && !length.isPercentLike(i)) {
            return true;
        }
        return false;
    }

    private boolean checkFixed(int i) {
        if (this.unit == LengthUnit.FIXED) {
            return true;
        }
        return false;
    }

    private boolean checkGlue(int i) {
        if (this.unit == LengthUnit.GLUE) {
            return true;
        }
        return false;
    }

    private boolean checkInitial(int i) {
        if (this.unit == LengthUnit.INITIAL) {
            return true;
        }
        return false;
    }

    private boolean checkNil(int i) {
        if (this.unit == LengthUnit.NIL) {
            return true;
        }
        return false;
    }

    private boolean checkOrdinal(int i) {
        if (this.unit == LengthUnit.ORDINAL) {
            return true;
        }
        return false;
    }

    // A set length in one of these units is a share of the reference size.
    private boolean checkPercentLike(int i) {
        Length length = this;
        if (!length.isSet(i)) {
            return false;
        }
        switch (SwitchMaps.$SwitchMap$allevan$LengthUnit[length.unit.ordinal()]) {
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    private boolean checkPixel(int i) {
        if (this.unit == LengthUnit.PIXEL) {
            return true;
        }
        return false;
    }

    /**
     * A length counts as set if it carries a number or is relative, so a relative length is set
     * even though hasValue is false.
     */
    private boolean checkSet(int i) {
        Length length = this;
        if (!length.hasValue && !length.relative) {
            return false;
        }
        return true;
    }

    @Deprecated
    private boolean checkSetDeprecated(int i) {
        return isSet(i);
    }

    private boolean checkSupported(int i) {
        return this.unit.isSupported();
    }

    /**
     * A relative length's value is written in brackets after the suffix.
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
        // Comparing exact classes means an instance of a subclass never equals a plain Length.
        if (obj != null && getClass() == obj.getClass()) {
            Length that = (Length) obj;
            if (this.relative != that.relative) {
                return false;
            }
            if (this.hasValue != that.hasValue) {
                return false;
            }
            // Float.compare separates 0.0f from -0.0f, so those two lengths are unequal.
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
     * A percent-like length is a share of f: with f = 200 and value 25 this gives 200 / 100 * 25 =
     * 50. Any other set length returns its own value, ignoring f. An unset length gives -1.
     */
    private float scale(float f, int i) {
        Length length = this;
        if (length.isPercentLike(i)) {
            return f / 100.0f * length.value;
        }
        if (length.isAbsolute(i)) {
            return length.value;
        }
        return -1.0f;
    }

    /**
     * Math.round rounds halves up: f = 150 and value 33 give 49.5, which becomes 50. -2.5 would
     * become -2.
     */
    private int roundedScale(float f, int i) {
        Length length = this;
        if (length.isPercentLike(i)) {
            return Math.round(f / 100.0f * length.value);
        }
        if (length.isAbsolute(i)) {
            return Math.round(length.value);
        }
        return -1;
    }

    /**
     * A value of 0.0f or -0.0f adds 0 to the hash. floatToIntBits folds every NaN to one pattern,
     * so this agrees with equals, where Float.compare treats NaN as equal to NaN.
     */
    private final int computeHash() {
        Length length = this;
        return 31 * (31 * (31 * length.unit.hashCode() + (length.value != 0.0f ? Float.floatToIntBits(length.value) : 0))
                + (length.relative ? 1 : 0)) + (length.hasValue ? 1 : 0);
    }

    /**
     * Only a stored number and the suffix are written. A relative length prints just its suffix,
     * unlike describe.
     */
    private final String formatValue(int i) {
        Length length = this;
        StringBuilder sb = new StringBuilder();
        if (length.hasValue) {
            sb.append(length.value);
        }
        sb.append(length.unit.suffix());
        return sb.toString();
    }
}
