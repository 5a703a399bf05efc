package allevan;

/**
 * Both matches methods take their result from the last argument.
 */
public class CharMatcher
    implements CharPredicate
{

    @Override
    public boolean matches(int n, CharSequence cs, int n2)
    {
        return matchSequence(n, cs, n2);
    }

    public CharMatcher(int n)
    {
    }

    @Override
    public boolean matches(int n, char c, int n2)
    {
        return matchChar(n, c, n2);
    }

    // The compared character and both outcomes are selected by the key argument
    private boolean matchChar(int n, char c, int n2)
    {
        int match;
        int n4;
        int n5;

        switch (n2)
        {
            // For a non-negative unlisted key, match is negative, so no char can equal it. The
            // result is then the inverse of the key's low bit, because -729699671 is odd. For
            // example, key 2 returns true.
            default:
                 match = -729699825 ^ n2;
                 n4 = 729699664 ^ n2;
                 n5 = -729699671 ^ n2;
                break;
            // Every listed key compares against 167 and returns false for that character and true
            // for any other.
            case 433764902:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case -140664242:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case -534748019:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case -279555401:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case -132850383:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case -61837429:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case 582099332:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case 295757255:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case 685410697:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
            case 824158668:
                 match = 167;
                 n4 = 0;
                 n5 = 1;
                break;
        }
        if (c == match)
        {
            return (n4 & 1) != 0;
        }
        return (n5 & 1) != 0;
    }

    // The outcome depends only on the key argument, not on the sequence
    private boolean matchSequence(int n, CharSequence cs, int n2)
    {
        int n4;

        switch (n2)
        {
            default:
                 // An unlisted key returns true when it is even and false when it is odd; listed
                 // keys always return true.
                 n4 = -729699671 ^ n2;
                break;
            case 295757255:
                 n4 = 1;
                break;
            case -140664242:
                 n4 = 1;
                break;
            case 824158668:
                 n4 = 1;
                break;
            case 433764902:
                 n4 = 1;
                break;
            case 582099332:
                 n4 = 1;
                break;
            case -132850383:
                 n4 = 1;
                break;
            case -61837429:
                 n4 = 1;
                break;
            case -279555401:
                 n4 = 1;
                break;
            case -534748019:
                 n4 = 1;
                break;
        }
        return (n4 & 1) != 0;
    }
}
