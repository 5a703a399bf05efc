/*
 * A single-line text edit box that keeps its text in an EditBuffer and draws only a horizontal
 * window of it, from visibleStart up to but not including visibleEnd. layoutLine uses the paint's
 * GlyphRenderer to work out how many characters fit the width. clampStart scrolls the window
 * toward a position. moveCaret and updateSelection turn an x coordinate into a window index and
 * add visibleStart to get a buffer index. Key input goes through handleKey, which passes each
 * EditKey to the buffer only while the RenderBase is active, then calls changeHandler if the text
 * changed.
 */
package allevan;

import java.util.Objects;
import java.util.function.Consumer;

public class EditLimits extends Box2 implements ChangeListener
{
  /**
   * The same object is also held in children, so replacing it must update both, as
   * replaceRenderBase does.
   */
  public RenderBase renderBase;
  /**
   * Holds only the constructor argument; setText writes to the buffer and never updates this
   * field, so getRawText keeps returning the original.
   */
  public String     text;

  public EditBuffer             buffer;
  // visibleEnd value meaning the visible text runs to the end of the buffer
  public static int             NO_END = -1;
  public Consumer               changeHandler;
  /**
   * An absolute buffer index, set by updateCaret as visibleStart plus the hit index inside the
   * window.
   */
  public int                    caret      = 0;
  public int                    selectionEnd;
  public int                    caretWidth = 2;
  /**
   * Starts at 0 rather than NO_END, so with visibleStart also 0 the visible text is empty until
   * layoutLine runs.
   */
  public int                visibleEnd;


  public EditLimits(int key)
  {
    this((String) StringTable.mudilla(new byte[]{106, 53, -102, 77, 38, -109, 73, 36, -110, 73, 36, 18, 9, 4, 2, 1, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), key);
  }

  public EditLimits(String text, int key)
  {
    super(null, key);
    this.text = text;

    makeUnselectable(key);
    children.add(renderBase = new RenderBase(this, key));
    // The buffer must exist before setMaxLength runs, because applyMaxLength does nothing while
    // buffer is null.
    buffer = new EditBuffer((String) StringTable.mudilla(new byte[]{-110, -55, 100, 50, 25, -116, 70, 35, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), EditMode.DEFAULT, this, key);

    // 256 becomes the buffer's limit through setMaxLength.
    setMaxLength(256, key);
  }

  /**
   * Any existing selection is cleared before the buffer cursor moves, so a click collapses a
   * selection to the caret.
   */
  private void updateCaret(float x, float y, Paint paint, int key)
  {
    CharSequence text = currentText(key);
    int index = indexAt(x, text, paint, key);
    // -1 means left of the text, and the caret then stays put. The index is relative to the
    // visible text, so visibleStart is added.
    if(index != -1)
      caret = visibleStart + index;

    if(buffer != null)
    {
      buffer.clearSelection(key);
      buffer.setCursorPosition(caret, key);
    }
  }


  /**
   * The order matters: the cursor goes to caret, is anchored there, then moves to selectionEnd, so
   * the selection spans caret to selectionEnd. Example: caret 4, visibleStart 5 and a hit at
   * window index 3 select 4 to 8.
   */
  private void applySelection(float x, float y, Paint paint, int key)
  {
    CharSequence text = currentText(key);
    int index = indexAt(x, text, paint, key);
    if(index != -1)
      selectionEnd = visibleStart + index;

    if(buffer != null)
    {
      buffer.setCursorPosition(caret, key);
      buffer.anchorCursor(key);
      buffer.setCursorPosition(selectionEnd, key);
      buffer.stopSelecting(key);
    }
  }


  public void clampStart(int position, int key)
  {
    adjustStart(position, key);
  }
  /**
   * Index of the first visible character in the formatted text; only adjustStart moves it.
   */
  public int visibleStart;
  public void moveCaret(float x, float y, Paint paint, int key){updateCaret(x, y, paint, key);}


  public void setCaretWidth(int width, int key){storeCaretWidth(width, key);}


  public void updateSelection(float x, float y, Paint paint, int key){applySelection(x, y, paint, key);}


  /**
   * Moves only the buffer cursor, leaving the caret field unchanged, and unlike most methods here
   * it needs a non-null buffer.
   */
  public void setPosition(int position, int key)
  {
    buffer.setCursorPosition(position, key);
  }


  public void setMaxLength(int limit, int key)
  {
    applyMaxLength(limit, key);
  }


  public String getText(int key)
  {
    return getTextOrEmpty(key);
  }


  public String getRawText(int key)
  {
    return rawText(key);
  }


  /**
   * Returns the formatted text, which is the text the window indices and hit tests refer to.
   */
  public String getDisplayText(int key)
  {
    return readText(key);
  }


  public void setText(String text, int key)
  {
    replaceText(text, key);
  }


  public void setRenderBase(RenderBase renderBase, int key)
  {
    replaceRenderBase(renderBase, key);
  }


  public boolean isActive(int key)
  {
    return isReady(key);
  }


  private void replaceText(String text, int key)
  {
    buffer.setText(text, key);
  }


  private void replaceRenderBase(RenderBase newRenderBase, int key)
  {
    children.remove(renderBase);
    children.add(newRenderBase);
    renderBase = newRenderBase;
  }


  public void enable(int key)
  {
    enableInput(key);
  }


  public void disable(int key)
  {
    disableInput(key);
  }


  public EditBuffer getBuffer(int key){return readBuffer(key);}
  public Consumer getChangeHandler(int key) {return readChangeHandler(key);}
  public EditLimits withChangeHandlerPublic(Consumer handler, int key) {return withChangeHandler(handler, key);}


  private CharSequence visibleText(int key)
  {
    if(buffer == null)
      return (String) StringTable.mudilla(new byte[]{8, 4, 2, 1, 0, 0, -128, 64, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0,
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0);

    // By the CharSequence contract, subSequence throws if visibleStart is past the end of the
    // range.
    if(visibleEnd == NO_END)
    {
      CharSequence all = buffer.getFormattedText(key);
      return all.subSequence(visibleStart, all.length());
    }
    else
    {
      CharSequence all = buffer.getFormattedText(key);
      return all.subSequence(visibleStart, visibleEnd);
    }
  }


  /**
   * Sets visibleEnd so the visible window is [visibleStart, visibleEnd) for the width. With no glyph renderer
   * the whole rest of the text counts as visible. If visibleStart is at or past the text length, the
   * window is empty. Example: visibleStart 3 and 5 characters fitting gives visibleEnd 8.
   */
  public void layoutLine(Painter painter, Paint paint, float width, int key)
  {
    if(buffer == null)
      return;

    CharSequence all   = buffer.getFormattedText(key);
    GlyphRenderer renderer = paint.getRenderer(key);
    int         textLen = all.length();

    // The scale of 1.0 matches the scale later passed to fitCount, so measured widths agree with
    // what is drawn.
    painter.setScale(1.0f, key);

    if(renderer == null)
    {
      visibleEnd = textLen;
      return;
    }

    if(visibleStart < textLen)
    {

      CharSequence substring = all.subSequence(visibleStart, textLen);

      int measuredEnd = fitCount(renderer, substring, width, 1.0f, key);
      visibleEnd = measuredEnd + visibleStart;
    }
    else
    {
      visibleEnd = visibleStart;
    }
  }


  public static int indexAtX(GlyphRenderer renderer, CharSequence text, float x, float scale, int key)
  {
    return findIndexStatic(renderer, text, x, scale, key);
  }


  public static int fitCount(GlyphRenderer renderer, CharSequence text, float width, float scale, int key)
  {
    return scanIndex(renderer, text, width, scale, key);
  }


  public static char nextChar(CharSequence sequence, int index, int key)
  {
    return charAfter(sequence, index, key);
  }


  /**
   * Adds up character widths from the left and returns the first index whose span contains x. An x
   * on a shared edge goes to the earlier character. Example: widths 5, 5, 5 give index 1 for x 7,
   * index 3 (the length) for x 20, and -1 for x below 0.
   */
  private static int findIndexStatic(GlyphRenderer renderer, CharSequence text, float x, float scale, int key)
  {
    float currentX = 0f;
    if(x < currentX)
      return -1;

    for(int i = 0; i < text.length(); i++)
    {
      int ch = text.charAt(i);
      // The following character is passed to measureWidth so a width can depend on the pair; for
      // the last character charAfter supplies 0.
      int next = nextChar(text, i, key);
      float charWidth = renderer.measureWidth(ch, next, scale, key);

      // Characters of zero width are skipped, so they can never be hit.
      if(charWidth == 0f)
        continue;

      if(x >= currentX && x <= currentX + charWidth)
        return i;

      currentX += charWidth;
    }

    return text.length();
  }


  private void adjustStart(int position, int key)
  {
    // Scrolls the window just far enough to bring the position into view. Example: start 2, end 10
    // and position 13 give start 5; position 1 gives start 1. visibleEnd is left alone until the
    // next layoutLine.
    if(position > visibleEnd)
    {
      int offset = position - visibleEnd;
      visibleStart += offset;
    }
    else if(position < visibleStart)
    {
      int offset = visibleStart - position;
      visibleStart -= offset;
    }
  }


  private boolean processKey(EditKey editKey, int key)
  {
    // When inactive, the key is ignored and the blink state is left as it is.
    if(renderBase.active)
    {
      if(buffer != null && editKey != null)
      {
        // Resetting the blink timer and making the caret visible shows the caret at once after
        // each key.
        renderBase.blinkTime = 0;
        renderBase.visible = (1 & 1) != 0;
        // The text is read before the edit so that later comparison can tell whether it changed;
        // keys that only move the cursor or selection therefore do not call the handler.
        String oldText = getText(key);
        switch(editKey)
        {
          case LEFT:
            buffer.moveLeft(key);
            break;

          case RIGHT:
            buffer.moveRight(key);
            break;

          case HOME:
            buffer.homeCursor(key);
            break;

          case END:
            buffer.moveCursorEnd(key);
            break;

          case BACKSPACE:
            buffer.backspace(key);
            break;

          case DELETE:
            buffer.deleteNext(key);
            break;

          case SPACE:
            int ch = editKey.getChar();
            buffer.inputChar((char)ch, key);
            break;

          case PASTE:
            // Inserts the RenderBase's pending string; paintInternal empties pending once the
            // buffer holds text that is not blank.
            if(!renderBase.pending.isEmpty())
              buffer.type(renderBase.pending, key);
            break;
          case SELECTION_NEXT:
            buffer.selectNext(key);
            break;

          case SELECTION_PREVIOUS:
            buffer.selectPrevious(key);
            break;

          case SELECTION_LEFT:
            buffer.stopSelecting(key);
            break;

          case SELECT_ALL:
            buffer.selectAll(key);
            break;

          case SELECTION_HOME:
            buffer.selectHome(key);
            break;

          case SELECTION_END:
            buffer.selectEnd(key);
            break;

          default:
        }
        // The handler receives this box rather than the new text.
        if(changeHandler != null && !Objects.equals(oldText, getText(key)))
          changeHandler.accept(this);
      }
      // While active the key counts as handled even when the buffer or edit key is null. Inactive
      // returns false.
      return (1 & 1) != 0;
    }
    return (10 & 1) != 0;
  }

  private CharSequence currentText(int key){return visibleText(key);}

  /**
   * With no renderer the result is 0, so the caret lands on visibleStart. Otherwise x is shifted
   * by the paint bounds' x so it is measured from the text's left edge.
   */
  private int findIndex(float x, CharSequence text, Paint paint, int key)
  {
    GlyphRenderer renderer = paint.getRenderer(key);
    if(renderer == null)
      return 0;
    return indexAtX(renderer, text, x-paint.getBounds(key).x, 1.0f, key);
  }


  // number of characters that fit into the width
  private static int scanIndex(GlyphRenderer renderer, CharSequence text, float width, float scale, int key)
  {
    // A width of -1 is not subtracted. The result is the index of the first character that
    // overflows. Example: width 12 and widths 5, 5, 5 leave 2 after two characters, and the third
    // drops below 0, so the result is 2.
    float remaining = width;

    for(int i = 0; i < text.length(); i++)
    {
      int ch = text.charAt(i);
      int next = nextChar(text, i, key);
      float charWidth = renderer.measureWidth(ch, next, scale, key);

      if(charWidth != -1f && (remaining -= charWidth) < 0f)
        return i;
    }

    return text.length();
  }


  private int indexAt(float x, CharSequence text, Paint paint, int key) {return findIndex(x, text, paint, key);}


  /**
   * With no buffer, a fixed string from StringTable is returned instead of buffer text.
   */
  private String getTextOrEmpty(int key) {return buffer == null ? (String) StringTable.mudilla(new byte[]{5, 2, -127, -64, 96, -80, 88, 44, -106, 75, 37, 18, 9, 4, 2, 1, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0) : buffer.text(key).toString();}


  private Consumer readChangeHandler(int key)
  {
    return changeHandler;
  }


  private void enableInput(int key)
  {
    renderBase.active = (1 & 1) != 0;
  }


  /**
   * Each KeyEvent replaces changeHandler with a handler built from that event before Box2 handles
   * it, so a handler set through withChangeHandlerPublic lasts only until the next event.
   */
  private void processEvent(KeyEvent event, int key)
  {
    withChangeHandler(Handlers.forEvent(event, key), key);
    super.handleEvent(event, key);
  }


  @Override
  public void paint(Painter painter, int key)
  {
    paintInternal(painter, key);
  }


  private void paintInternal(Painter painter, int key)
  {
    super.paint(painter, key);
    renderBase.update(key);

    // trim removes leading and trailing whitespace, so text made only of spaces leaves pending in
    // place.
    if(buffer.text(key).toString().trim().length() != 0)
      renderBase.pending = "";
  }


  private void disableInput(int key)
  {
    renderBase.active = (0 & 1) != 0;
  }


  private String rawText(int key)
  {
    return text;
  }


  private void storeCaretWidth(int width, int key)
  {
    caretWidth = width;
  }


  private String readText(int key)
  {
    return buffer == null ? (String) StringTable.mudilla(new byte[]{35, -111, -56, -28, 114, 57, -100, 78, -89, 83, 41, 20, 10, 5, 2, 1,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0) : buffer.getFormattedText(key).toString();
  }


  private EditBuffer readBuffer(int key)
  {
    return buffer;
  }


  private void applyMaxLength(int limit, int key)
  {
    if(buffer != null)
      buffer.setMaxLength(limit, key);
  }


  private EditLimits withChangeHandler(Consumer handler, int key)
  {
    changeHandler = handler;
    return this;
  }


  private static char charAfter(CharSequence text, int index, int key)
  {
    // Returns 0 for the last index, for any index past it, and for empty text.
    if(index < text.length() - 1)
      return text.charAt(index + 1);
    return 0;
  }


  private boolean isReady(int key)
  {
    return renderBase.active;
  }


  /**
   * Returns true while the render base is active and false otherwise, even when the key had no
   * effect.
   */
  public boolean handleKey(EditKey editKey, int key)
  {
    return processKey(editKey, key);
  }


  @Override
  public void textChanged(String text, int key)
  {

  }


  @Override
  public void handleEvent(KeyEvent event, int key)
  {
    processEvent(event, key);
  }


}
