/*
 * A numeric input field that keeps a committed int value next to a text buffer being edited. While
 * editing, key events add digits and two other key-chosen characters to the buffer. A parse key
 * turns the buffer into the value through NumberUtil.parse with the field's radix and limit, shows
 * the value on a Brush target and passes the field to the listener. Painting calls the base paint,
 * then steps a counter that flips the negative flag. Every method takes an int key, and the
 * switch-derived constants in tick, handleKey and parseValue change with it.
 */
package allevan;

import java.util.function.Consumer;

public class NumericField extends Box2
{
    /**
     * The committed number. It is set by the constructor, by setValue and by a successful parse,
     * and pushText shows it in decimal when not editing.
     */
    public int value;
    /**
     * Stepped by tick on every paint and set back to a key-derived start on every key handled
     * while editing, so the flips of negative count from the last keystroke.
     */
    public int counter;
    /**
     * Nothing in this class assigns latest; tick only copies it into previous.
     */
    public float latest;
    public float previous;
    /**
     * Upper bound passed to NumberUtil.parse together with radix when the text is committed.
     */
    public int limit;
    /**
     * Only the lowest bit of a key-derived constant sets this, in tick and in handleKey.
     */
    public boolean negative;
    /**
     * Gates all key handling in handleKey and chooses which text pushText shows. parseValue sets
     * it from a key-derived bit, and reset clears it.
     */
    public boolean editing;
    /**
     * Passed to NumberUtil.parse. The text itself is always read as decimal by Long.parseLong.
     */
    public int radix;
    /**
     * Holds the latest value from two paints back, after tick has shifted it twice.
     */
    public float older;
    /**
     * A raw Consumer. It receives this field after every parse attempt, whether or not the parse
     * succeeded.
     */
    public Consumer listener;
    /**
     * The edit buffer. It starts as the decimal form of value, and handleKey grows it one accepted
     * character at a time up to a key-derived maximum length.
     */
    public String text;
    public int caret;
    /**
     * What the field shows its number on: a Brush gets the text, a LayoutBox places the field.
     */
    public Object target;
    
    public int getLimit(int key) {
        return fetchLimit(key);
    }
    
    private final void assignLimit(int limit, int key) {
        this.limit = limit;
    }
    
    /**
     * Runs once per paint. It picks five constants for the key, paints the base, then steps
     * counter by step. When counter reaches exactly zero, negative takes the low bit of resetBits.
     * When counter is a nonzero multiple of period, negative takes the low bit of bitsWhenOff if
     * it was false, or of bitsWhenOn if it was true. If a key gave a period of zero, the modulo
     * would throw ArithmeticException as soon as counter is nonzero.
     */
    private final void tick(Painter painter, int key) {
        // Constants below are derived from the call key.
        int step;
        int resetBits;
        int period;
        int bitsWhenOff;
        int bitsWhenOn;
        // The key is matched against fixed labels, and any other key takes the default. Each
        // expression XORs the key into fixed constants, so one key always gives the same five
        // numbers. Only the low bit of the three flag constants is ever read.
        switch (key) {
            case -729699672:
                // The loop body runs once. Its break leaves the while with all five values
                // assigned, and the break after the loop then leaves the switch.
                while (true) {
                    if (0 == 0) {
                        step = 0x404839a8 ^ ~1225336251 + 1 ^ ~326504284 + 1 ^ key ^ 0xceb6b9e0;
                        resetBits = 0x75caf663 ^ key ^ 0xa14b5cca;
                        period = 0xfbabe58 ^ ~1370331361 + 1 ^ ~-2041783649 + 1 ^ ~-707670310 + 1 ^ key ^ 0x26f467a2;
                        bitsWhenOff = 0xb87d73dd ^ 0xf9d6304b ^ key ^ 0x952ae93f;
                        bitsWhenOn = 0x4b5cfe70 ^ key ^ 0x9fdd54d8;
                        break;
                    }
                }
                break;
            case -279555401:
                step = 0x10ed2288 ^ key ^ 0xffbb703e;
                resetBits = 0x6f5c20ab ^ ~1597367385 + 1 ^ key ^ 0x20c069ba;
                period = 0x5d07da93 ^ 0x3d93910c ^ key ^ 0x8fc21922;
                bitsWhenOff = 0x637deff6 ^ ~1137642988 + 1 ^ 0xc0ad1996 ^ key ^ 0xf0b656c2;
                bitsWhenOn = 0x6ff6a404 ^ 0xc1554e67 ^ key ^ 0x41f5b8d4;
                break;
            case -140664242:
                step = 0x111fc504 ^ ~1671416642 + 1 ^ 0xf3644f28 ^ key ^ 0x89861cdd;
                resetBits = 0x560d553d ^ ~-317253285 + 1 ^ 0x23fdadcd ^ 0x41d5f758 ^ key ^ 0xd1504b42;
                period = 0x7384bdd8 ^ key ^ 0x84191f9c;
                bitsWhenOff = 0x60338de0 ^ 0xec2477d8 ^ ~1155251410 + 1 ^ 0x5af13b9b ^ key ^ 0x9a5f20c2;
                bitsWhenOn = 0x1071f847 ^ ~-1876354462 + 1 ^ ~105222959 + 1 ^ ~-1523814274 + 1 ^ key ^ 0x2b535cc4;
                break;
            case -132850383:
                step = 0xc4217cbe ^ ~1175841977 + 1 ^ ~-1270507850 + 1 ^ key ^ 0xce65db83;
                resetBits = 0x23e6eb4f ^ 0x5510236d ^ key ^ 0x8ee21512;
                period = 0xde61a248 ^ key ^ 0x26757f73;
                bitsWhenOff = 0x9ae61eba ^ 0x69211ade ^ key ^ 0xbd3d954;
                bitsWhenOn = 0x644ecdb7 ^ ~-1749977879 + 1 ^ key ^ 0xf4149b91;
                break;
            case -61837429:
                step = 0x661f4b41 ^ key ^ 0x9a4f24cb;
                resetBits = 0xab5610cc ^ key ^ 0x57067f46;
                period = 0x4fc62458 ^ ~2001191788 + 1 ^ key ^ 0x3b2e774d;
                bitsWhenOff = 0xffecd563 ^ 0xd41f8593 ^ 0xd929f465 ^ key ^ 0xe8acb1f;
                bitsWhenOn = 0x78db82f5 ^ 0x747fc5d4 ^ ~-769458303 + 1 ^ key ^ 0xdd2928d5;
                break;
            case 295757255:
                step = 0x6e6b6ad8 ^ 0x285c60c ^ key ^ 0x7d4e4912;
                resetBits = 0x3097826d ^ 0x38885a47 ^ 0xe0f4a6e8 ^ 0x2ce71b87 ^ key ^ 0xd5ac8083;
                period = 0x4b1d5402 ^ key ^ 0x5abdb1cf;
                bitsWhenOff = 0xc0d76030 ^ ~909310165 + 1 ^ key ^ 0x18ba82dd;
                bitsWhenOn = 0xdc58e83a ^ ~-1498324236 + 1 ^ ~1193946235 + 1 ^ key ^ 0x2c634374;
                break;
            case 433764902:
                step = 0xde71acd2 ^ key ^ 0xc7ab16f5;
                resetBits = 0xe5dd123a ^ ~-1705076370 + 1 ^ key ^ 0x99a6ce8f;
                period = 0xa0b1099b ^ key ^ 0xb96bb3b7;
                bitsWhenOff = 0x256cd79c ^ key ^ 0x3cb66dbb;
                bitsWhenOn = 0x49a6347e ^ 0xf27ab8df ^ ~-1854589428 + 1 ^ key ^ 0xcc8cff73;
                break;
            case 582099332:
                step = 0xa8542fed ^ 0xcfa6da2f ^ 0xa988c4a6 ^ key ^ 0xecc810e1;
                resetBits = 0xb3a4f1b3 ^ 0x608379e4 ^ key ^ 0xf195a9d2;
                period = 0x481029b2 ^ 0x26cb09bc ^ key ^ 0x4c690180;
                bitsWhenOff = 0x9656bdc1 ^ ~-987043562 + 1 ^ key ^ 0x8e318aae;
                bitsWhenOn = 0x123acd64 ^ ~-390075158 + 1 ^ ~130517650 + 1 ^ key ^ 0xdff08a98;
                break;
            case 685410697:
                step = 0x13e1804c ^ 0x65026977 ^ key ^ 0x5e3960b3;
                resetBits = 0x7616d7f3 ^ ~-2123955852 + 1 ^ key ^ 0x2054a0f7;
                period = 0xd1e70c83 ^ 0xf0d8d3b0 ^ ~2141308859 + 1 ^ 0x739e43ec ^ key ^ 0xfa252d19;
                bitsWhenOff = 0xa469a55e ^ 0x55966337 ^ key ^ 0xd9254fe1;
                bitsWhenOn = 0xbe498647 ^ 0x40f49023 ^ 0xf0ee6edf ^ key ^ 0x2689f132;
                break;
            case 824158668:
                step = 0xc48de748 ^ key ^ 0xf5924e85;
                resetBits = 0x2d976af0 ^ ~1684958359 + 1 ^ key ^ 0x87195054;
                period = 0x293dd869 ^ ~-783175710 + 1 ^ ~1831181461 + 1 ^ key ^ 0xa45642da;
                bitsWhenOff = 0x25ddb8ee ^ 0x71aebccb ^ key ^ 0x656cade8;
                bitsWhenOn = 0xdc22c787 ^ ~-397095128 + 1 ^ key ^ 0xfa965e93;
                break;
            default:
                step = 0x98e6d4b2 ^ 0xc846e68 ^ 0x197eb3c ^ key ^ 0x45c10b50;
                resetBits = 0x6a36089b ^ 0xf8f3a814 ^ key ^ 0x42f1fa39;
                period = 0x3b697a02 ^ 0xb63e3fad ^ ~737187709 + 1 ^ key ^ 0x896c7791;
                bitsWhenOff = 0x865bf752 ^ 0xc1d2c1a ^ 0x8d3afefb ^ 0x4259b127 ^ key ^ 0x9511ce22;
                bitsWhenOn = 0x64927bc4 ^ 0x468f5eac ^ ~1874846587 + 1 ^ ~298018447 + 1 ^ key ^ 0x8c55fa2b;
                break;
        }
        // Runs before counter and negative change, so the base paint sees the flag as the previous
        // paint left it.
        superPaint(painter, key);
        // Int addition wraps on overflow. Example with step 3 and period 3: a counter of -6
        // becomes -3, and -3 % 3 == 0 flips the flag. On the next paint the counter becomes 0 and
        // the reset bit is used instead.
        counter += step;
        if (counter == 0)
            negative = (resetBits & 1) != 0;
        else if (counter % period == 0)
            negative = !negative ? (bitsWhenOff & 1) != 0 : (bitsWhenOn & 1) != 0;
        // Shifts a two-deep history: older takes the old previous, then previous takes latest.
        // Swapping the two lines would put latest into both fields.
        older = previous;
        previous = latest;
    }
    
    private static final Object widgetOf(NumericField numericField) {
        return numericField.target;
    }
    
    private final void assignRadix(int radix, int key) {
        this.radix = radix;
    }
    
    private final int fetchLimit(int key) {
        return limit;
    }
    
    /**
     * Returns this so that setListener can be chained onto the constructor.
     */
    private final NumericField attachListener(Consumer consumer, int key) {
        listener = consumer;
        return this;
    }
    
    private final int getValue(int key) {
        return value;
    }
    
    /**
     * Affects only the next parse. The current text and the shown title are left as they are.
     */
    public void setRadix(int radix, int key) {
        assignRadix(radix, key);
    }
    
    public void setLimit(int limit, int key) {
        assignLimit(limit, key);
    }
    
    /**
     * The flag handed to Box2 comes from a fixed expression and does not depend on the arguments
     * or the key.
     */
    public NumericField(int value, int radix, int limit, int key) {
        super(((0 | 0x3c451414) ^ ~-1378772911 + 1 ^ 0x6e6b73bb) != 0, key);
        this.radix = radix;
        this.limit = limit;
        this.value = value;
        // Always decimal, whatever radix was passed.
        text = String.valueOf(value);
        // Clearing first leaves a FieldListener bound to this field as the only renderer, whatever
        // the list held after the super call.
        renderers.clear();
        renderers.add(new FieldListener(this, key));
    }
    
    /**
     * Replaces any earlier listener. Only one is kept.
     */
    public NumericField setListener(Consumer consumer, int key) {
        return attachListener(consumer, key);
    }
    
    /**
     * Routes every key event through handleKey, which calls the base handler itself through
     * superOnKey.
     */
    @Override
    public void handleEvent(KeyEvent keyEvent, int key) {
        handleKey(keyEvent, key);
    }
    
    /**
     * Sets only the number. text and the Brush title stay unchanged until reset, or refresh
     * outside editing, shows it.
     */
    public void setValue(int value, int key) {
        assignValue(value, key);
    }
    
    /**
     * Each public static accessor here forwards to a private one that returns target.
     */
    public static Object frameOf(NumericField numericField) {
        return brushOf(numericField);
    }
    
    private static final Object brushOf(NumericField numericField) {
        return numericField.target;
    }
    
    public static Object ownerOf(NumericField numericField) {
        return targetOf(numericField);
    }
    
    /**
     * Picks seven constants for the key and lets the base class handle the event. Only while
     * editing does it edit the buffer, check the reset and parse key codes, and restart the paint
     * counter. Outside editing only the base handler acts.
     */
    private final void handleKey(KeyEvent keyEvent, int key) {
        // Constants below are derived from the call key.
        int firstAllowed;
        int secondAllowed;
        int maxLength;
        int textResetKeyCode;
        int parseKeyCode;
        int counterReset;
        int flagBits;
        // The labels differ from those in tick and parseValue, so the same key can pick a listed
        // case here and the default in another method.
        switch (key) {
            case -534748019:
                // The loop body runs once before its break, as in tick.
                while (true) {
                    if (0 == 0) {
                        firstAllowed = 0x34914437 ^ 0xf1a81f96 ^ key ^ 0x25193f01;
                        secondAllowed = 0xd19579e5 ^ 0x1f19aa98 ^ key ^ 0x2eacb7db;
                        maxLength = 0x574d6956 ^ 0xa245168e ^ 0xd50a7700 ^ key ^ 0xc0226c5b;
                        textResetKeyCode = 0x7d6e309e ^ 0xdd3e3674 ^ key ^ 0x40706364;
                        parseKeyCode = 0x5629adb9 ^ 0x65324fa1 ^ ~-1813971478 + 1 ^ key ^ 0xbf248582;
                        counterReset = 0x40a07b5d ^ ~-12124005 + 1 ^ key ^ 0xa038e0b5;
                        flagBits = 0xc770d1f4 ^ key ^ 0x2750b578;
                        break;
                    }
                }
                break;
            case -279555401:
                firstAllowed = 0x4a9cc696 ^ 0x2afdb656 ^ key ^ 0x8f37225a;
                secondAllowed = 0x201b55e5 ^ ~-1748355077 + 1 ^ key ^ 0xa778cf7c;
                maxLength = 0x6a19cb87 ^ ~-1849339668 + 1 ^ ~-2078691935 + 1 ^ key ^ 0x90936475;
                textResetKeyCode = 0x37920940 ^ key ^ 0xd8c45af4;
                parseKeyCode = 0x85e50064 ^ 0x4967aa70 ^ key ^ 0x23d4f9a2;
                counterReset = 0x91cd0ac5 ^ key ^ 0x7e9b5872;
                flagBits = 0xe622ce5 ^ ~-964784264 + 1 ^ ~1574419328 + 1 ^ key ^ 0x7a9d4a5b;
                break;
            case -140664242:
                firstAllowed = 0x48b4dede ^ ~-889652935 + 1 ^ ~-879888791 + 1 ^ key ^ 0xbe5c73ed;
                secondAllowed = 0xe9c87142 ^ 0x1df4f02d ^ ~135228335 + 1 ^ 0x18ca067e ^ key ^ 0xec9bb125;
                maxLength = 0x95e3e301 ^ ~759199052 + 1 ^ key ^ 0xb0c1cbf5;
                textResetKeyCode = 0xb69117ec ^ 0xadafa44b ^ 0x2c02dd7c ^ 0x5e0497d5 ^ key ^ 0x9ea55a43;
                parseKeyCode = 0x5e70c870 ^ 0xe3ed5b38 ^ key ^ 0x4a003007;
                counterReset = 0xfef4020b ^ key ^ 0x969a045;
                flagBits = 0x8893f432 ^ key ^ 0x7f0e567d;
                break;
            case -132850383:
                firstAllowed = 0x508dc2cb ^ 0xfa5c9ab8 ^ ~393126277 + 1 ^ key ^ 0xba54db14;
                secondAllowed = 0xa12fd140 ^ 0xb406f99f ^ key ^ 0xed3df5c5;
                maxLength = 0x9e48001b ^ key ^ 0x665cdd24;
                textResetKeyCode = 0x96e0ecfc ^ ~-1956080432 + 1 ^ ~-1819341507 + 1 ^ 0x7bec8094 ^ key ^ 0xdff29a9;
                parseKeyCode = 0x7972419e ^ 0xc20658a4 ^ key ^ 0x4360c50a;
                counterReset = 0xd194caca ^ key ^ 0x298017fb;
                flagBits = 0x9f237c74 ^ 0x7d44e554 ^ 0x660b43fb ^ key ^ 0x7c7807eb;
                break;
            case -61837429:
                firstAllowed = 0x495497df ^ 0x44887073 ^ key ^ 0xf18c880a;
                secondAllowed = 0x334260fb ^ 0x426991a9 ^ key ^ 0x8d7b9ef2;
                maxLength = 0x146b6b22 ^ ~64551740 + 1 ^ ~-1937720806 + 1 ^ key ^ 0x67634585;
                textResetKeyCode = 0x3b3db1cf ^ ~-1027028340 + 1 ^ ~1887407398 + 1 ^ 0xf8734e48 ^ key ^ 0x8da9d6a1;
                parseKeyCode = 0x2af5f13b ^ 0xee1b59c4 ^ 0x7371a874 ^ key ^ 0x4bcf6e01;
                counterReset = 0xf1bb5393 ^ 0x6b1bc019 ^ key ^ 0x66f0fc01;
                flagBits = 0x1e446b5e ^ 0xe9762cd1 ^ 0x565caf83 ^ key ^ 0x5d3e8786;
                break;
            case 295757255:
                firstAllowed = 0x5580e04f ^ ~1918054781 + 1 ^ key ^ 0xc98ccb26;
                secondAllowed = 0xa0253562 ^ 0xe1136247 ^ 0xed6f5b39 ^ key ^ 0xbdf9e9f0;
                maxLength = 0xdf8ef094 ^ ~506461585 + 1 ^ key ^ 0x2ffe1732;
                textResetKeyCode = 0x965c12c3 ^ ~1339935084 + 1 ^ ~-1008402474 + 1 ^ 0x92356e28 ^ key ^ 0x99f0ae91;
                parseKeyCode = 0x2ee41ca4 ^ key ^ 0x3f44f862;
                counterReset = 0x919ea273 ^ 0xe3b86886 ^ key ^ 0x63862f32;
                flagBits = 0x947a272e ^ ~1044653488 + 1 ^ ~584361775 + 1 ^ key ^ 0x994a4069;
                break;
            case 433764902:
                firstAllowed = 0x46c85c29 ^ ~-1507984450 + 1 ^ key ^ 0x6f0e260;
                secondAllowed = 0x1f4c8646 ^ ~-386800693 + 1 ^ key ^ 0x1198207e;
                maxLength = 0x6345b662 ^ ~-1659934710 + 1 ^ ~1078877088 + 1 ^ key ^ 0xa7de3fdc;
                textResetKeyCode = 0x59c7d4a3 ^ key ^ 0x401d6f86;
                parseKeyCode = 0x837030d3 ^ ~-206785112 + 1 ^ key ^ 0x96f9c1ac;
                counterReset = 0xb494da21 ^ 0xef3b2975 ^ 0xa7eb9dd7 ^ key ^ 0xe59ed4a5;
                flagBits = 0x934ff96 ^ ~1090698332 + 1 ^ ~-698990143 + 1 ^ key ^ 0x87bab82a;
                break;
            case 582099332:
                firstAllowed = 0xdd9b86e7 ^ 0xf10bdfa0 ^ key ^ 0xe2278ee;
                secondAllowed = 0xc1cfb743 ^ key ^ 0xe37d96ec;
                maxLength = 0x51d1257c ^ ~-1891109983 + 1 ^ ~-1584661834 + 1 ^ key ^ 0x5daf0de3;
                textResetKeyCode = 0xded4f086 ^ 0x3ef18da6 ^ ~-686550600 + 1 ^ key ^ 0xea7cb3ef;
                parseKeyCode = 0xdbd0f1e8 ^ 0x165000f6 ^ ~-588132878 + 1 ^ key ^ 0xcc3ce395;
                counterReset = 0x5740515 ^ ~-6705543 + 1 ^ 0x2c77a654 ^ key ^ 0xbd7d342;
                flagBits = 0x9e724361 ^ 0x1cfd9907 ^ 0xb7f1a036 ^ key ^ 0x17cc5bd5;
                break;
            case 685410697:
                firstAllowed = 0xc253d704 ^ 0xe9529458 ^ key ^ 0x3dbcaf8;
                secondAllowed = 0xcc5fe327 ^ 0x5f85dc1 ^ key ^ 0xe17d3744;
                maxLength = 0xe945946c ^ 0x2706d073 ^ key ^ 0xe699cd98;
                textResetKeyCode = 0xd824dccc ^ ~1034225861 + 1 ^ key ^ 0x32a4a37d;
                parseKeyCode = 0x3ad00316 ^ ~-1378427315 + 1 ^ 0x22f24c87 ^ key ^ 0x62d1e6aa;
                counterReset = 0x696a066d ^ 0x2f48b621 ^ 0x206f0997 ^ key ^ 0x4e973052;
                flagBits = 0xe299af49 ^ ~603867407 + 1 ^ ~-539359610 + 1 ^ key ^ 0x3667694a;
                break;
            case 824158668:
                firstAllowed = 0xb10b96e8 ^ 0xd30ddd96 ^ key ^ 0x5319e29f;
                secondAllowed = 0x4e100b7c ^ key ^ 0x7f0fa29b;
                maxLength = 0x8b666bb8 ^ key ^ 0xba79c27a;
                textResetKeyCode = 0xb97ffb32 ^ key ^ 0x886053fd;
                parseKeyCode = 0x49f173d1 ^ 0xe07f72c3 ^ key ^ 0x9891a9df;
                counterReset = 0x8d47868a ^ 0xe5cc27f8 ^ ~-954395538 + 1 ^ ~-412373436 + 1 ^ key ^ 0x79e2b290;
                flagBits = 0xc4154da9 ^ ~-180583753 + 1 ^ ~-848364984 + 1 ^ key ^ 0xcd589c95;
                break;
            default:
                firstAllowed = 0xfc311450 ^ ~-1205416091 + 1 ^ key ^ 0x6f698e4e;
                secondAllowed = 0xc62a8ba7 ^ ~-1750972761 + 1 ^ key ^ 0x7af6987d;
                maxLength = 0xb0812e10 ^ ~1112691085 + 1 ^ 0xd10aaf4f ^ key ^ 0x8a7858a;
                textResetKeyCode = 0x12f00301 ^ ~553013393 + 1 ^ key ^ 0x197807c5;
                parseKeyCode = 0xde3c60da ^ 0xf8bf9717 ^ ~412208339 + 1 ^ 0x71e1ac3b ^ key ^ 0x648dc372;
                counterReset = 0x5c549843 ^ 0x4fe70c80 ^ key ^ 0xc7323e6b;
                flagBits = 0xbbbcd18b ^ 0x46494c1b ^ key ^ 0x29743739;
                break;
        }
        // Runs first, so whatever the base handler does to the event is already in place when
        // isAccepted and isConsumed are read below.
        superOnKey(keyEvent, key);
        if (editing) {
            char typed = keyEvent.typedChar(key);
            // The character is appended only if the event is accepted, the character is a digit or
            // one of the two allowed characters, and the buffer is still shorter than maxLength.
            // So typing can never make text longer than maxLength. Character.isDigit also accepts
            // non-ASCII digits, and Long.parseLong reads those as well.
            if (keyEvent.isAccepted(key) && (Character.isDigit(typed) || typed == firstAllowed || typed == secondAllowed) && text.length() < maxLength)
                text = text + typed;
            // The two key codes are checked one after the other. If they were equal, the text
            // would be replaced and then parsed at once.
            if (!keyEvent.isConsumed(key)) {
                // Replaces the whole buffer with a string fetched from StringTable and discards
                // the typed text.
                if (keyEvent.keyCode(key) == textResetKeyCode)
                    text = (String) StringTable.mudilla(new byte[]{126, -65, -33, -17, 119, -69, -35, 110, -73, 91, 45, 22, 11,
                            5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0);
                // Commits the buffer. parseValue sets editing from its own key-derived bit before
                // parsing.
                if (keyEvent.keyCode(key) == parseKeyCode)
                    parse(key);
            }
            // Each handled key restarts the counter and the flag, so the timing in tick starts
            // again from this keystroke.
            counter = counterReset;
            negative = (flagBits & 1) != 0;
        }
    }
    
    public void parse(int key) {
        parseValue(key);
    }
    
    public Consumer getListener(int key) {
        return readListener(key);
    }
    
    private final Consumer readListener(int key) {
        return listener;
    }
    
    public int readValue(int key) {
        return getValue(key);
    }
    
    public int getRadix(int key) {
        return fetchRadix(key);
    }
    
    /**
     * Makes exactly one setTitle call when target is a Brush, and does nothing otherwise. While
     * editing, non-empty text is shown as typed. An editing field with null or empty text shows a
     * fixed string from StringTable.
     */
    private final void pushText(int key) {
        if (target != null && target instanceof Brush) {
            Brush brush = (Brush) target;
            if (editing && text != null && !text.isEmpty()) {
                brush.setTitle(text, key);
                return;
            }
            if (editing) {
                brush.setTitle((String) StringTable.mudilla(new byte[]{76, -90, 83, 41, 20, 10, -123, 66, 33, 16, 8, 4, 2, 1, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0), key);
                return;
            }
            // Reached only when not editing. It shows the committed value in decimal, even if
            // radix is something else.
            brush.setTitle(String.valueOf(value), key);
        }
    }
    
    private final void assignValue(int value, int key) {
        this.value = value;
    }
    
    private static final Object targetOf(NumericField numericField) {
        return numericField.target;
    }
    
    public static Object holderOf(NumericField numericField) {
        return sourceOf(numericField);
    }
    
    private final int fetchRadix(int key) {
        return radix;
    }
    
    public void refresh(int key) {
        pushText(key);
    }

    // Drops the edit and shows the committed value again.
    public void reset(int key) {
        editing = false;
        // Rebuilds the buffer from value, so any typed characters are discarded.
        text = String.valueOf(value);
        pushText(key);
    }
    
    /**
     * Sets editing from a key-derived bit, then tries to commit the buffer. Any exception, such as
     * NumberFormatException for empty or non-numeric text or one thrown by NumberUtil.parse,
     * leaves value and the title unchanged. The listener is called either way.
     */
    private final void parseValue(int key) {
        // Constant below is derived from the call key.
        int editingBits;
        // This list has one label, 105942015, that tick and handleKey lack. Unlisted keys take the
        // default.
        switch (key) {
            case -534748019:
                while (true) {
                    if (0 == 0) {
                        editingBits = 0xce6cfb92 ^ ~-1728058642 + 1 ^ key ^ 0x494c8a0d;
                        break;
                    }
                }
                break;
            case -279555401:
                editingBits = 0xf783ddb9 ^ ~857239762 + 1 ^ key ^ 0xd4320020;
                break;
            case -140664242:
                editingBits = 0xe86db435 ^ ~111170777 + 1 ^ key ^ 0xe6afbd5c;
                break;
            case -132850383:
                editingBits = 0x940eb462 ^ 0xb96cb98f ^ 0x5aa2f630 ^ ~722845930 + 1 ^ key ^ 0x5b3e19fa;
                break;
            case -61837429:
                editingBits = 0x13b7caed ^ 0xa24d3531 ^ key ^ 0x4daa9057;
                break;
            case 105942015:
                editingBits = 0x2f4aa4a8 ^ 0x389ebae4 ^ 0x4f087578 ^ key ^ 0x5e8ce0cb;
                break;
            case 295757255:
                editingBits = 0x56761146 ^ 0x9a75b795 ^ ~-1004750026 + 1 ^ ~-2098569259 + 1 ^ key ^ 0x9b55a7f5;
                break;
            case 433764902:
                editingBits = 0xfddc973d ^ ~-1919128646 + 1 ^ key ^ 0x9665b95d;
                break;
            case 582099332:
                editingBits = 0xd3f0f301 ^ 0x9cf39a6b ^ ~2060636228 + 1 ^ 0xe94bde04 ^ key ^ 0x1d7b956;
                break;
            case 685410697:
                editingBits = 0x4d34e3a0 ^ 0x677101ed ^ ~175953528 + 1 ^ key ^ 0xf71c424c;
                break;
            case 824158668:
                editingBits = 0x264cb670 ^ 0xa8f20557 ^ ~-1445230020 + 1 ^ key ^ 0xe9856f2f;
                break;
            default:
                editingBits = 0x904c9462 ^ 0x7d9ac278 ^ 0x24d88e02 ^ key ^ 0x1d8f72b0;
                break;
        }
        editing = (editingBits & 1) != 0;
        try {
            // The text is read as a decimal long and then narrowed to int by keeping the low 32
            // bits. For example, "12" becomes 12, but "4294967297" becomes 1 before
            // NumberUtil.parse sees it with radix and limit.
            value = NumberUtil.parse((int) Long.parseLong(text), radix, limit, key);
            // Reached only if the parse did not throw, so the title changes only when value did.
            if (target != null && target instanceof Brush)
                ((Brush) target).setTitle(String.valueOf(value), key);
        }
        catch (Exception e) {
        }
        // Called after both success and failure. A listener can compare value with the text to
        // tell them apart.
        if (listener != null)
            listener.accept(this);
    }
    
    /**
     * Painting goes through tick, which does the base paint and then the counter step.
     */
    @Override
    public void paint(Painter painter, int key) {
        tick(painter, key);
    }
    
    public static Object parentOf(NumericField numericField) {
        return widgetOf(numericField);
    }
    
    private static final Object sourceOf(NumericField numericField) {
        return numericField.target;
    }
    
    /**
     * Calls the base paint directly. If tick called paint, it would re-enter the override and
     * recurse without end.
     */
    private void superPaint(Painter painter, int key) {
        super.paint(painter, key);
    }
    
    /**
     * Calls the base key handler directly, for the same reason: handleEvent here would lead back
     * into handleKey.
     */
    private void superOnKey(KeyEvent keyEvent, int key) {
        super.handleEvent(keyEvent, key);
    }
}
