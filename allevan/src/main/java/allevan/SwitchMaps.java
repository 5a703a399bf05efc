package allevan;

/**
 * Case numbers for the switches in Length: UnitKind RELATIVE 2 and VALUE_REQUIRED 3; the
 * percent-like units INITIAL, ORDINAL and NIL 1 to 3.
 */
final class SwitchMaps {
    static final int[] UNIT_KIND_CASES = new int[UnitKind.values().length];
    static final int[] LENGTH_UNIT_CASES = new int[LengthUnit.values().length];

    static {
        UNIT_KIND_CASES[UnitKind.RELATIVE.ordinal()] = 2;
        UNIT_KIND_CASES[UnitKind.VALUE_REQUIRED.ordinal()] = 3;
        LENGTH_UNIT_CASES[LengthUnit.INITIAL.ordinal()] = 1;
        LENGTH_UNIT_CASES[LengthUnit.ORDINAL.ordinal()] = 2;
        LENGTH_UNIT_CASES[LengthUnit.NIL.ordinal()] = 3;
    }

    private SwitchMaps() {
    }
}
