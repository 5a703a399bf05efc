/*
 * A mutable record that is filled in by setters and read back by the matching getters. Each getter
 * returns whatever its setter last stored, with no checks on range or sign.
 */
package allevan;

/**
 * Where one glyph sits on its atlas page, and its measures.
 */
public class GlyphInfo {
    /**
     * Null until setAtlasName is called.
     */
    private String atlasName;
    private int x;
    private int y;
    /**
     * Kept separately from width, so a glyph's cell and its drawn width can differ.
     */
    private int cellWidth;
    private int width;
    private int height;
    private int offsetY;

    /**
     * Every field starts at its default: a null name and zero for each measure.
     */
    public GlyphInfo(int key) {
    }

    public void setCode(int code, int key) {
    }

    /**
     * Stored as given; a null name is accepted and getAtlasName returns it.
     */
    public void setAtlasName(String atlasName, int key) {
        this.atlasName = atlasName;
    }

    public String getAtlasName(int key) {
        return this.atlasName;
    }

    public void setX(int x, int key) {
        this.x = x;
    }

    public int getX(int key) {
        return this.x;
    }

    public void setY(int y, int key) {
        this.y = y;
    }

    public int getY(int key) {
        return this.y;
    }

    public void setCellWidth(int cellWidth, int key) {
        this.cellWidth = cellWidth;
    }

    public int getCellWidth(int key) {
        return this.cellWidth;
    }

    public void setCellHeight(int cellHeight, int key) {
    }

    public void setAdvance(int advance, int key) {
    }

    public void setWidth(int width, int key) {
        this.width = width;
    }

    public int getWidth(int key) {
        return this.width;
    }

    public void setHeight(int height, int key) {
        this.height = height;
    }

    public int getHeight(int key) {
        return this.height;
    }

    public void setOffsetY(int offsetY, int key) {
        this.offsetY = offsetY;
    }

    public int getOffsetY(int key) {
        return this.offsetY;
    }
}
