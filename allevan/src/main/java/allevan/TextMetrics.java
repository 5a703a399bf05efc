package allevan;

public final class TextMetrics {
    private TextMetrics() {
    }

    // Width of the text before the caret index in the given font; no font measures 0.
    public static float widthOf(String text, int caret, GlyphRenderer font, int key) {
        if (font == null || text == null) {
            return 0.0F;
        }
        return font.measureText(text.substring(0, Math.min(Math.max(caret, 0), text.length())), key);
    }
}
