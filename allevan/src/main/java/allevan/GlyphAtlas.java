/*
 * Builds a font texture atlas one page of 256 code points at a time. A request for a code point on
 * an unrendered page draws each glyph of that page into a grayscale scratch image. It copies each
 * glyph into its own cell of a 16 by 16 RGBA grid and records its placement and metrics. The page
 * writer then receives the page image, one entry per glyph, and finish, in that order.
 */
package allevan;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Font glyph atlas whose pages are rendered on demand */
public class GlyphAtlas extends TextureAtlas {
    private Font font;
    private int size;
    private BufferedImage image;
    private Graphics2D graphics;
    private FontMetrics metrics;
    private int cellWidth;
    private int cellHeight;

    /**
     * The page is code / 256, so code 300 renders page 1, which covers codes 256 to 511; later
     * requests on that page skip rendering unless a failed write removed its glyphs.
     */
    private final void addGlyph(Integer code, int key) {
        int cols = 16;
        int glyphsPerPage = cols * cols;
        if (!this.glyphs.containsKey(code)) {
            renderPageAt(code.intValue() / glyphsPerPage, key);
        }
    }


    @Override
    public void init(int key) {
        setup(key);
    }

    /**
     * Doubles from 2 until reaching min, so the result is never below 2: min 5 gives 8, min 256
     * gives 256, and min 0 gives 2.
     */
    private final int nextPowerOfTwo(int min, int key) {
        int n = 2;
        while (n < min) {
            n *= 2;
        }
        return n;
    }

    /** Rasterize one atlas page of glyphs and hand it to the page writer */
    private final void renderPage(int page,  int key) {
        int pixelFormatMultiplier = 4;
        int cols = 16;
        // Four bytes per texel in R, G, B, A order; a direct buffer starts zeroed, so texels
        // outside the grid of cells stay transparent.
        ByteBuffer pixels = ByteBuffer.allocateDirect(getWidth(key) * getHeight(key) * pixelFormatMultiplier);
        // One name labels both the page image and all of its glyph entries; it joins the font
        // name, font size, style, page size and page number.
        String atlasName = new StringBuilder().insert(0, this.font.getName()).append((String)StringTable.mudilla(new byte[]{-58, -29, -15, 120, 60, -98, 79, 39, -109, 73, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)).append(this.font.getSize()).append((String)StringTable.mudilla(new byte[]{-105, 75, -91, 82, 41, -108, 74, -91, -46, 105, 52, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)).append(this.font.getStyle()).append((String)StringTable.mudilla(new byte[]{-70, 93, 46, -105, -53, 101, 50, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)).append(this.size).append((String)StringTable.mudilla(new byte[]{86, 43, 21, -118, 69, 34, -111, 72, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)).append(page).toString();
        int cp = 0;
        while (cp < 256) {
            int code = page * 256 + cp;
            // Character.toChars throws IllegalArgumentException for values above the Unicode
            // range; supplementary code points yield two chars.
            char[] chars = Character.toChars(code);
            GlyphVector vector = this.font.layoutGlyphVector(this.graphics.getFontRenderContext(), chars, 0 , chars.length, 0);
            this.graphics.setBackground(new Color(0, 0, 0, 0));
            // Clearing before each draw keeps the previous glyph's pixels out of this cell.
            this.graphics.clearRect(0, 0, this.size, this.size);
            this.graphics.setColor(Color.white);
            String glyphString = new String(chars);
            // The glyph is drawn in the scratch image's top-left corner, which is the region that
            // is later copied into the cell.
            this.graphics.drawString(glyphString, 0, this.metrics.getHeight() - this.metrics.getDescent());
            Rectangle bounds = vector.getGlyphLogicalBounds(0).getBounds();
            // cp 17 is column 1, row 1, so its cell starts at (cellWidth, cellHeight).
            int gridX = cp % cols;
            int gridY = cp / cols;
            int x = gridX * this.cellWidth;
            int y = gridY * this.cellHeight;
            int cellW = this.cellWidth;
            int cellH = this.cellHeight;
            GlyphInfo gi = new GlyphInfo(key);
            gi.setCode(code, key);
            gi.setAtlasName(atlasName, key);
            gi.setX(x, key);
            gi.setY(y, key);
            gi.setCellWidth(cellW, key);
            gi.setCellHeight(cellH, key);
            gi.setAdvance((int) vector.getGlyphMetrics(0).getAdvanceX(), key);
            gi.setWidth(bounds.width, key);
            gi.setHeight(bounds.height, key);
            gi.setOffsetY(0, key);
            // Stored before writing, so the second loop can read each entry back by code.
            this.glyphs.put(code, gi);
            WritableRaster raster = this.image.getRaster();
            byte[] pixel = new byte[this.cellWidth];
            for (int py = 0; py < this.cellHeight; py++) {
                // Reads a cellWidth-wide row from the scratch image's top-left corner; this needs
                // the cell size to fit within the constructor's page size.
                raster.getDataElements(0, py, this.cellWidth, 1, pixel);
                for (int px = 0; px < this.cellWidth; px++) {
                    // white texel, glyph coverage goes into alpha
                    int a = pixel[px];
                    int r = 255;
                    int gr = 255;
                    int b = 255;
                    int idx = (y + py) * getWidth(key) + (x + px);
                    pixels.put(idx * pixelFormatMultiplier + 0, (byte) r);
                    pixels.put(idx * pixelFormatMultiplier + 1, (byte) gr);
                    pixels.put(idx * pixelFormatMultiplier + 2, (byte) b);
                    // The cast back to byte undoes the sign extension of a, so the original
                    // coverage bits are stored.
                    pixels.put(idx * pixelFormatMultiplier + 3, (byte) a);
                }
            }
            cp++;
        }
        try {
            getWriter(key).write(atlasName, 0, pixels, getWidth(key), getHeight(key), atlasName, key);
            int gIndex = 0;
            while (gIndex < 256) {
                int code = page * 256 + gIndex;
                GlyphInfo gi = this.glyphs.get(code);
                // u0 = (16 - 1) / 256 = 15/256 and u1 = (16 + 10 - 1) / 256 = 25/256, for x 16,
                // glyph width 10 and atlas width 256.
                getWriter(key).writeGlyph(gi.getAtlasName(key), 0, code, gi.getCellWidth(key), gi.getOffsetY(key), gi.getWidth(key), gi.getHeight(key), (float) (gi.getX(key) - 1) / getWidth(key), (float) (gi.getY(key) - 1) / getHeight(key), (float) (gi.getX(key) + gi.getWidth(key) - 1) / getWidth(key), (float) (gi.getY(key) + gi.getHeight(key) - 1) / getHeight(key), key);
                gIndex++;
            }
            getWriter(key).finish(key);
        } catch (IOException e) {
            e.printStackTrace();
            // The page was not written, so its glyphs are dropped and the next request renders it
            // again.
            for (int c = 0; c < 256; c++) {
                this.glyphs.remove(page * 256 + c);
            }
        }
        return;
    }

    private void renderPageAt(int page, int key) {
        renderPage(page, key);
    }

    public int powerOfTwoAtLeast(int min, int key) {
        return nextPowerOfTwo(min, key);
    }

    private final void setup(int key) {
    }

    /** Create a configured Graphics2D for rendering glyphs */
    private final Graphics2D newGraphics(int key) {
        Graphics2D g = this.image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(this.font);
        return g;
    }

    public Graphics2D getGraphics(int key) {
        return newGraphics(key);
    }

    public GlyphAtlas(PageWriter writer, GlyphConfig config, Font font, int pageSize, int key) {
        super(writer, config, key);
        this.font = font;
        this.size = pageSize;
        // With TYPE_BYTE_GRAY each raster element is one byte, which renderPage uses as alpha.
        this.image = new BufferedImage(pageSize, pageSize, BufferedImage.TYPE_BYTE_GRAY);
        // The image must exist before the Graphics2D is created from it, and the metrics come from
        // that Graphics2D.
        this.graphics = getGraphics(key);
        this.metrics = this.graphics.getFontMetrics(font);
        int cols = 16;
        // For example, a max advance of 14 gives cells 16 wide.
        this.cellWidth = this.metrics.getMaxAdvance() + 2;
        this.cellHeight = this.metrics.getHeight() + 2;
        setGlyphHeight(this.cellHeight, key);
        // A row of 16 cells 20 wide needs 320, which rounds up to 512.
        setWidth(powerOfTwoAtLeast(cols * this.cellWidth, key), key);
        setHeight(powerOfTwoAtLeast(cols * this.cellHeight, key), key);
    }

    @Override
    public void ensureGlyph(Integer code, int key) {
        addGlyph(code, key);
    }
}
