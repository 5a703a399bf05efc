package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PaintTest {
    private static final int KEY = 824158668;

    /** Ten units per character; size 16 and line height 32 give a line step of 2 at scale 2. */
    static class Glyphs implements GlyphRenderer {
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
    void wrapsAlignsAndDrawsEachLineWithItsSelection() {
        Paint paint = paint("aaa bbb ccc", 100, 0);
        assertEquals(2, paint.lines.length);
        assertEquals("aaa bbb", paint.lines[0]);
        assertEquals(4f, bounds.height);
        paint.setAlignment(Alignment.RIGHT, KEY);
        paint.setTextColor(Color2.RED, KEY);
        paint.setSelection(0, 3, KEY);
        paint.draw(0, 0, KEY);

        assertEquals(2, glyphs.drawn.size());
        Object[] first = glyphs.drawn.get(0), second = glyphs.drawn.get(1);
        assertEquals(35f, first[0]);
        assertEquals(7f, first[1]);
        String text = (String) first[2];
        assertTrue(text.startsWith("aaa") && text.endsWith(" bbb") && text.length() > 7, text);
        assertEquals(75f, second[0]);
        assertEquals(9f, second[1]);
        assertEquals("ccc", second[2]);
        // a fully selected line is drawn in the selection colour, the rest in the text colour
        assertEquals(1f, second[4]);
    }

    @Test
    void unselectedLineEndsInTextColourAndCentreUsesAllLines() {
        Paint paint = paint("aaa bbb ccc", 100, 20);
        paint.setMode(Mode.CENTER, KEY);
        paint.setTextColor(Color2.RED, KEY);
        paint.draw(0, 0, KEY);
        Object[] first = glyphs.drawn.get(0);
        assertEquals(15f, first[1]);
        assertTrue(((String) first[2]).endsWith("aaa bbb"));
        assertEquals(0f, first[4]);
    }

    @Test
    void linesOutsideThePainterAreSkipped() {
        Paint paint = paint("aaa bbb ccc", 100, 0);
        painter.height = 8;
        paint.draw(0, 0, KEY);
        assertEquals(1, glyphs.drawn.size());
    }

    @Test
    void unsetWidthShrinksToTheWidestWrappedLine() {
        paint("aa b", 0, 0);
        assertEquals(40f, bounds.width);
    }
}
