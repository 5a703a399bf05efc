/*
 * Receives the text after a change, together with a key argument.
 */
package allevan;

public interface ChangeListener {
    void textChanged(String text, int key);
}
