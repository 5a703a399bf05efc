/*
 * Stores and returns text; EditMode is one implementation.
 */
package allevan;

public interface Clipboard {
    void set(String text, int key);

    String get(int key);
}
