/*
 * Formats by returning the start-to-end slice of the text unchanged, with no styling added.
 */
package allevan;

public class PassthroughFormatter implements TextFormatter {
    public PassthroughFormatter(int key) {
    }

    @Override
    public CharSequence format(CharSequence text, int start, int end, int key) {
        return text.subSequence(start, end);
    }
}
