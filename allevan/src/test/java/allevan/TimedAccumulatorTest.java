/*
 * Checks that TimedAccumulator turns elapsed time at a given rate into a whole count and a
 * fractional remainder, capping the count.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimedAccumulatorTest {
    private static final int KEY = 824158668;

    @Test
    void turnsElapsedTimeIntoWholeUnitsAndAFraction() throws InterruptedException {
        TimedAccumulator acc = new TimedAccumulator(5f, 445618831);
        // the first gap is measured from 0 and clamped to one second
        acc.update(KEY);
        assertEquals(5, acc.count);
        assertEquals(0f, acc.remainder);
        Thread.sleep(250);
        acc.update(KEY);
        // About 0.25 s at rate 5 is about 1.25 units: count 1, remainder at least 0.25.
        assertEquals(1, acc.count);
        assertTrue(acc.remainder >= 0.25f && acc.remainder < 1f, "remainder " + acc.remainder);
        assertEquals(acc.total, acc.remainder);
    }

    @Test
    void countAboveTheLimitIsCappedAndTheRestDropped() {
        TimedAccumulator acc = new TimedAccumulator(20f, 680021792);
        acc.update(KEY);
        // Clamped to one second, rate 20 gives 20 units, cut to 10 with the rest dropped.
        assertEquals(10, acc.count);
        assertEquals(0f, acc.total);
    }
}
