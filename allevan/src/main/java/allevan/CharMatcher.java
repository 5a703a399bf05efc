/*
 * Answers character tests where the key argument, not any stored state, decides both the compared
 * character and the outcomes. For ten listed keys, a single character is compared with 167: a
 * match gives false and any other character gives true. For nine listed keys, the sequence test
 * returns true whatever text it is given. Any other key derives its values from the key by XOR,
 * and only bit 0 of each result counts.
 */
package allevan;

public class CharMatcher
    implements CharPredicate
{

    @Override
    public boolean matches(int index, CharSequence text, int key)
    {
        return matchSequence(index, text, key);
    }

    /**
     * Stores nothing, so all instances behave alike and the key passed to each call decides the
     * result.
     */
    public CharMatcher(int key)
    {
    }

    @Override
    public boolean matches(int index, char c, int key)
    {
        return matchChar(index, c, key);
    }

    // The compared character and both outcomes are selected by the key argument
    private boolean matchChar(int index, char c, int key)
    {
        int match;
        int matchBits;
        int otherBits;

        // Every listed case sets match 167, matchBits 0 and otherBits 1; with key 433764902, char
        // 167 gives false and 'a' gives true.
        switch (key)
        {
            default:
                 // For unlisted keys each value is the key XORed with a constant; match may fall
                 // outside the char range, and then no character equals it.
                 match = -729699825 ^ key;
                 matchBits = 729699664 ^ key;
                 otherBits = -729699671 ^ key;
                break;
            case 433764902:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case -140664242:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case -534748019:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case -279555401:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case -132850383:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case -61837429:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case 582099332:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case 295757255:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case 685410697:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
            case 824158668:
                 match = 167;
                 matchBits = 0;
                 otherBits = 1;
                break;
        }
        // Only bit 0 of the chosen value is tested, so any even value means false and any odd one
        // means true.
        if (c == match)
        {
            return (matchBits & 1) != 0;
        }
        return (otherBits & 1) != 0;
    }

    // The outcome depends only on the key argument, not on the sequence
    private boolean matchSequence(int index, CharSequence text, int key)
    {
        int resultBits;

        // Key 685410697 is listed for single characters but not here, so it takes the XOR default
        // in this method.
        switch (key)
        {
            default:
                 resultBits = -729699671 ^ key;
                break;
            case 295757255:
                 resultBits = 1;
                break;
            case -140664242:
                 resultBits = 1;
                break;
            case 824158668:
                 resultBits = 1;
                break;
            case 433764902:
                 resultBits = 1;
                break;
            case 582099332:
                 resultBits = 1;
                break;
            case -132850383:
                 resultBits = 1;
                break;
            case -61837429:
                 resultBits = 1;
                break;
            case -279555401:
                 resultBits = 1;
                break;
            case -534748019:
                 resultBits = 1;
                break;
        }
        return (resultBits & 1) != 0;
    }
}
