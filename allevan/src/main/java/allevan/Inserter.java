/*
 * Tests a character sequence against an index and returns whether it matches.
 */
package allevan;

public interface Inserter {
    boolean matches(int index, CharSequence text, int key);
}
