/*
 * Draws itself through the Painter it is given when paint is called.
 */
package allevan;

public interface Drawable {
    void paint(Painter painter, int key);
}
