package allevan;

import java.util.ArrayList;

/**
 * Lays out a block of text inside its bounds and draws it line by line,
 * with optional selection colouring.
 */
public class Paint {

    /** Key passed to the calls made while wrapping lines. */
    private static final int WRAP_KEY = 334652811;

    public final Painter painter;

    public Alignment alignment;
    public Mode mode;
    public float totalHeight;
    public Rect bounds;
    public float scroll;
    public float scale;
    public boolean wrap;
    public GlyphRenderer renderer;
    public ImageFilter canvas;
    public boolean decorated;
    public Color2 selectionColor, highlightColor;
    public Color2 textColor;
    public boolean highlight;
    public String text;
    public String[] lines;
    public int selectionStart;
    public int selectionEnd;

    /**
     * Bounds start as null, so setBounds must come before setText, which writes into them; draw
     * returns early until then. A selection of -1 means none.
     */
    public Paint(Painter painter, GlyphRenderer renderer, ImageFilter canvas, float scale, int key) {
        this.text = "";
        this.alignment = Alignment.LEFT;
        this.mode = Mode.TOP;
        this.bounds = null;
        this.textColor = Color2.DEFAULT;
        this.scroll = 0.0f;
        this.highlight = false;
        this.wrap = false;
        this.decorated = false;
        this.highlightColor = null;
        this.selectionColor = null;
        this.selectionStart = -1;
        this.selectionEnd = -1;
        this.painter = painter;
        this.renderer = renderer;
        this.canvas = canvas;
        this.scale = scale;
    }

    /**
     * Get the text to be drawn.
     */
    public String getText(int key) {
        return text;
    }

    /**
     * Set the text to be drawn and split it into lines.
     */
    public void setText(String text, int key) {
        // Clearing text that is already empty returns before anything else, so lines and
        // totalHeight keep whatever they held, which may still be null and 0.
        if (text.isEmpty() && this.text.isEmpty()) {
            return;
        }
        // Lines are only split again when the text changes, but totalHeight below is recomputed on
        // every call from the current renderer and scale.
        if (!this.text.equals(text)) {
            this.text = text;

            // The width is cast to int, so any width under 1 counts as unset and is derived from
            // the text.
            boolean widthUnset = (int) bounds.width <= 0;
            if (wrap) {
                if (widthUnset) {
                    // With a width near Integer.MAX_VALUE no line measures wider, so wrapLines
                    // keeps every line whole.
                    bounds.width = Integer.MAX_VALUE;
                }
                // A limit of -1 keeps trailing empty strings, so blank lines at the end still add
                // to the height.
                lines = wrapLines(bounds.width, text.split((String) StringTable.decrypt(new byte[]{-45, -23, -12, -6,
                        125, -66, -33, -17, 119, 59, 29, 14, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0}, 1), -1));
                if (widthUnset) {
                    // Must run after lines is assigned, since maxLineWidth measures lines. The
                    // bounds shrink to the widest line.
                    bounds.width = maxLineWidth(key);
                }
            } else {
                // Without a limit, trailing empty strings are dropped, so text made only of
                // separators gives an empty array.
                lines = text.split((String) StringTable.decrypt(new byte[]{75, 37, 18, 9, -124, -62, -31, 112, -72,
                        92, 46, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1));
                if (lines.length <= 0) {
                    lines = new String[] {text};
                }
                if (widthUnset) {
                    bounds.width = renderer.measureText(text + (String) StringTable.decrypt(new byte[]{108, 54, -101, 77,
                            -90, -45, -23, 116, -70, 93, 46, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                            0, 0}, 1), lineStep(key), key);
                }
            }
            // The height is only derived when unset. For example, 3 lines with a lineExtent of 10
            // give 30.
            if ((int)bounds.height <= 0) {
                bounds.height = lines.length * lineExtent(key);
            }
        }
        totalHeight = lines.length * lineExtent(key);
    }

    /**
     * Get the {@link Rect} specifying the draw area.
     */
    public Rect getBounds(int key) {
        return bounds;
    }

    public void setBounds(Rect bounds, int key) {
        this.bounds = bounds;
    }

    /**
     * Get the current {@link Mode} used by this drawing context
     */
    public Mode getMode(int key) {
        return mode;
    }

    /**
     * Get the current {@link Alignment} used by this drawing context
     */
    public Alignment getAlignment(int key) {
        return alignment;
    }

    /**
     * Get the current scroll.
     * Default value is 0.
     */
    public float getScroll(int key) {
        return scroll;
    }

    /**
     * Set the scroll and pass it on to the renderer.
     * Default value is 0.
     */
    public void setScroll(float scroll, int key) {
        this.scroll = scroll;
        // The renderer may be null here. draw passes the scroll to the renderer again on every
        // call, so a renderer set later still receives it.
        if (renderer != null) {
            renderer.setScroll(scroll, key);
        }
    }

    /**
     * Set the {@link Mode} to used by this drawing context
     */
    public void setMode(Mode mode, int key) {
        this.mode = mode;
    }

    /**
     * Set the {@link Alignment} to used by this drawing context
     */
    public void setAlignment(Alignment alignment, int key) {
        this.alignment = alignment;
    }

    /**
     * Measure the width of the whole text.
     */
    public float measureText(int key) {
        return renderer.measureText(text, lineStep(key), key);
    }

    /**
     * Get the text color.
     * Default value is {@link Color2#DEFAULT}
     */
    public Color2 getTextColor(int key) {
        return textColor;
    }

    /**
     * Set the text color.
     * Default value is {@link Color2#DEFAULT}
     */
    public void setTextColor(Color2 textColor, int key) {
        this.textColor = textColor;
    }

    /**
     * Set the text highlight color.
     * Default value is {@code null}
     */
    public void setHighlightColor(Color2 highlightColor, int key) {
        this.highlightColor = highlightColor;
    }

    /**
     * Set the selected text color.
     * Default value is {@code null}
     */
    public void setSelectionColor(Color2 selectionColor, int key) {
        this.selectionColor = selectionColor;
    }

    /**
     * Returns true if this canvas is highlighted by it's parents
     */
    public boolean isHighlight(int key) {
        return highlight;
    }

    /**
     * Set true if this canvas is highlighted by it's parents
     * Default value is {@code false}
     */
    public void setHighlight(boolean highlight, int key) {
        this.highlight = highlight;
    }

    /**
     * Returns true if this canvas wrap's it's contents
     */
    public boolean isWrap(int key) {
        return wrap;
    }

    /**
     * Set true if this canvas wrap's it's contents
     * Default value is {@code false}
     */
    public void setWrap(boolean wrap, int key) {
        this.wrap = wrap;
    }

    /**
     * Get the canvas used by this drawing context
     */
    public ImageFilter getCanvas(int key) {
        return canvas;
    }

    /**
     * Set the canvas used by this drawing context
     */
    public Paint setCanvas(ImageFilter canvas, int key) {
        this.canvas = canvas;
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Update the renderer
     */
    public void setRenderer(GlyphRenderer renderer, int key) {
        this.renderer = renderer;
    }

    /**
     * Get the renderer
     */
    public GlyphRenderer getRenderer(int key) {
        return renderer;
    }

    /**
     * Get the scale factor of this paint.
     */
    public float getScale(int key) {
        return scale;
    }

    /**
     * Get the height of all lines.
     */
    public float getTotalHeight(int key) {
        return totalHeight;
    }

    /**
     * Set the current selection range.
     */
    public void setSelection(int start, int end, int key) {
        selectionStart = start;
        selectionEnd = end;
    }

    /**
     * Draws every line at its aligned position, colouring the selected part.
     */
    public void draw(float offsetX, float offsetY, int key) {
        // Returning before canvas.begin keeps begin and end paired.
        if (bounds == null) {
            return;
        }

        // The painter's position is added to every line's offset.
        offsetX += painter.x;
        offsetY += painter.y;

        canvas.sync(key);

        float y = bounds.y;

        if (mode != Mode.TOP) {
            float totalHeight = this.totalHeight;
            if (mode == Mode.CENTER) {
                y += (bounds.height - totalHeight) / 2.0f;
            }
            if (mode == Mode.BOTTOM) {
                y += bounds.height - totalHeight;
            }
        }

        float x;
        String line;

        renderer.setScroll(scroll, key);

        // Recomputed on every draw, so a value set on the field directly does not last. Both
        // colours are required.
        decorated = highlightColor != null && selectionColor != null ? true : false;

        if (lines != null) {
            float glyphW = painter.scale(glyphStep(key), key);
            float glyphH = painter.scale(glyphStep(key), key);

            y += offsetY;
            for (int i = 0; i < lines.length; i++) {
                line = lines[i];
                x = bounds.x;
                if (alignment != Alignment.LEFT) {
                    float totalWidth = renderer.measureText(line, lineStep(key), key);
                    if (alignment == Alignment.CENTER) {
                        x += (bounds.width - totalWidth) / 2.0f;
                    }
                    if (alignment == Alignment.RIGHT) {
                        x += bounds.width - totalWidth;
                    }
                }

                float screenX = painter.toPixelX(x + offsetX, key);
                float screenY = painter.toPixelY(y, key);
                if (decorated) {
                    canvas.setVec2((String)StringTable.decrypt(new byte[]{-6, -3, -2, 127, 63, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3), screenX, screenY, key);
                    canvas.setVec2((String)StringTable.decrypt(new byte[]{-10, 123, 61, 30, -113, 71, 35, -111, 72, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4), renderer.measureText(line, key) * glyphW, renderer.getLineHeight(key), key);
                    canvas.setVec2((String)StringTable.decrypt(new byte[]{-69, 93, 46, 23, -117, -59, 98, -79, 88, 44, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10), painter.width, painter.height, key);
                    canvas.setVec4((String)StringTable.decrypt(new byte[]{122, -67, -34, 111, 55, -101, -51, 102, -77, 89, 44, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 13), highlightColor.red, highlightColor.green, highlightColor.blue, highlightColor.alpha, key);
                    canvas.setVec4((String)StringTable.decrypt(new byte[]{-45, -23, -12, -6, -3, -2, -1, -1, 127, 63, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 11), selectionColor.red, selectionColor.green, selectionColor.blue, selectionColor.alpha, key);
                }
                // Sent for every line, even when not decorated, so the flag from an earlier line
                // does not carry over.
                canvas.setFlag((String)StringTable.decrypt(new byte[]{102, 51, 25, 12, 6, 3, -127, 64, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 11), decorated, key);

                // Clipped lines are skipped but still advance y.
                if (!painter.isClipped(x + offsetX, y, renderer.measureText(line, lineStep(key), key) * glyphW, renderer.getLineHeight(key) * glyphH, key)) {

                    // The same selection indices apply to every line; they are not offset by the
                    // line's position in the text.
                    int start = selectionStart;
                    int end = selectionEnd;

                    // Only the copies are clamped for substring. The checks below use the raw
                    // values, so the default -1 matches neither the start nor the end.
                    if (start < 0) {
                        start = 0;
                    }
                    if (end < 0) {
                        end = 0;
                    }

                    Color2 c = Color2.parse((String)StringTable.decrypt(new byte[]{-72, -36, 110, 55, -101, -51, 102, 51, -103, 76, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 8), key);

                    try {
                        // With no selection (-1, -1) the last branch runs: clipStart and clipMid
                        // are empty and the whole line becomes clipEnd, drawn in textColor.
                        if (selectsWholeLine(line, selectionStart, selectionEnd, key)) {
                            // the whole line is selected
                            renderer.drawGlyph(screenX, screenY, line, glyphW, glyphH, c.red, c.green, c.blue, adjustAlpha(c.alpha, key), highlight, key);
                        }
                        else if (isStart(selectionStart, key)) {
                            // selection starts at the beginning of the line
                            String hlStr = line.substring(start, end);
                            hlStr += textColor.formatRgb(key);

                            renderer.drawGlyph(screenX, screenY, hlStr + line.substring(end), glyphW, glyphH, c.red, c.green, c.blue, adjustAlpha(c.alpha, key), highlight, key);
                        }
                        else if (atEnd(line, selectionEnd, key)) {
                            // selection runs to the end of the line
                            String clipStart = line.substring(0, start);
                            String clipEnd = line.substring(start, end);

                            renderer.drawGlyph(screenX, screenY, clipStart + c.formatRgb(key) + clipEnd, glyphW, glyphH, textColor.red, textColor.green, textColor.blue, adjustAlpha(textColor.alpha, key), highlight, key);
                        }
                        else {
                            // selection inside the line
                            String clipStart = line.substring(0, start);
                            // Capping end at length-1 keeps the last character in clipEnd.
                            if (end>line.length()-1) {
                                end = line.length()-1;
                            }
                            if (end<0) {
                                end = 0;
                            }
                            String clipMid = line.substring(start, end);
                            String clipEnd = line.substring(end, line.length());

                            renderer.drawGlyph(screenX, screenY, clipStart + c.formatRgb(key) + clipMid + textColor.formatRgb(key) + clipEnd, glyphW, glyphH, textColor.red, textColor.green, textColor.blue, adjustAlpha(textColor.alpha, key), highlight, key);
                        }
                    } catch (Exception cause) {
                        cause.printStackTrace();
                        renderer.drawGlyph(screenX, screenY, line, glyphW, glyphH, textColor.red, textColor.green, textColor.blue, adjustAlpha(textColor.alpha, key), highlight, key);
                    }
                }
                // Each line advances by lineExtent, the same step used for totalHeight.
                y += lineExtent(key);
            }
        }

        canvas.refreshState(key);
    }

    /**
     * Splits every line that is wider than the given width.
     */
    public String[] wrapLines(float width, String... split) {
        // Uses the fixed WRAP_KEY rather than a caller's key. Lines within the width are kept as
        // they are.
        String[] newLines;
        ArrayList<String> array = new ArrayList<>();
        for (String line : split) {
            if (renderer.measureText(line, lineStep(WRAP_KEY), WRAP_KEY) > width) {
                array.addAll(new LineWrapper(line, width, this, WRAP_KEY).wrap(WRAP_KEY));
            } else {
                array.add(line);
            }
        }
        newLines = new String[array.size()];
        return array.toArray(newLines);
    }

    /**
     * Width of the widest line.
     */
    public float maxLineWidth(int key) {
        // Returns 0 when lines is null or empty.
        float max = 0.0f;
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                max = Math.max(max, renderer.measureText(lines[i], lineStep(key), key));
            }
        }
        return max;
    }

    private boolean selectsWholeLine(String line, int selectionStart, int selectionEnd, int key) {
        return isStart(selectionStart, key) && atEnd(line, selectionEnd, key);
    }

    private boolean isStart(int selectionStart, int key) {
        return selectionStart == 0;
    }

    private boolean atEnd(String line, int selectionEnd, int key) {
        return selectionEnd == line.length() ? true : false;
    }

    /**
     * For example, a size of 17 and a scale of 2 give 1 / 16 * 2 = 0.125.
     */
    public float lineStep(int key) {
        return (1.0f / ((renderer.getSize(key) - 1.0f)) * scale);
    }

    /**
     * For example, a size of 16 and a scale of 2 give 1 / 16 * 2 = 0.125.
     */
    public float glyphStep(int key) {
        return (1.0f / (renderer.getSize(key)) * scale);
    }

    /**
     * For example, a line height of 32 and a glyphStep of 0.125 give 4 - 2 = 2. A product under 2
     * gives a negative value.
     */
    public float lineExtent(int key) {
        return renderer.getLineHeight(key) * glyphStep(key)-2.0f;
    }

    /**
     * Lowers the given alpha by the painter's fade, unless the fade is -1.
     */
    public float adjustAlpha(float alpha, int key) {
        // A fade of exactly -1 leaves the alpha unchanged.
        if (painter.fade == -1.0f) {
            return alpha;
        }
        // The fade is clamped to 0..1 before subtracting, and the result is clamped again. For
        // example, alpha 0.8 with fade 0.3 gives 0.5, and fade 1.5 counts as 1 and gives 0.
        return Geometry.clampFloat(alpha - Geometry.clampFloat(painter.fade, 0.0f, 1.0f, key), 0.0f, 1.0f, key);
    }
}
