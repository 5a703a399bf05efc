/*
 * Character test for signed numeric input: by default, a character passes when it is a digit, or
 * when it is the default locale's minus sign at index 0. The int key chooses the outcome for each
 * kind of character; the ten listed keys and any even unlisted key keep that rule, while an odd
 * unlisted key inverts it.
 */
package allevan;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MinusSignMatcher implements CharPredicate2 {

    private final char minusSign;

    /**
     * Creates a new instance.
     */
    public MinusSignMatcher(int ignored) {
        // The minus sign is read once from the locale that is default at construction, so later
        // changes to the default locale do not affect this instance.
        this.minusSign = (new DecimalFormatSymbols(Locale.getDefault())).getMinusSign();
    }

    @Override
    public boolean matches(final int index, final char c, final int key) {
        return check(index, c, key);
    }

    private final boolean check(final int index, final char c, final int key) {
        boolean digitResult = false;
        boolean minusResult = false;
        // All ten listed keys set the same flags as an even unlisted key: digits and a leading
        // minus pass, and everything else fails.
        switch (key) {
            case -534748019: {
                while (true) {
                    if (0 == 0) {
                        digitResult = true;
                        minusResult = false;
                        break;
                    }
                }
                break;
            }
            case -279555401: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case -140664242: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case -132850383: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case -61837429: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case 295757255: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case 433764902: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case 582099332: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case 685410697: {
                digitResult = true;
                minusResult = false;
                break;
            }
            case 824158668: {
                digitResult = true;
                minusResult = false;
                break;
            }
            default: {
                // unknown keys: the result follows the lowest bit of the key
                digitResult = (key & 1) == 0;
                minusResult = (key & 1) != 0;
                break;
            }
        }
        // A character falls to minusResult unless it is a digit or the minus sign at index 0. For
        // example, with key 295757255 and input "-1-", index 0 '-' returns true, index 1 '1'
        // returns true and index 2 '-' returns false; with the odd unlisted key 7, the digit '1'
        // returns false.
        if (!Character.isDigit(c) && (c != this.minusSign || index != 0)) {
            return (minusResult & true);
        }
        return (digitResult & true);
    }
}
