/*
 * Renders a monospaced font through GlyphAtlas into a recording PageWriter. A missing code causes
 * its whole 256-code page to be rendered and written once, as a power-of-two RGBA page with one
 * record per glyph. A second code on the same page adds nothing, and a code past 255 writes a
 * second page.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GlyphAtlasTest {
    static final int K = 824158668;

    /** Keeps the pages, the glyph records as {code, cellWidth, width, height, u0, v0, u1} and the finishes. */
    static class Recorder implements PageWriter {
        final List<ByteBuffer> pages = new ArrayList<>();
        final List<float[]> glyphs = new ArrayList<>();
        int width;
        int height;
        int finishes;

        public void write(String name, int index, ByteBuffer pixels, int width, int height, String atlasName, int key) {
            pages.add(pixels);
            this.width = width;
            this.height = height;
        }

        public void writeGlyph(String atlasName, int index, int code, int cellWidth, int offsetY, int width,
                int height, float u0, float v0, float u1, float v1, int key) {
            // Only the values the test reads are kept; offsetY and v1 are dropped.
            glyphs.add(new float[] {code, cellWidth, width, height, u0, v0, u1});
        }

        public void finish(int key) {
            finishes++;
        }
    }

    @Test
    void rendersTheWholePageOfAMissingCodeOnce() {
        Recorder rec = new Recorder();
        GlyphAtlas atlas = new GlyphAtlas(rec, new GlyphConfig(), new Font(Font.MONOSPACED, Font.PLAIN, 12), 64, K);
        atlas.ensureGlyph(65, K);
        atlas.ensureGlyph(66, K);
        // Code 66 lies on the page already written for 65, so the page, finish and glyph counts
        // stay at one page's worth.
        assertEquals(1, rec.pages.size());
        assertEquals(1, rec.finishes);
        assertEquals(256, rec.glyphs.size());
        assertEquals(Integer.bitCount(rec.width), 1);
        assertEquals(rec.width * rec.height * 4, rec.pages.get(0).capacity());
        // Records arrive in code order from 0, so on the first page a record's list index equals
        // its code.
        float[] a = rec.glyphs.get('A');
        assertEquals('A', (int) a[0]);
        assertTrue(a[2] > 0 && a[3] > 0 && a[6] > a[4], "A has a size and a texture span");
        // white texels carry the coverage in alpha: A's cell has some, the space's none
        assertTrue(cellAlpha(rec, rec.glyphs.get('A')) > 0);
        assertEquals(0, cellAlpha(rec, rec.glyphs.get(' ')));

        atlas.ensureGlyph(300, K);
        assertEquals(2, rec.pages.size());
        assertEquals(256, (int) rec.glyphs.get(256)[0]);
    }

    private static int cellAlpha(Recorder rec, float[] g) {
        // Sums alpha over the cell, one texel in from its texture origin, cellWidth wide and
        // height tall, on the first page only; each texel is 4 bytes with alpha last.
        int x0 = Math.round(g[4] * rec.width) + 1, y0 = Math.round(g[5] * rec.height) + 1, sum = 0;
        for (int y = y0; y < y0 + g[3]; y++) {
            for (int x = x0; x < x0 + g[1]; x++) {
                sum += rec.pages.get(0).get((y * rec.width + x) * 4 + 3) & 0xFF;
            }
        }
        return sum;
    }
}
