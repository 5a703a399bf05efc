/*
 * Checks that a Brush starts with a count of 10, left at -1, a hidden view and one slot. Each
 * setter returns the same brush, so calls chain, and left and top written through the setters show
 * up in the bounds and in the fields.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class BrushTest {
    /**
     * Passed as the last argument of every Brush call in this test.
     */
    private static final int KEY = 824158668;

    @Test
    void chainsSettingsAndKeepsLeftAndTopInBounds() {
        Brush brush = new Brush("caption", KEY);
        assertEquals(10, brush.getCount(KEY));
        assertEquals(-1f, brush.getLeft(KEY));
        assertEquals(-1f, brush.left);
        assertFalse(brush.view.visible);
        assertEquals(1, brush.slots.size());

        assertSame(brush, brush.setOpacity(0.5f, KEY).setMode(Mode.TOP, KEY).setCount(3, KEY)
                .setFill(Color2.RED, KEY).setColors(Color2.BLUE, Color2.GREEN, KEY).setVisible(true, KEY));
        assertEquals(Mode.TOP, brush.getMode(KEY));
        assertEquals(3, brush.getCount(KEY));
        assertSame(Color2.GREEN, brush.getShadow(KEY));

        brush.setLeft(4f, KEY);
        brush.setTop(6f, KEY);
        assertEquals(4f, brush.getBounds(KEY).left);
        assertEquals(6f, brush.top);
    }
}
