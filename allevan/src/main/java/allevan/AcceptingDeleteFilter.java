/*
 * A DeleteFilter that allows every deletion; its constructor keeps nothing it is given.
 */
package allevan;

public class AcceptingDeleteFilter implements DeleteFilter {
    public AcceptingDeleteFilter(int key) {
    }

    @Override
    public boolean canDelete(CharSequence text, int start, int end, int key) {
        // The answer is true whatever the text or range.
        return true;
    }
}
