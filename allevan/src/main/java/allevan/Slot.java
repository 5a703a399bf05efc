/*
 * A slot hung on a Paintable; its constructor keeps nothing it is given.
 */
package allevan;

public class Slot {
    public Slot(int key) {
    }
}
