package allevan;

import java.util.List;

/**
 * A free rectangle of the packed area. The first cell placed in it takes its top-left corner; the
 * space left over is split into two smaller partitions, across the longer leftover side, and
 * later cells go into those.
 */
public class Partition {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Cell cell;
    private Partition first;
    private Partition second;

    public Partition(int x, int y, int width, int height, int key) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Places the cell here or in a sub-partition, as it stands (no rotating). The partition that
     * ends up holding the cell has the cell's size.
     */
    public boolean tryPlace(Cell cell, int key) {
        if (this.first != null) {
            return this.first.tryPlace(cell, key) || this.second.tryPlace(cell, key);
        }
        int w = cell.otherSize(key);
        int h = cell.sizeOf(key);
        if (this.cell != null || w > this.width || h > this.height) {
            return false;
        }
        if (w == this.width && h == this.height) {
            this.cell = cell;
            return true;
        }
        if (this.width - w > this.height - h) {
            this.first = new Partition(this.x, this.y, w, this.height, key);
            this.second = new Partition(this.x + w, this.y, this.width - w, this.height, key);
        } else {
            this.first = new Partition(this.x, this.y, this.width, h, key);
            this.second = new Partition(this.x, this.y + h, this.width, this.height - h, key);
        }
        return this.first.tryPlace(cell, key);
    }

    /**
     * Appends every partition holding a cell, this one and those below it.
     */
    public void collectFilled(List filled, int key) {
        if (this.cell != null) {
            filled.add(this);
        }
        if (this.first != null) {
            this.first.collectFilled(filled, key);
            this.second.collectFilled(filled, key);
        }
    }

    public Cell getCell(int key) {
        return this.cell;
    }

    public int getX(int key) {
        return this.x;
    }

    public int getY(int key) {
        return this.y;
    }

    public int getWidth(int key) {
        return this.width;
    }

    public int getHeight(int key) {
        return this.height;
    }
}
