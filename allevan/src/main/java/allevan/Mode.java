/*
 * Four constants with DEFAULT first; the enum holds no fields or methods.
 */
package allevan;

public enum Mode {
    DEFAULT,
    TOP,
    CENTER,
    BOTTOM
}
