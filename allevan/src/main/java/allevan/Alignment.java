/*
 * Five alignment constants with DEFAULT first; the enum holds no fields or methods.
 */
package allevan;

public enum Alignment {
    DEFAULT,
    NW,
    LEFT,
    CENTER,
    RIGHT
}
