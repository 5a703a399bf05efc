/*
 * Checks Color2 built from packed ARGB ints, floats and hex text, along with its interpolation,
 * hue conversion and the darker and brighter steps on 0–255 channels.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class Color2Test {
    @Test
    void buildsConvertsBlendsAndPacks() {
        Color2 c = new Color2(0x80336699, 0);
        assertEquals(0x33 / 255f, c.red);
        assertEquals(128, c.getAlphaInt(0));
        assertEquals(0x80336699, c.getPacked(0));
        // interpolate blends alpha too, so 1 and 0 give 0.5, whereas interpolateRgb keeps the
        // receiver's alpha of 1.
        Color2 mid = Color2.BLACK.interpolate(new Color2(1f, 0.5f, 0f, 0f, 0), 0.5f, 0);
        assertEquals(new Color2(0.5f, 0.25f, 0f, 0.5f, 0), mid);
        assertEquals(1f, Color2.BLACK.interpolateRgb(Color2.TRANSPARENT, 0.5f, 0).alpha);
        assertEquals(new Color2(0.5f, 1f, 0f, 1f, 0), Color2.fromHue(0.25f, 0));
        assertEquals(new Color2(0x11, 0x22, 0x33, 0), Color2.fromString("#112233", 0));
    }

    @Test
    void badTextGivesACopyOfWhiteOrFailsToParse() {
        Color2 c = Color2.fromString("not a colour", 0);
        assertEquals(Color2.WHITE, c);
        assertNotSame(Color2.WHITE, c);
        assertThrows(NumberFormatException.class, () -> new Box2("caption", "not a colour", 0));
    }

    @Test
    void darkerAndBrighterWorkOnWholeSteps() {
        // The expected values fit a 0.7 factor with truncation: 200×0.7=140, 100/0.7 gives 142 and
        // 250/0.7 is capped at 255. Black becomes 3,3,3, and a channel of 1 is first lifted to 3,
        // giving 4.
        assertEquals(140, new Color2(200, 0, 0, 255, 0).darker(0).getRedInt(0));
        assertEquals(new Color2(3, 3, 3, 255, 0), Color2.BLACK.brighter(0));
        assertEquals(new Color2(4, 142, 255, 255, 0), new Color2(1, 100, 250, 255, 0).brighter(0));
    }
}
