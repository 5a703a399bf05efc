/*
 * Tests one character at a given index with a single matches method.
 */
package allevan;

public interface CharPredicate2 {
    boolean matches(int index, char c, int key);
}
