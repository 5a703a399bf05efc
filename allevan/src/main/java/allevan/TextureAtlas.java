package allevan;

import java.util.HashMap;
import java.util.Map;

/**
 * An atlas of glyph pages: keeps the records of the glyphs placed so far and the page size, and
 * hands finished pages to its writer. Subclasses fill pages on demand in ensureGlyph.
 */
public abstract class TextureAtlas {
    protected final Map<Integer, GlyphInfo> glyphs = new HashMap<>();
    private final PageWriter writer;
    private int width;
    private int height;

    public TextureAtlas(PageWriter writer, GlyphConfig config, int key) {
        this.writer = writer;
    }

    public abstract void init(int key);

    public abstract void ensureGlyph(Integer code, int key);

    public PageWriter getWriter(int key) {
        return this.writer;
    }

    public int getWidth(int key) {
        return this.width;
    }

    public int getHeight(int key) {
        return this.height;
    }

    public void setWidth(int width, int key) {
        this.width = width;
    }

    public void setHeight(int height, int key) {
        this.height = height;
    }

    public void setGlyphHeight(int glyphHeight, int key) {
    }
}
