package allevan;

import java.util.Objects;
import java.util.function.Consumer;

public class EditLimits extends Box2 implements ChangeListener
{
  public RenderBase renderBase;
  public String     text;

  public EditBuffer             buffer;
  // ___end value meaning the visible text runs to the end of the buffer
  public static int             NO_END = -1;
  public Consumer               changeHandler;
  public int                    caret      = 0;
  public int                    selectionEnd;
  public int                    caretWidth = 2;
  /**
   * Defaults to 0 rather than NO_END, so the visible text is empty until layoutLine has run.
   */
  public int                ___end;


  public EditLimits(int level)
  {
    this((String) StringTable.mudilla(new byte[]{106, 53, -102, 77, 38, -109, 73, 36, -110, 73, 36, 18, 9, 4, 2, 1, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), level);
  }

  public EditLimits(String text, int level)
  {
    super(null, level);
    this.text = text;

    makeUnselectable(level);
    children.add(renderBase = new RenderBase(this, level));
    buffer = new EditBuffer((String) StringTable.mudilla(new byte[]{-110, -55, 100, 50, 25, -116, 70, 35, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), EditMode.DEFAULT, this, level);

    // 256 becomes the buffer's limit through setLimit.
    notifySelection(256, level);
  }

  private void updateCaret(float a, float b, Paint c, int level)
  {
    CharSequence d = currentText(level);
    int e = indexAt(a, d, c, level);
    // -1 means left of the text, and the caret then stays put. The index is relative to the
    // visible text, so ___start is added.
    if(e != -1)
      caret = ___start + e;

    if(buffer != null)
    {
      buffer.clearSelection(level);
      buffer.setCursorPosition(caret, level);
    }
  }


  private void applySelection(float d, float a, Paint c, int level)
  {
    CharSequence f = currentText(level);
    int g = indexAt(d, f, c, level);
    if(g != -1)
      selectionEnd = ___start + g;

    if(buffer != null)
    {
      // Each setCursor comes right before its mark call, pairing caret with the selection start
      // and selectionEnd with the selection end.
      buffer.setCursorPosition(caret, level);
      buffer.anchorCursor(level);
      buffer.setCursorPosition(selectionEnd, level);
      buffer.stopSelecting(level);
    }
  }


  public void clampStart(int a, int level)
  {
    adjustStart(a, level);
  }
  public int ___start;
  public void moveCaret(float a, float b, Paint c, int level){updateCaret(a, b, c, level);}


  public void setWidth(int a, int level){storeWidth(a, level);}


  public void updateSelection(float a, float b, Paint c, int level){applySelection(a, b, c, level);}


  public void setPosition(int a, int level)
  {
    buffer.setCursorPosition(a, level);
  }


  public void notifySelection(int a, int level)
  {
    notifyBuffer(a, level);
  }


  public String getText(int level)
  {
    return getTextOrEmpty(level);
  }


  public String getRawText(int level)
  {
    return rawText(level);
  }


  public String getDisplayText(int level)
  {
    return readText(level);
  }


  public void setText(String a, int level)
  {
    insertText(a, level);
  }


  public void setRenderBase(RenderBase b, int level)
  {
    replaceRenderBase(b, level);
  }


  public boolean isActive(int level)
  {
    return isReady(level);
  }


  private void insertText(String a, int level)
  {
    buffer.setText(a, level);
  }


  private void replaceRenderBase(RenderBase sa, int level)
  {
    // The old child is removed first so children never holds two render bases.
    children.remove(renderBase);
    children.add(sa);
    renderBase = sa;
  }


  public void enable(int level)
  {
    enableInput(level);
  }


  public void disable(int level)
  {
    disableInput(level);
  }


  public EditBuffer getBuffer(int level){return readBuffer(level);}
  public Consumer getChangeHandler(int level) {return readChangeHandler(level);}
  public EditLimits withChangeHandlerPublic(Consumer handler, int level) {return withChangeHandler(handler, level);}


  private CharSequence visibleText(int level)
  {
    if(buffer == null)
      return (String) StringTable.mudilla(new byte[]{8, 4, 2, 1, 0, 0, -128, 64, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0,
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0);

    // Both bounds must lie within the display text, or subSequence throws.
    if(___end == NO_END)
    {
      CharSequence all = buffer.getFormattedText(level);
      return all.subSequence(___start, all.length());
    }
    else
    {
      CharSequence all = buffer.getFormattedText(level);
      return all.subSequence(___start, ___end);
    }
  }


  /**
   * Sets ___end so the visible window is [___start, ___end) for width b. With no glyph renderer
   * the whole rest of the text counts as visible. If ___start is at or past the text length, the
   * window is empty. Example: ___start 3 and 5 characters fitting gives ___end 8.
   */
  public void layoutLine(Painter g, Paint f, float b, int level)
  {
    if(buffer == null)
      return;

    CharSequence all   = buffer.getFormattedText(level);
    GlyphRenderer h1   = f.getRenderer(level);
    int         textLen = all.length();

    g.setScale(1.0f, level);

    if(h1 == null)
    {
      ___end = textLen;
      return;
    }

    if(___start < textLen)
    {

      CharSequence substring = all.subSequence(___start, textLen);

      int measuredEnd = fitCount(h1, substring, b, 1.0f, level);
      ___end = measuredEnd + ___start;
    }
    else
    {
      ___end = ___start;
    }
  }


  public static int indexAtX(GlyphRenderer h1, CharSequence d, float c, float b, int level)
  {
    return findIndexStatic(h1, d, c, b, level);
  }


  public static int fitCount(GlyphRenderer h1, CharSequence d, float c, float b, int level)
  {
    return scanIndex(h1, d, c, b, level);
  }


  public static char nextChar(CharSequence sequence, int b, int level)
  {
    return charAtIndex(sequence, b, level);
  }


  /**
   * Maps an x offset to a character index. Negative x returns -1, and x past the last character
   * returns the length. Both edges are inclusive, so an x on a boundary goes to the earlier
   * character. With advances 5 and 5, x 5 gives 0, 7 gives 1 and 12 gives 2. Zero-width characters
   * can never be hit.
   */
  private static int findIndexStatic(GlyphRenderer h1, CharSequence d, float c, float b, int level)
  {
    float currentX = 0f;
    if(c < currentX)
      return -1;

    for(int i = 0; i < d.length(); i++)
    {
      int ch = d.charAt(i);
      int next = nextChar(d, i, level);
      float charWidth = h1.measureWidth(ch, next, b, level);

      if(charWidth == 0f)
        continue;

      if(c >= currentX && c <= currentX + charWidth)
        return i;

      currentX += charWidth;
    }

    return d.length();
  }


  private void adjustStart(int a, int level)
  {
    // Scrolls the window just far enough to bring position a into view. Example: start 2, end 10
    // and a 13 give start 5; a 1 gives start 1. ___end is left alone until the next layoutLine.
    if(a > ___end)
    {
      int offset = a - ___end;
      ___start += offset;
    }
    else if(a < ___start)
    {
      int offset = ___start - a;
      ___start -= offset;
    }
  }


  private boolean processKey(EditKey c, int level)
  {
    if(renderBase.active)
    {
      if(buffer != null && c != null)
      {
        // Restarts the blink cycle so the caret shows right after a key.
        renderBase.blinkTime = 0;
        renderBase.visible = (1 & 1) != 0;
        // Captured before the edit so the handler fires only on a real text change, not on caret
        // moves or selection.
        String oldText = getText(level);
        switch(c)
        {
          case LEFT:
            buffer.moveLeft(level);
            break;

          case RIGHT:
            buffer.moveRight(level);
            break;

          case HOME:
            buffer.homeCursor(level);
            break;

          case END:
            buffer.moveCursorEnd(level);
            break;

          case BACKSPACE:
            buffer.backspace(level);
            break;

          case DELETE:
            buffer.deleteNext(level);
            break;

          case SPACE:
            int ch = c.getChar();
            buffer.inputChar((char)ch, level);
            break;

          case PASTE:
            if(!renderBase.pending.isEmpty())
              buffer.type(renderBase.pending, level);
            break;
          case SELECTION_NEXT:
            buffer.selectNext(level);
            break;

          case SELECTION_PREVIOUS:
            buffer.selectPrevious(level);
            break;

          case SELECTION_LEFT:
            buffer.stopSelecting(level);
            break;

          case SELECT_ALL:
            buffer.selectAll(level);
            break;

          case SELECTION_HOME:
            buffer.selectHome(level);
            break;

          case SELECTION_END:
            buffer.selectEnd(level);
            break;

          default:
        }
        if(changeHandler != null && !Objects.equals(oldText, getText(level)))
          changeHandler.accept(this);
      }
      // While active the key counts as handled even when the buffer or key is null. Inactive
      // returns false.
      return (1 & 1) != 0;
    }
    return (10 & 1) != 0;
  }

  private CharSequence currentText(int level){return visibleText(level);}

  private int findIndex(float a, CharSequence b, Paint c, int level)
  {
    GlyphRenderer d = c.getRenderer(level);
    if(d == null)
      return 0;
    // Makes x relative to the block's left edge. Without a glyph renderer every x maps to 0.
    return indexAtX(d, b, a-c.getBounds(level).x, 1.0f, level);
  }


  // number of characters that fit into the width c
  private static int scanIndex(GlyphRenderer h1, CharSequence d, float c, float b, int level)
  {
    float remaining = c;

    for(int i = 0; i < d.length(); i++)
    {
      int ch = d.charAt(i);
      int next = nextChar(d, i, level);
      float charWidth = h1.measureWidth(ch, next, b, level);

      if(charWidth != -1f && (remaining -= charWidth) < 0f)
        return i;
    }

    return d.length();
  }


  private int indexAt(float x, CharSequence d, Paint c, int level) {return findIndex(x, d, c, level);}


  private String getTextOrEmpty(int level) {return buffer == null ? (String) StringTable.mudilla(new byte[]{5, 2, -127, -64, 96, -80, 88, 44, -106, 75, 37, 18, 9, 4, 2, 1, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0) : buffer.text(level).toString();}


  private Consumer readChangeHandler(int level)
  {
    return changeHandler;
  }


  private void enableInput(int level)
  {
    renderBase.active = (1 & 1) != 0;
  }


  private void processEvent(KeyEvent src, int level)
  {
    // The change handler is replaced before the event reaches the superclass.
    withChangeHandler(Handlers.forEvent(src, level), level);
    super.handleEvent(src, level);
  }


  @Override
  public void paint(Painter g, int level)
  {
    paintInternal(g, level);
  }


  private void paintInternal(Painter g, int level)
  {
    super.paint(g, level);
    renderBase.update(level);

    // A pending paste is dropped once the buffer holds any non-whitespace text.
    if(buffer.text(level).toString().trim().length() != 0)
      renderBase.pending = "";
  }


  private void disableInput(int level)
  {
    renderBase.active = (0 & 1) != 0;
  }


  private String rawText(int level)
  {
    return text;
  }


  private void storeWidth(int g, int level)
  {
    caretWidth = g;
  }


  private String readText(int level)
  {
    return buffer == null ? (String) StringTable.mudilla(new byte[]{35, -111, -56, -28, 114, 57, -100, 78, -89, 83, 41, 20, 10, 5, 2, 1,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0) : buffer.getFormattedText(level).toString();
  }


  private EditBuffer readBuffer(int level)
  {
    return buffer;
  }


  private void notifyBuffer(int a, int level)
  {
    if(buffer != null)
      buffer.setMaxLength(a, level);
  }


  private EditLimits withChangeHandler(Consumer h, int level)
  {
    changeHandler = h;
    return this;
  }


  /**
   * Returns the following character for pair-aware advances, or 0 at the last character.
   */
  private static char charAtIndex(CharSequence b, int p, int level)
  {
    if(p < b.length() - 1)
      return b.charAt(p + 1);
    return 0;
  }


  private boolean isReady(int level)
  {
    return renderBase.active;
  }


  public boolean handleKey(EditKey key, int level)
  {
    return processKey(key, level);
  }


  @Override
  public void textChanged(String t, int level)
  {

  }


  @Override
  public void handleEvent(KeyEvent b, int level)
  {
    processEvent(b, level);
  }


}
