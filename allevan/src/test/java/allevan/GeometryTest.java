/*
 * Pins the results of Geometry's angle, clamp, rounding, parsing, power-of-two and hash helpers at
 * chosen inputs, including negative and boundary values.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeometryTest {
    @Test
    void wrapsClampsRoundsAndParses() {
        assertEquals(-10.0, Geometry.wrapAngle(350.0, 0));
        // Angles wrap into a ±180 range: 350 becomes -10 and -190 becomes 170.
        assertEquals(170.0, Geometry.wrapAngle(-190.0, 0));
        assertEquals(5, Geometry.clampInt(9, 0, 5, 0));
        assertEquals(-2f, Geometry.clampFloat(-3f, -2f, 2f, 0));
        assertEquals(9, Geometry.roundUpToMultiple(7, 3, 0));
        // Rounding a negative value to a multiple of 3 moves away from zero (-7 to -9), while the
        // floor helpers go toward negative infinity (-7/2 to -4, -1.5 to -2).
        assertEquals(-9, Geometry.roundUpToMultiple(-7, 3, 0));
        assertEquals(-4, Geometry.intDivideFloor(-7, 2, 0));
        assertEquals(-2, Geometry.floorToInt(-1.5, 0));
        assertEquals(4, Geometry.parseIntOrDefault("x", 4, 0));
        assertEquals(3, Geometry.parseIntAtLeast("1", 0, 3, 0));
        assertEquals(2.5f, Geometry.lerpFloat(0f, 10f, 0.25f, 0));
        assertEquals(-0.6, Geometry.circleArc(0.8, Math.PI, 0), 1e-6);
    }

    @Test
    void powersOfTwoAndHashing() {
        assertEquals(8, Geometry.ceilPowerOfTwo(5, 0));
        assertEquals(8, Geometry.ceilPowerOfTwo(8, 0));
        assertEquals(3, Geometry.ceilLog2(5, 0));
        assertEquals(31, Geometry.ceilLog2(Integer.MIN_VALUE, 0));
        assertEquals(2, Geometry.floorLog2(5, 0));
        assertEquals(20, Geometry.floorLog2(1 << 20, 0));
        assertEquals(0, Geometry.mixHash(0, 0));
        assertEquals(0x514e28b7, Geometry.mixHash(1, 0));
    }
}
