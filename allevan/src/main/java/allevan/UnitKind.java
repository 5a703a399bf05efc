package allevan;

/**
 * What a length unit takes: RELATIVE takes no number but may be relative, VALUE_REQUIRED takes
 * only a number, ANY takes either or neither.
 */
public enum UnitKind {
    RELATIVE,
    VALUE_REQUIRED,
    ANY
}
