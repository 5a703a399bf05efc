/*
 * Tests RectPacker placing boxes inside its area without overlap, refusing with LayoutException a
 * box that cannot fit, and, in rounding mode, keeping power-of-two sizes and rotating boxes. Item
 * hands the packer fixed sizes and records the bounds and rotation it is given back, so the tests
 * check placement on the items themselves.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.util.List;

import org.junit.jupiter.api.Test;

class RectPackerTest {
    static final int K = 824158668;

    /** A box to pack that keeps the bounds it is given. */
    static class Item implements Box {
        final int w, h;
        final String name;
        Rectangle bounds;
        boolean rotated;

        Item(String name, int w, int h) {
            this.name = name;
            this.w = w;
            this.h = h;
        }

        public int widthAt(int key) { return w; }
        public int heightAt(int key) { return h; }
        public Comparable keyAt(int key) { return name; }
        public float getX(int key) { return 0; }
        public float getY(int key) { return 0; }
        public String describe(int key) { return name; }

        /**
         * Called by the packer with the final placement; a later call replaces the earlier bounds.
         */
        public void setBounds(int x, int y, int width, int height, boolean rotated, int key) {
            bounds = new Rectangle(x, y, width, height);
            this.rotated = rotated;
        }
    }

    @Test
    void packsBoxesWithoutOverlapAndReportsOneThatDoesNotFit() {
        RectPacker packer = new RectPacker(64, 64, false, 0, 0, K);
        // Total area is 1024 + 512 + 256 + 256 + 128 = 2176, well under the 4096 of a 64 by 64
        // sheet.
        Item[] items = {new Item("a", 32, 32), new Item("b", 16, 32), new Item("c", 16, 16), new Item("d", 16, 16),
            new Item("e", 8, 16)};
        for (Item i : items) {
            packer.addBox(i, K);
        }
        packer.pack(K);
        List boxes = packer.getBoxes(K);
        assertEquals(items.length, boxes.size());
        Rectangle area = new Rectangle(0, 0, packer.getWidth(K), packer.getHeight(K));
        for (Item i : items) {
            assertTrue(area.contains(i.bounds), i.name);
            // Comparing areas rather than width and height lets a rotated box pass too.
            assertEquals(i.w * i.h, i.bounds.width * i.bounds.height);
            for (Item j : items) {
                // Every pair is checked both ways; a box is skipped only against itself.
                assertTrue(i == j || !i.bounds.intersects(j.bounds), i.name + " overlaps " + j.name);
            }
        }

        RectPacker small = new RectPacker(16, 16, false, 0, 0, K);
        small.addBox(new Item("big", 32, 32), K);
        // A 32 by 32 box cannot fit in a 16 by 16 limit in either orientation, so pack throws.
        assertThrows(LayoutException.class, () -> small.pack(K));
    }

    @Test
    void roundingModeKeepsPowersOfTwoAndRejectsWhatWouldStandTooTall() {
        RectPacker packer = new RectPacker(64, 64, true, 0, 0, K);
        Item a = new Item("a", 20, 10), b = new Item("b", 8, 10);
        packer.addBox(a, K);
        packer.addBox(b, K);
        packer.pack(K);
        assertEquals(2, packer.getBoxes(K).size());
        // A bit count of 1 means each side is a power of two.
        assertEquals(1, Integer.bitCount(packer.getWidth(K)));
        assertEquals(1, Integer.bitCount(packer.getHeight(K)));
        assertFalse(a.bounds.intersects(b.bounds));
        // The 20 by 10 box was turned, so its placed height is its width of 20.
        assertTrue(a.rotated && a.bounds.height == 20);
        assertEquals(16, RectPacker.roundShift(13, 3, K));

        // 32 wide cannot go right in 16, and stood upright it would be 32 tall
        RectPacker small = new RectPacker(16, 16, true, 0, 0, K);
        small.addBox(new Item("wide", 32, 8), K);
        assertThrows(LayoutException.class, () -> small.pack(K));
    }
}
