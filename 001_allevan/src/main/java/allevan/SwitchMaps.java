package allevan;

/**
 * Case numbers for the switches in Length: UnitKind RELATIVE 2 and VALUE_REQUIRED 3; the
 * percent-like units INITIAL, ORDINAL and NIL 1 to 3.
 */
final class SwitchMaps {
    static final int[] $SwitchMap$allevan$UnitKind = new int[UnitKind.values().length];
    static final int[] $SwitchMap$allevan$LengthUnit = new int[LengthUnit.values().length];

    static {
        $SwitchMap$allevan$UnitKind[UnitKind.RELATIVE.ordinal()] = 2;
        $SwitchMap$allevan$UnitKind[UnitKind.VALUE_REQUIRED.ordinal()] = 3;
        $SwitchMap$allevan$LengthUnit[LengthUnit.INITIAL.ordinal()] = 1;
        $SwitchMap$allevan$LengthUnit[LengthUnit.ORDINAL.ordinal()] = 2;
        $SwitchMap$allevan$LengthUnit[LengthUnit.NIL.ordinal()] = 3;
    }

    private SwitchMaps() {
    }
}
