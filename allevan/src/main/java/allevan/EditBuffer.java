/*
 * Holds editable text in one StringBuilder with a cursor, an anchor and a selection range, and
 * offers caret editing: typing, pasting, deleting, cursor moves and selection. Inserts go through
 * a length limit and pluggable filters (charFilter for single characters, inserter for whole
 * sequences). Deletes are gated by deleteFilter. Selection ends are derived from anchor and cursor
 * each time the cursor moves while the selecting flag is set, and edits that change the buffer
 * tell the ChangeListener with the full text. Cut, copy and paste move text between the buffer and
 * the Clipboard, with copied text produced by the current formatter.
 */
package allevan;

public class EditBuffer {

    /**
     * Shared fallback for both charFilter and inserter; the constructor and the two setters put it
     * in place when no filter or a null one is given.
     */
    private static final CharPredicate DEFAULT_PREDICATE = new CharMatcher((0 | 0x7e83faa9) ^ ~-1015684827 + 1 ^ 0xa4db62b1);

    /**
     * Fallback delete gate used when changeDeleteFilter receives null and from construction.
     */
    private static final DeleteFilter DEFAULT_DELETE_FILTER = new AcceptingDeleteFilter((0 | 0xe223c436) ^ 0x4f142f5);

    /**
     * Fallback formatter that setFormatter restores on null; getSelection, cut, copy and
     * getFormattedText all read text through whichever formatter is current.
     */
    private static final TextFormatter DEFAULT_FORMATTER = new PassthroughFormatter((0 | 0x88d04407) ^ ~850044357 + 1 ^ 0xa35798ff);

    /**
     * The only text store; text() hands this builder out directly as a CharSequence, so callers
     * see later edits through it.
     */
    private final StringBuilder buffer;

    private final ChangeListener listener;

    private final Clipboard clipboard;

    /**
     * Insertion point; clampCursor keeps it within 0 to buffer length, while the insert paths,
     * setBuffer and selectAllInternal set it directly.
     */
    private int cursor;

    /**
     * Fixed end of a selection; computeSelectionRange orders it against the cursor to produce
     * selStart and selEnd.
     */
    private int anchor;

    // selStart and selEnd are -1 while nothing is selected
    private int selStart = (0 | 0xbabd3101) ^ 0x4542cefe;

    private int selEnd = (0 | 0x3ffe921b) ^ ~-2257726 + 1 ^ 0xc0231eda;

    /**
     * While true, each actual cursor move recomputes the selection from the anchor; while false,
     * the next move clears it.
     */
    private boolean selecting;

    /**
     * Maximum buffer length, or LengthLimit.UNLIMITED to skip every limit check.
     */
    private int limit;

    private CharPredicate2 charFilter;

    private Inserter inserter;

    private DeleteFilter deleteFilter;

    private TextFormatter formatter;

    /**
     * Fills the buffer through replaceText, so the listener is not told about the initial text.
     */
    public EditBuffer(CharSequence initialText, Clipboard clipboard, ChangeListener listener, int key) {
        this(clipboard, listener, key);
        replaceText(initialText, key);
    }

    public EditBuffer(Clipboard clipboard, ChangeListener listener, int key) {
        this.listener = listener;
        this.clipboard = clipboard;
        this.limit = LengthLimit.UNLIMITED;
        this.charFilter = DEFAULT_PREDICATE;
        this.inserter = DEFAULT_PREDICATE;
        this.deleteFilter = DEFAULT_DELETE_FILTER;
        this.formatter = DEFAULT_FORMATTER;
        this.buffer = new StringBuilder((0 | 0xac8a6d30) ^ ~631094802 + 1 ^ 0x607b5c48 ^ 0x169370f2);
    }

    public void anchorCursor(int key) {
        updateAnchor(key);
    }

    /**
     * Starts a selection at the current cursor; the range itself stays empty until the cursor
     * moves away from the anchor.
     */
    private void updateAnchor(int key) {
        selecting = true;
        anchor = cursor;
    }

    public CharSequence text(int key) {
        return bufferText(key);
    }

    public CharSequence getSelection(int key) {
        return formatSelection(key);
    }

    public CharSequence getSelectedText(int key) {
        return selectedText(key);
    }

    /**
     * Returns the raw characters of the selection without the formatter, unlike getSelection.
     */
    private CharSequence selectedText(int key) {
        if (!hasSelection(key)) {
            return null;
        }
        return buffer.subSequence(selStart, selEnd);
    }

    public int getSelectionStart(int key) {
        return selectionStartValue(key);
    }

    public int getSelectionEnd(int key) {
        return selectionEnd(key);
    }

    public int getSelectionLength(int key) {
        return selectionLength(key);
    }

    public int getCursor(int key) {
        return cursorOf(key);
    }

    public boolean hasSelection(int key) {
        return isSelectionValid(key);
    }

    public void clearSelection(int key) {
        resetSelection(key);
    }

    /**
     * Uses -1 for both ends, which isSelectionValid reads as no selection.
     */
    private void resetSelection(int key) {
        selStart = -1;
        selEnd = -1;
        selecting = false;
    }

    public void stopSelecting(int key) {
        disableSelecting(key);
    }

    private void disableSelecting(int key) {
        selecting = false;
    }

    private CharSequence filterText(String input, int key) {
        return replacePatterns(input, key);
    }

    public void inputChar(char c, int key) {
        acceptChar(c, key);
    }

    private void acceptChar(char c, int key) {
        insertTyped(c, 1, key);
    }

    /**
     * Refuses once the buffer has reached the limit, then asks charFilter with the cursor
     * position. The cursor moves by advance, not by one, so advance 0 leaves it before the new
     * character. While selecting, the anchor is moved to the new cursor.
     */
    private boolean insertChar(char c, int advance, int key) {
        if (limit != LengthLimit.UNLIMITED && buffer.length() >= limit) {
            return false;
        }
        if (charFilter.matches(cursor, c, key)) {
            buffer.insert(cursor, c);
            cursor += advance;
            if (selecting) {
                anchorCursor(key);
            }
            return true;
        }
        return false;
    }

    /**
     * The listener hears only non-empty text, so setting null or an empty sequence clears the
     * buffer silently.
     */
    private void setTextNotify(CharSequence newText, int key) {
        replaceText(newText, key);
        if (newText != null && newText.length() > 0) {
            listener.textChanged(newText.toString(), key);
        }
    }

    public void setText(CharSequence newText, int key) {
        setTextNotify(newText, key);
    }

    public void replaceText(CharSequence newText, int key) {
        setBuffer(newText, key);
    }

    public CharSequence getFormattedText(int key) {
        return formattedText(key);
    }

    public Character charAt(int key) {
        return formattedCharAt(key);
    }

    /**
     * Only a CharAtFormatter can answer; with any other formatter the result is null.
     */
    private Character formattedCharAt(int key) {
        if (formatter instanceof CharAtFormatter) {
            return ((CharAtFormatter) formatter).charAt(key);
        }
        return null;
    }

    public void homeCursor(int key) {
        moveCursorHome(key);
    }

    public void insertTyped(char c, int advance, int key) {
        typeChar(c, advance, key);
    }

    /**
     * A selection is removed first so the typed character replaces it. The listener is told only
     * when the insert succeeds, so a removal followed by a refused insert sends no notification.
     */
    private void typeChar(char c, int advance, int key) {
        if (hasSelection(key)) {
            removeSelection(key);
        }
        if (tryInsertChar(c, advance, key)) {
            listener.textChanged(buffer.toString(), key);
        }
    }

    public void moveLeft(int key) {
        stepLeft(key);
    }

    public void moveRight(int key) {
        stepRight(key);
    }

    public void setCursorPosition(int position, int key) {
        clampCursor(position, key);
    }

    public void type(CharSequence newText, int key) {
        typeText(newText, key);
    }

    public void deleteNext(int key) {
        deleteNextChar(key);
    }

    private void typeText(CharSequence newText, int key) {
        if (hasSelection(key)) {
            removeSelection(key);
        }
        if (insertSequence(newText, key)) {
            listener.textChanged(buffer.toString(), key);
        }
    }

    private boolean insertSequence(CharSequence value, int key) {
        return insertSequenceChecked(value, key);
    }

    /**
     * Empty input or a full buffer gives false at once. Otherwise the input is cut to the room
     * left. For example, with limit 10, length 8 and "abcd", remaining is 2, so only "ab" is
     * offered to the inserter, and on acceptance the cursor advances 2.
     */
    private boolean insertSequenceChecked(CharSequence value, int key) {
        if (value.length() == 0) {
            return false;
        }
        if (limit != LengthLimit.UNLIMITED && buffer.length() >= limit) {
            return false;
        }
        int allowed;
        if (limit == LengthLimit.UNLIMITED) {
            allowed = value.length();
        } else {
            int remaining = limit - buffer.length();
            allowed = Math.min(remaining, value.length());
        }
        CharSequence accepted = value.subSequence(0, allowed);
        if (inserter.matches(cursor, accepted, key)) {
            buffer.insert(cursor, accepted);
            cursor += allowed;
            if (selecting) {
                anchorCursor(key);
            }
            return true;
        }
        // the inserter refused the whole text, so try the characters one by one
        boolean insertedAny = false;
        for (int i = 0; i < value.length(); i++) {
            if (tryInsertChar(value.charAt(i), 1, key)) {
                insertedAny = true;
            }
        }
        return insertedAny;
    }

    /**
     * A selection takes priority over the character after the cursor. At the end of the text
     * nothing is removed and no notification is sent. deleteFilter may veto the single-character
     * delete.
     */
    private void deleteNextChar(int key) {
        int length = 1;
        int count = 1;
        if (hasSelection(key)) {
            removeSelection(key);
        } else if (cursor < buffer.length()) {
            if (!deleteFilter.canDelete(buffer, cursor, cursor + length, key)) {
                return;
            }
            buffer.delete(cursor, cursor + count);
        } else {
            return;
        }
        listener.textChanged(buffer.toString(), key);
    }

    public void cut(int key) {
        cutSelection(key);
    }

    /**
     * Puts the formatted selection on the clipboard, then deleteNext removes the selected range
     * because a selection exists.
     */
    private void cutSelection(int key) {
        CharSequence selection = getSelection(key);
        if (selection == null) {
            return;
        }
        clipboard.set(selection.toString(), key);
        deleteNext(key);
    }

    public void copy(int key) {
        copySelection(key);
    }

    private void copySelection(int key) {
        CharSequence selection = getSelection(key);
        if (selection != null) {
            clipboard.set(selection.toString(), key);
        }
    }

    public void paste(int key) {
        pasteFromClipboard(key);
    }

    /**
     * Clipboard text is rewritten by replacePatterns and then typed, so it replaces any selection
     * and obeys the limit and filters.
     */
    private void pasteFromClipboard(int key) {
        String paste = clipboard.get(key);
        if (paste != null) {
            type(filterText(paste, key), key);
        }
    }

    public void backspace(int key) {
        deleteBackward(key);
    }

    /**
     * With length 5, position 9 becomes 5 and position -2 becomes 0. moveCursorEnd relies on this
     * by passing Integer.MAX_VALUE. The selection is recomputed only when the cursor actually
     * changes.
     */
    private void clampCursor(int position, int key) {
        int min = 0;
        int clamped = Math.max(min, Math.min(position, buffer.length()));
        if (cursor != clamped) {
            cursor = clamped;
            refreshSelection(key);
        }
    }

    /**
     * With anchor 5 and cursor 2, selStart becomes 2 and selEnd becomes 5. Cursor equal to anchor
     * clears the range.
     */
    private void computeSelectionRange(int key) {
        if (!selecting || cursor == anchor) {
            clearSelection(key);
        } else if (cursor > anchor) {
            selStart = anchor;
            selEnd = cursor;
        } else {
            selStart = cursor;
            selEnd = anchor;
        }
    }

    private void refreshSelection(int key) {
        computeSelectionRange(key);
    }

    private boolean isSelectionValid(int key) {
        return selStart != -1 && selEnd != -1;
    }

    /**
     * Callers check hasSelection first, since an empty selection throws. When deleteFilter
     * refuses, the buffer, cursor and selection all stay as they were.
     */
    private void deleteSelected(int key) {
        if (!hasSelection(key)) {
            throw new IllegalStateException((String) StringTable.mudilla(new byte[]{93, -82, 87, -85, 85, -86, 85, 42, 21, 10, 5,
                    2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 44));
        }
        if (deleteFilter.canDelete(buffer, selStart, selEnd, key)) {
            buffer.delete(selStart, selEnd);
            cursor = selStart;
            clearSelection(key);
        }
    }

    private void removeSelection(int key) {
        deleteSelected(key);
    }

    /**
     * Resets text, cursor and selection together without calling the listener; setTextNotify adds
     * the notification.
     */
    private void setBuffer(CharSequence newText, int key) {
        buffer.setLength((0 | 0x8911e302) ^ 0x2255223f ^ 0xab44c13d);
        if (newText != null) {
            buffer.append(newText);
        }
        cursor = (0 | 0xcb299066) ^ 0xb8eed75d ^ 0x73c7473b;
        clearSelection(key);
    }

    /**
     * Goes through setCursorPosition, so stepping left at 0 or right at the end leaves the cursor
     * in place.
     */
    private void shiftCursor(int delta, int key) {
        setCursorPosition(cursor + delta, key);
    }

    private void stepLeft(int key) {
        int delta = -1;
        moveCursorBy(delta, key);
    }

    private void stepRight(int key) {
        int delta = 1;
        moveCursorBy(delta, key);
    }

    /**
     * A selection is deleted like a forward delete. Otherwise the cursor steps back one and the
     * character now after it is removed, and at position 0 nothing happens.
     */
    private void deleteBackward(int key) {
        if (hasSelection(key)) {
            deleteNext(key);
            return;
        }
        if (cursor > 0) {
            moveLeft(key);
            deleteNext(key);
        }
    }

    private void moveCursorHome(int key) {
        setCursorPosition(0, key);
    }

    public void moveCursorEnd(int key) {
        computeCursorEnd(key);
    }

    private void computeCursorEnd(int key) {
        setCursorPosition(Integer.MAX_VALUE, key);
    }

    // The select moves anchor at the cursor unless a selection is already being made.
    public void selectPrevious(int key) {
        if (!selecting) {
            anchorCursor(key);
        }
        moveLeft(key);
    }

    public void selectNext(int key) {
        if (!selecting) {
            anchorCursor(key);
        }
        moveRight(key);
    }

    public void selectHome(int key) {
        if (!selecting) {
            anchorCursor(key);
        }
        homeCursor(key);
    }

    public void selectEnd(int key) {
        if (!selecting) {
            anchorCursor(key);
        }
        moveCursorEnd(key);
    }

    public void selectAll(int key) {
        selectAllInternal(key);
    }

    /**
     * Sets the range directly without setting selecting, so the next actual cursor move clears it
     * unless selecting was already true.
     */
    private void selectAllInternal(int key) {
        anchor = 0;
        selStart = 0;
        selEnd = buffer.length();
        cursor = buffer.length();
    }

    public void applyFormatter(TextFormatter formatter, int key) {
        setFormatter(formatter, key);
    }

    /**
     * Null restores the default rather than leaving no formatter.
     */
    private void setFormatter(TextFormatter newFormatter, int key) {
        formatter = (newFormatter != null) ? newFormatter : DEFAULT_FORMATTER;
    }

    public TextFormatter getFormatter(int key) {
        return formatterOf(key);
    }

    private TextFormatter formatterOf(int key) {
        return formatter;
    }

    private CharSequence formatSelection(int key) {
        if (!hasSelection(key)) {
            return null;
        }
        return formatter.format(buffer, selStart, selEnd, key);
    }

    private int cursorOf(int key) {
        return cursor;
    }

    private int selectionStartValue(int key) {
        return selStart;
    }

    private int selectionEnd(int key) {
        return selEnd;
    }

    /**
     * A range of 3 to 7 gives 4.
     */
    private int selectionLength(int key) {
        if (hasSelection(key)) {
            return selEnd - selStart;
        } else {
            return (0 | 0x122e0d5c) ^ ~-1983924769 + 1 ^ ~844075419 + 1 ^ 0xe936bbb8 ^ 0x40e892a0;
        }
    }

    private CharSequence bufferText(int key) {
        return buffer;
    }

    /**
     * Formats the whole buffer from 0 to its length through the current formatter.
     */
    private CharSequence formattedText(int key) {
        return formatter.format(buffer, 0, buffer.length(), key);
    }

    public void changeInserter(Inserter inserter, int key) {
        setInserter(inserter, key);
    }

    private void setDeleteFilter(DeleteFilter filter, int key) {
        deleteFilter = (filter == null) ? DEFAULT_DELETE_FILTER : filter;
    }

    public void changeDeleteFilter(DeleteFilter filter, int key) {
        setDeleteFilter(filter, key);
    }

    public void changeCharFilter(CharPredicate2 charFilter, int key) {
        setCharFilter(charFilter, key);
    }

    private void setInserter(Inserter inserter, int key) {
        this.inserter = (inserter == null) ? DEFAULT_PREDICATE : inserter;
    }

    private void setCharFilter(CharPredicate2 filter, int key) {
        this.charFilter = (filter == null) ? DEFAULT_PREDICATE : filter;
    }

    private void moveCursorBy(int deltaChars, int key) {
        shiftCursor(deltaChars, key);
    }

    public void setMaxLength(int limit, int key) {
        applyMaxLength(limit, key);
    }

    private void applyMaxLength(int limit, int key) {
        // The new limit is kept even when larger than the text; truncation happens only when the
        // buffer is longer. For example, limit 4 on "abcdef" leaves "abcd" and moves a cursor at 6
        // to 4, and only then is the listener told.
        this.limit = limit;
        if (this.limit != LengthLimit.UNLIMITED && buffer.length() > limit) {
            buffer.setLength(limit);
            // The anchor is kept inside the text too, and a selection reaching past the new end is
            // measured again, so it ends at the limit or is cleared.
            anchor = Math.min(anchor, limit);
            setCursorPosition(Math.min(cursor, buffer.length()), key);
            if (selEnd > limit) {
                refreshSelection(key);
            }
            listener.textChanged(buffer.toString(), key);
        }
    }

    private boolean tryInsertChar(char c, int advance, int key) {
        return insertChar(c, advance, key);
    }

    /**
     * Runs a regular-expression replaceAll first and then a literal replace on its output, so the
     * second step sees text already changed by the first.
     */
    private CharSequence replacePatterns(String input, int key) {
        return input.replaceAll((String) StringTable.mudilla(new byte[]{-20, -10, -5, -3, 126, -65, -33, 111, -73, 91, 45, 22, 11,
                5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10),
                (String) StringTable.mudilla(new byte[]{75, 37, 18, 9, -124, 66, 33, -112, 72, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0))
                .replace((String) StringTable.mudilla(new byte[]{28, 14, 7, -125, 65, 32, -112, -56, 100, 50, 25, 12, 6, 3, 1, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2),
                (String) StringTable.mudilla(new byte[]{26, 13, 6, 3, -127, 64, 32, 16, -120, 68, 34, 17, 8, 4, 2, 1, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1));
    }

}
