/*
 * Each unit pairs its suffix with a UnitKind and a supported flag; YARD is the only unit marked
 * unsupported.
 */
package allevan;

/**
 * Length units in suffix scan order; PLAIN, with no suffix, comes last.
 */
public enum LengthUnit {
    PIXEL("px", UnitKind.ANY, true),
    FIXED("pt", UnitKind.VALUE_REQUIRED, true),
    YARD("yd", UnitKind.VALUE_REQUIRED, false),
    GLUE("fill", UnitKind.VALUE_REQUIRED, true),
    INITIAL("initial", UnitKind.RELATIVE, true),
    ORDINAL("ord", UnitKind.RELATIVE, true),
    NIL("nil", UnitKind.RELATIVE, true),
    /**
     * An empty suffix ends every string, so this unit has to stay last in declaration order.
     */
    PLAIN("", UnitKind.VALUE_REQUIRED, true);

    private final String suffix;
    private final UnitKind kind;
    private final boolean supported;

    LengthUnit(String suffix, UnitKind kind, boolean supported) {
        this.suffix = suffix;
        this.kind = kind;
        this.supported = supported;
    }

    public String suffix() {
        return suffix;
    }

    public UnitKind kind() {
        return kind;
    }

    public boolean isSupported() {
        return supported;
    }
}
