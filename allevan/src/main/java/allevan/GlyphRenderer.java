/*
 * Declares a text drawing contract whose abstract methods do the real work, chiefly drawGlyph,
 * with the rest covering measuring, sizing and setup. Every default draw method is a shortcut that
 * calls drawGlyph once, filling in equal x and y scales, colour channels of 1.0 when no Color2 is
 * given, and the shadow flag. The centered variants shift x left by half of measureText(s, c) so
 * the string straddles the given x.
 */
package allevan;

/** Text rendering with scale, color and an optional shadow. */
public interface GlyphRenderer {
    void drawText(float x, float y, final String s, final int state);

    float measureText(final String s, float fontSize, int c);

    // x is the horizontal center of the text
    default void drawCenteredWithShadow(float x, float y, final String s, int c) {
        // With measureText returning 80 and x at 100, drawing starts at 60 at scale 1 with all
        // channels 1.0 and a shadow.
        drawGlyph(x - measureText(s, c) / 2.0f, y, s, 1.f, 1.f, 1.f, 1.f, 1.f, 1.f, true, c);
    }

    float charWidth(int c);

    void setSize(float pixels, int style);

    int adjust(int keySym);

    void apply(Object w, int state);

    /**
     * Every default method funnels here, always passing the same value for scaleX and scaleY.
     */
    void drawGlyph(float x, float y, final String s, float scaleX, float scaleY, float red, float green, float blue, float alpha, boolean shadow, int style);

    default void drawCentered(float x, float y, final String s, float scale, int c) {
        drawGlyph(x - measureText(s, c) / 2.0f, y, s, scale, scale, 1.f, 1.f, 1.f, 1.f, false, c);
    }

    float glyphOffset(int baseline, int idx, int size);

    default void drawCentered(float x, float y, final String s, float scale, Color2 color, int c) {
        // Reads the four public channels of color, so a null color throws NullPointerException
        // before drawGlyph is called.
        drawGlyph(x - measureText(s, c) / 2.0f, y, s, scale, scale, color.red, color.green, color.blue, color.alpha, false, c);
    }

    default void drawText(float x, float y, final String s, float scale, Color2 color, int c) {
        drawGlyph(x, y, s, scale, scale, color.red, color.green, color.blue, color.alpha, false, c);
    }

    default void drawTextWithShadow(int x, int y, final String s, float scale, int style) {
        // The int x and y widen to float for drawGlyph, with no centering applied.
        drawGlyph(x, y, s, scale, scale, 1.f, 1.f, 1.f, 1.f, true, style);
    }

    default void drawCenteredWithShadow(float x, float y, final String s, Color2 color, int c) {
        drawGlyph(x - measureText(s, c) / 2.0f, y, s, 1.f, 1.f, color.red, color.green, color.blue, color.alpha, true, c);
    }

    default void drawText(float x, float y, final String s, float scale, int c) {
        drawGlyph(x, y, s, scale, scale, 1.f, 1.f, 1.f, 1.f, false, c);
    }

    default void drawTextWithShadow(float x, float y, final String s, float scale, Color2 color, int c) {
        drawGlyph(x, y, s, scale, scale, color.red, color.green, color.blue, color.alpha, true, c);
    }

    /**
     * Width source for every centered default; it takes only the string and style.
     */
    float measureText(final String s, int style);

    void setScroll(float scroll, int key);

    float getLineHeight(int key);

    float getSize(int key);

    float measureWidth(int codePoint, int nextCodePoint, float scale, int style);

    default void drawTextWithShadow(float x, float y, final String s, Color2 color, int c) {
        drawGlyph(x, y, s, 1.f, 1.f, color.red, color.green, color.blue, color.alpha, true, c);
    }

    default void drawCenteredWithShadow(int x, int y, final String s, float scale, int c) {
        drawGlyph(x - measureText(s, c) / 2.0f, y, s, scale, scale, 1.f, 1.f, 1.f, 1.f, true, c);
    }

    default void drawTextWithShadow(float x, float y, final String s, int c) {
        drawGlyph(x, y, s, 1.f, 1.f, 1.f, 1.f, 1.f, 1.f, true, c);
    }

    default void drawCenteredWithShadow(float x, float y, final String s, float scale, Color2 color, int c) {
        // Combines all options: center at x, scale, given colour and shadow.
        drawGlyph(x - measureText(s, c) / 2.0f, y, s, scale, scale, color.red, color.green, color.blue, color.alpha, true, c);
    }
}
