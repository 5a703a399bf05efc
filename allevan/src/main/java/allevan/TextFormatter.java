/*
 * Turns the start-to-end range of a text into formatted characters.
 */
package allevan;

public interface TextFormatter {
    CharSequence format(CharSequence text, int start, int end, int key);
}
