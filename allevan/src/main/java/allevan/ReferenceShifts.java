/*
 * Holds one mutable public static shift that starts at zero; the class cannot be instantiated.
 */
package allevan;

public final class ReferenceShifts {
    public static int REF_ELEMENT_SHIFT = 0;

    private ReferenceShifts() {}
}
