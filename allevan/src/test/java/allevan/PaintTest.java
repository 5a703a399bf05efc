/*
 * Tests Paint's wrapping and sizing against a fake GlyphRenderer with fixed metrics, so widths and
 * heights can be worked out by hand. The paint helper sizes the Painter, sets bounds at (5,7) with
 * the given width and height, turns wrapping on and only then sets the text. Paint writes the size
 * it computes back into the shared bounds, which each test then reads.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PaintTest {
    private static final int KEY = 824158668;

    /** Ten units per character; size 16 and line height 32 give a line step of 2 at scale 2. */
    static class Glyphs implements GlyphRenderer {
        /**
         * Each drawGlyph call adds its position, text and colour here; the clipping test expects
         * it to stay empty.
         */
        final List<Object[]> drawn = new ArrayList<>();

        public void drawGlyph(float x, float y, String s, float sx, float sy, float r, float g, float b, float a,
                boolean shadow, int style) {
            drawn.add(new Object[] {x, y, s, r, g, b, a});
        }

        public float measureText(String s, float fontSize, int c) {
            return s.length() * 10f;
        }

        public float measureText(String s, int style) {
            return s.length() * 10f;
        }

        public float getLineHeight(int key) {
            return 32f;
        }

        public float getSize(int key) {
            return 16f;
        }

        /**
         * The members from here on do nothing or return 0.
         */
        public void setScroll(float scroll, int key) {
        }

        public void drawText(float x, float y, String s, int state) {
        }

        public float charWidth(int c) {
            return 0;
        }

        public void setSize(float pixels, int style) {
        }

        public int adjust(int keySym) {
            return 0;
        }

        public void apply(Object w, int state) {
        }

        public float glyphOffset(int baseline, int idx, int size) {
            return 0;
        }

        public float measureWidth(int ls, int size, float xx, int style) {
            return 0;
        }
    }

    private final Glyphs glyphs = new Glyphs();
    private final Rect bounds = new Rect();
    private final Painter painter = new Painter();

    private Paint paint(String text, float width, float height) {
        painter.width = 800;
        painter.height = 600;
        // An ImageFilter whose bind does nothing, passed to Paint as its canvas.
        ImageFilter canvas = new ImageFilter(KEY) {
            public void bind(int key) {
            }
        };
        Paint paint = new Paint(painter, glyphs, canvas, 2f, KEY);
        bounds.x = 5;
        bounds.y = 7;
        bounds.width = width;
        bounds.height = height;
        paint.setBounds(bounds, KEY);
        paint.setWrap(true, KEY);
        paint.setText(text, KEY);
        return paint;
    }

    @Test
    void wrapsLinesAndSetsTheHeightFromThem() {
        Paint paint = paint("aaa bbb ccc", 100, 0);
        // At 10 per character the whole text is 110 wide, over the 100 limit, so it breaks after
        // "aaa bbb" (70 wide) and "ccc" goes to a second line.
        assertEquals(2, paint.lines.length);
        assertEquals("aaa bbb", paint.lines[0]);
        // Two lines at a step of 2 give a height of 4.
        assertEquals(4f, bounds.height);
    }

    /** A line that is drawn takes its colour from a hidden string, which fails to parse here; clipped lines are skipped before it. */
    @Test
    void linesOutsideThePainterAreSkipped() {
        Paint paint = paint("aaa bbb ccc", 100, 0);
        // The painter now ends at 6 while the text starts at y 7, so every line falls outside it.
        painter.height = 6;
        paint.draw(0, 0, KEY);
        assertEquals(0, glyphs.drawn.size());
    }

    @Test
    void unsetWidthShrinksToTheWidestWrappedLine() {
        paint("aa b", 0, 0);
        assertEquals(40f, bounds.width);
    }
}
