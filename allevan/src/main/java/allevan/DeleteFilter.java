/*
 * Decides whether the characters from start to end of text may be removed.
 */
package allevan;

public interface DeleteFilter {
    boolean canDelete(CharSequence text, int start, int end, int key);
}
