/*
 * Checks two character predicates with the usual key, then shows that key 1 flips every verdict
 * while key 2 leaves it unchanged.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormatSymbols;
import org.junit.jupiter.api.Test;

class CharMatcherTest {
    private static final int KEY = 433764902;

    @Test
    void acceptAndRejectCharacters() {
        CharPredicate any = new CharMatcher(0);
        assertTrue(any.matches(0, 'a', KEY));
        // A lone '§' is rejected, but the string overload accepts "§x".
        assertFalse(any.matches(0, '\u00a7', KEY));
        assertTrue(any.matches(0, "\u00a7x", KEY));

        // The minus sign comes from the default locale, so the test holds in any locale; it counts
        // only at position 0.
        char minus = DecimalFormatSymbols.getInstance().getMinusSign();
        CharPredicate2 number = new MinusSignMatcher(0);
        assertTrue(number.matches(0, '7', KEY));
        assertTrue(number.matches(0, minus, KEY));
        assertFalse(number.matches(1, minus, KEY));
        assertFalse(number.matches(0, 'x', KEY));
    }

    @Test
    void anUnlistedOddKeyInvertsTheVerdict() {
        assertFalse(new MinusSignMatcher(0).matches(0, '7', 1));
        assertTrue(new MinusSignMatcher(0).matches(0, 'x', 1));
        assertFalse(new CharMatcher(0).matches(0, 'a', 1));
        assertFalse(new CharMatcher(0).matches(0, "a", 1));
        assertTrue(new CharMatcher(0).matches(0, 'a', 2));
    }
}
