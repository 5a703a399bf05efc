package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeometryTest {
    @Test
    void wrapsClampsRoundsAndParses() {
        assertEquals(-10.0, Geometry.wrapAngle(350.0, 0));
        assertEquals(170.0, Geometry.wrapAngle(-190.0, 0));
        assertEquals(5, Geometry.clampInt(9, 0, 5, 0));
        assertEquals(-2f, Geometry.clampFloat(-3f, -2f, 2f, 0));
        assertEquals(9, Geometry.roundUpToMultiple(7, 3, 0));
        assertEquals(-9, Geometry.roundUpToMultiple(-7, 3, 0));
        assertEquals(-4, Geometry.intDivideFloor(-7, 2, 0));
        assertEquals(-2, Geometry.floorToInt(-1.5, 0));
        assertEquals(4, Geometry.parseIntOrDefault("x", 4, 0));
        assertEquals(3, Geometry.parseIntAtLeast("1", 0, 3, 0));
        assertEquals(2.5f, Geometry.lerpFloat(0f, 10f, 0.25f, 0));
    }
}
