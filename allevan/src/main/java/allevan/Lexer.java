/*
 * Turns a source string into a list of Token objects in one pass driven by the constructor. The
 * constructor looks at the character under the cursor and hands off to a reader for numbers,
 * identifiers and keywords, strings, operators or tags. The readers share the cursor state pos,
 * line and column. They move it only through nextChar and advance, look ahead through peek and
 * peekAt, and leave the cursor after what they consumed before calling emit, which stamps the
 * token with the line and column of that moment. Most readers first derive their own constants
 * from key with a switch, and operator and keyword spellings sit in two static maps filled when
 * the class loads.
 */
package allevan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Splits source text into tokens; every call passes a key that selects the constants a method works with.
public class Lexer{
	/**
	 * Line counter kept by advance: raised by lineStep when the character reached equals newline,
	 * and copied into each Token by addToken.
	 */
	public int line;
	/**
	 * Raw list that addToken fills with Token objects in the order they are emitted; getTokens
	 * hands out this same list object.
	 */
	public List tokens;
	/**
	 * Column counter kept by advance: reset to firstColumn after a newline match, otherwise raised
	 * by columnStep; read by addToken and by the error messages.
	 */
	public int column;
	/**
	 * Operator spellings mapped to TokenType and shared by every Lexer; readOperator tests longer
	 * candidates with containsKey and fetches the type of the final lexeme with get.
	 */
	public static final Map operators;
	/**
	 * Keyword spellings mapped to TokenType; readIdentifier emits the mapped type in place of
	 * IDENTIFIER when its lexeme is a key.
	 */
	public static final Map keywords;
	/**
	 * Cursor index into source; advance moves it by step, and peekAt reads relative to it.
	 */
	public int pos;
	public static final String DELIMITERS = (String) StringTable.decode(new byte[]{81, -88, 84, 42, 21, 10, -123, 66, 33, 16, 8, 4, 2, 1,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24);
	/**
	 * Cached source length; peekAt treats any index at or beyond it as the end of input.
	 */
	public int length;
	/**
	 * Text being split; set once in the constructor and read only through peekAt.
	 */
	public String source;

	static {
		// Both maps are filled before any Lexer exists, because static initialisation completes
		// before the first constructor call.
		operators = new HashMap<>();
		keywords = new HashMap<>();
		// Each put stores a decoded spelling as its key; a HashMap keeps one entry per key, so if
		// two decoded spellings were equal the later put would replace the earlier type.
		operators.put((String) StringTable.decode(new byte[]{106, -75, -38, -19, -10, 123, 61, -98, 79, 39, 19, 9, 4, 2, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_1);
		operators.put((String) StringTable.decode(new byte[]{62, -97, 79, 39, 19, -119, -60, 98, -79, 88, 44, 22, 11, 5, 2, 1, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_2);
		operators.put((String) StringTable.decode(new byte[]{-69, -35, -18, -9, 123, 61, -98, 79, -89, 83, 41, 20, 10, 5, 2, 1, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_3);
		operators.put((String) StringTable.decode(new byte[]{55, -101, -51, 102, 51, 25, -116, -58, 99, 49, 24, 12, 6, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_4);
		operators.put((String) StringTable.decode(new byte[]{126, -65, 95, -81, 87, -85, 85, 42, -107, 74, 37, 18, 9, 4, 2, 1, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_5);
		operators.put((String) StringTable.decode(new byte[]{25, -116, -58, -29, 113, 56, 28, -114, -57, 99, 49, 24, 12, 6, 3, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_6);
		operators.put((String) StringTable.decode(new byte[]{-1, -1, 127, -65, -33, 111, -73, -37, 109, 54, 27, 13, 6, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_7);
		operators.put((String) StringTable.decode(new byte[]{-88, -44, 106, 53, 26, -115, -58, 99, 49, 24, 12, 6, 3, 1, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_8);
		operators.put((String) StringTable.decode(new byte[]{-14, -7, 124, -66, -33, 111, -73, 91, 45, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_9);
		operators.put((String) StringTable.decode(new byte[]{92, 46, -105, -53, -27, 114, 57, 28, -114, 71, 35, 17, 8, 4, 2, 1, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_10);
		operators.put((String) StringTable.decode(new byte[]{-109, -55, 100, 50, 25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_11);
		operators.put((String) StringTable.decode(new byte[]{-29, -15, 120, 60, 30, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_12);
		operators.put((String) StringTable.decode(new byte[]{-109, -55, -28, -14, -7, -4, 126, -65, -33, 111, 55, 27, 13, 6, 3, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_13);
		operators.put((String) StringTable.decode(new byte[]{57, 28, 14, 7, -125, -63, 96, 48, -104, 76, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_14);
		operators.put((String) StringTable.decode(new byte[]{-88, -44, -22, 117, -70, 93, 46, 23, -117, 69, 34, 17, 8, 4, 2, 1, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_15);
		operators.put((String) StringTable.decode(new byte[]{110, 55, -101, -51, 102, -77, -39, 108, -74, 91, 45, 22, 11, 5, 2, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_16);
		operators.put((String) StringTable.decode(new byte[]{-128, 64, -96, -48, -24, -12, 122, 61, 30, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_17);
		operators.put((String) StringTable.decode(new byte[]{59, 29, 14, -121, -61, 97, 48, -104, -52, 102, 51, 25, 12, 6, 3, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_18);
		operators.put((String) StringTable.decode(new byte[]{-77, 89, 44, -106, 75, -91, -46, -23, 116, 58, 29, 14, 7, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_19);
		operators.put((String) StringTable.decode(new byte[]{101, 50, -103, -52, -26, -13, -7, 124, 62, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), TokenType.OPERATOR_20);
		operators.put((String) StringTable.decode(new byte[]{-57, 99, 49, -104, 76, 38, -109, 73, 36, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_21);
		operators.put((String) StringTable.decode(new byte[]{-65, -33, -17, 119, 59, 29, 14, -121, 67, 33, 16, 8, 4, 2, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_22);
		operators.put((String) StringTable.decode(new byte[]{6, -125, -63, 96, -80, -40, -20, 118, -69, 93, 46, 23, 11, 5, 2, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_23);
		operators.put((String) StringTable.decode(new byte[]{-11, 122, -67, 94, -81, -41, -21, -11, 122, 61, 30, 15, 7, 3, 1, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_24);
		operators.put((String) StringTable.decode(new byte[]{-25, -13, -7, 124, 62, 31, -113, 71, 35, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_25);
		operators.put((String) StringTable.decode(new byte[]{-16, -8, 124, 62, -97, 79, 39, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_26);
		operators.put((String) StringTable.decode(new byte[]{113, -72, -36, 110, 55, -101, 77, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_27);
		operators.put((String) StringTable.decode(new byte[]{-30, -15, 120, -68, -34, 111, 55, 27, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 2), TokenType.OPERATOR_28);
		operators.put((String) StringTable.decode(new byte[]{-45, -23, 116, 58, 29, -114, 71, -93, -47, 104, 52, 26, 13, 6, 3, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3), TokenType.OPERATOR_29);
		// Keyword entries follow the same rule; which map is consulted depends on the reader the
		// constructor picked from the first character, so a spelling in both maps is resolved by
		// that choice.
		keywords.put((String) StringTable.decode(new byte[]{82, 41, -108, 74, 37, 18, -119, -60, 98, 49, 24, 12, 6, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), TokenType.KEYWORD_1);
		keywords.put((String) StringTable.decode(new byte[]{102, 51, 25, -116, 70, -93, -47, -24, 116, 58, 29, 14, 7, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3), TokenType.KEYWORD_2);
		keywords.put((String) StringTable.decode(new byte[]{10, -123, -62, 97, -80, 88, -84, -42, 107, 53, 26, 13, 6, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 5), TokenType.KEYWORD_3);
		keywords.put((String) StringTable.decode(new byte[]{101, 50, -103, 76, -90, -45, 105, 52, -102, 77, 38, 19, 9, 4, 2, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 6), TokenType.KEYWORD_4);
		keywords.put((String) StringTable.decode(new byte[]{32, 16, -120, 68, 34, -111, -56, -28, 114, 57, 28, 14, 7, 3, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4), TokenType.KEYWORD_5);
		keywords.put((String) StringTable.decode(new byte[]{13, -122, 67, 33, -112, -56, -28, 114, -71, 92, 46, 23, 11, 5, 2, 1, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4), TokenType.KEYWORD_6);
	}

	/**
	 * Public entry to addToken; every token in this class passes through here, so a change to what
	 * a token records belongs in addToken.
	 */
	public void emit(TokenType type, String text, int key) {
		addToken(type, text, key);
	}

	/**
	 * Called by the constructor when the current character equals tagStart; the reader it forwards
	 * to emits exactly one TAG token unless a lookahead throws.
	 */
	private void handleTag(int key) {
		int key1 = key;
		readTag(key1);
	}

	/**
	 * Collects characters into a TAG token, ending at the key-derived stop character, at the first
	 * whitespace, or at the '\0' end marker, whichever comes first.
	 */
	private final void readTag(int key) {
		int key1 = key;
		int start, stop;
		// Every listed key and the default branch set start and stop through XOR chains that
		// include key1. In these chains ~n + 1 equals -n and binds tighter than ^, so each such
		// term is negated before the XOR. Keys that are not listed fall to default, whose values
		// still vary with key1.
		switch (key1) {
		case -279555401:
			// The body runs once: 0 == 0 is always true and the break leaves the loop, so this
			// case behaves like the others.
			while (true) {
				if (0 == 0) {
					start = 0x74660f02 ^ ~-743032519 + 1 ^ key1 ^ 0xb7799b72;
					stop = 0x6d91b552 ^ ~1563062030 + 1 ^ 0xe90313c6 ^ key1 ^ 0xc91164db;
					break;
				}
			}
			break;
		case -140664242:
			start = 0x2ab27731 ^ 0x69568c4b ^ ~1341228093 + 1 ^ key1 ^ 0x47722f7;
			stop = 0x4269b6c9 ^ 0x32f27483 ^ ~-1930703585 + 1 ^ ~101687575 + 1 ^ key1 ^ 0xde20c06;
			break;
		case -132850383:
			start = 0x3ab8e447 ^ 0x256c45c1 ^ key1 ^ 0xe7c07cb7;
			stop = 0x1b0813d2 ^ 0xff6fd39d ^ key1 ^ 0x1c731d74;
			break;
		case -61837429:
			start = 0xf00f417d ^ 0x1fa4ea38 ^ ~-323332507 + 1 ^ key1 ^ 0xbe6d55;
			stop = 0x7b2ed8a8 ^ key1 ^ 0x877eb729;
			break;
		case 295757255:
			start = 0xe09a07f2 ^ 0xcdb4eb ^ key1 ^ 0xf1f756de;
			stop = 0x1324adfb ^ 0x28ed069d ^ ~-1608765428 + 1 ^ key1 ^ 0x758a815f;
			break;
		case 370005451:
			start = 0x5aacdc21 ^ key1 ^ 0x4ca109ea;
			stop = 0xbf48c81c ^ key1 ^ 0xa9451ddd;
			break;
		case 433764902:
			start = 0x48cd456 ^ 0x808b2a8a ^ ~-1975203011 + 1 ^ 0xbb1ee35a ^ key1 ^ 0x53789363;
			stop = 0x6ef2d3e4 ^ key1 ^ 0x772869c8;
			break;
		case 582099332:
			start = 0x6e1feaf8 ^ 0x13d0e2e7 ^ key1 ^ 0x5f7d299b;
			stop = 0xfb14bf6 ^ 0x6560920e ^ 0x15111f87 ^ 0x87a324f ^ key1 ^ 0x5508d5be;
			break;
		case 660138240:
			start = 0x71ddf9b6 ^ key1 ^ 0x568510b6;
			stop = 0x83e46253 ^ key1 ^ 0xa4bc8b59;
			break;
		case 685410697:
			start = 0xab464075 ^ key1 ^ 0x839cc9fc;
			stop = 0xc5ff6b42 ^ ~624133178 + 1 ^ ~-874962268 + 1 ^ 0xa6b51790 ^ key1 ^ 0xa57a53cb;
			break;
		case 824158668:
			start = 0xa642ab0b ^ key1 ^ 0x975d02c7;
			stop = 0xc3a14d9d ^ key1 ^ 0xf2bee45b;
			break;
		default:
			start = 0xd98f52c9 ^ 0x97dee3c0 ^ 0x19ef5098 ^ key1 ^ 0x833f4b39;
			stop = 0x50ea6256 ^ 0x2562c3da ^ ~661215366 + 1 ^ key1 ^ 0x799fac54;
			break;
		}
		// Holds the tag text; it stays empty when the first character examined already equals
		// stop, and an empty TAG is still emitted.
		StringBuilder builder = new StringBuilder();
		// The first character is read at offset start from pos without moving the cursor; later
		// ones come from nextChar.
		char c = peek(start, key1);
		while (true) {
			// A match with stop ends the tag without a further nextChar call, so the matching
			// character is not consumed here.
			if (c == stop) break;
			// Whitespace also ends the tag, but unlike stop it is consumed, and the decoded string
			// is appended in its place before the loop ends.
			if (Character.isWhitespace(c)) {
				nextChar(key1);
				builder.append((String) StringTable.decode(new byte[]{69, 34, 17, 8, 4, 2, -127, -64, 96, 48, 24, 12, 6, 3, 1,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1));
				break;
			}
			// Any other character is kept as it is, then the cursor moves one call forward.
			builder.append(c);
			c = nextChar(key1);
			// A '\0' from nextChar ends the loop without being appended, so an unterminated tag
			// still yields a token with the text read so far.
			if (c == '\0') break;
		}
		// The token takes the line and column held after the last nextChar, which is the position
		// after the tag text rather than at its start.
		emit(TokenType.TAG, builder.toString(), key1);
	}

	/**
	 * Returns the character at pos + offset without moving the cursor; an index at or past length
	 * yields the key-derived endChar instead of a character. The sum must not be negative, since
	 * only the upper bound is tested before charAt.
	 */
	private final char peekAt(int offset, int key) { int key1 = key;
		int endChar;
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					endChar = 0x491c6990 ^ 0x70308008 ^ 0x15d76f55 ^ key1 ^ 0xc3add47a;
					break;
				}
			}
			break;
		case -140664242:
			endChar = 0x3d36ad05 ^ ~-484109534 + 1 ^ key1 ^ 0xd671e395;
			break;
		case -132850383:
			endChar = 0xc0cc9580 ^ ~-1838745524 + 1 ^ key1 ^ 0x55414f05;
			break;
		case -61837429:
			endChar = 0xc0267b04 ^ 0x2fa89ac8 ^ key1 ^ 0x13de8e47;
			break;
		case 295757255:
			endChar = 0xaa885fc0 ^ ~-695167776 + 1 ^ key1 ^ 0x9247d127;
			break;
		case 370005451:
			endChar = 0xbd05007f ^ key1 ^ 0xab08d5b4;
			break;
		case 433764902:
			endChar = 0x7ed902a8 ^ ~-855521577 + 1 ^ 0x2692bc01 ^ key1 ^ 0x736f3da6;
			break;
		case 582099332:
			endChar = 0x882edd9d ^ ~-1340186904 + 1 ^ key1 ^ 0xe57d5d01;
			break;
		case 660138240:
			endChar = 0x7780b25 ^ ~419913321 + 1 ^ ~125262940 + 1 ^ key1 ^ 0x3e50e016;
			break;
		case 685410697:
			endChar = 0x9622882a ^ ~-1162495544 + 1 ^ ~1412426610 + 1 ^ key1 ^ 0x50625315;
			break;
		case 824158668:
			endChar = 0xd280c82e ^ key1 ^ 0xe39f61e2;
			break;
		default:
			endChar = 0xfa5ecc8c ^ 0x7803ce69 ^ key1 ^ 0x56dca84d;
			break;
		}
		// The ternary keeps charAt from being called at or past the end of source, where
		// String.charAt would throw.
		return((pos + offset) >= length) ? (char) endChar : source.charAt(pos + offset);
	}

	/**
	 * Public forwarder to readNumber; the constructor calls it when Character.isDigit accepts the
	 * current character.
	 */
	public void handleDigit(int key) {
		int key1 = key;
		readNumber(key1);
	}

	/**
	 * Forwards to skipComment, which emits no token and only moves the cursor.
	 */
	private void handleComment(int key) {
		int key1 = key;
		skipComment(key1);
	}

	/**
	 * Forwards to readIdentifier; the constructor calls it for characters Character.isLetter
	 * accepts, and that includes non-ASCII letters.
	 */
	private void handleIdentifier(int key) {
		int key1 = key;
		readIdentifier(key1);
	}

	/**
	 * Public view of the character under the cursor at the fixed offset charHere uses; it does not
	 * advance.
	 */
	public char currentChar(int key) {
		int key1 = key;
		return charHere(key1);
	}

	private final char charHere(int key) {
		// The offset here is a constant that does not depend on key, unlike the offsets the
		// readers derive from it.
		int key1 = key;return peek((0 | 0xd9c63275) ^ 0xba991d3c ^ 0x635f2f49, key1);
	}

	/**
	 * Forwards to readOperator once the constructor has found the current character in its decoded
	 * string of operator characters.
	 */
	private void handleOperator(int key) {
		int key1 = key;
		readOperator(key1);
	}

	/**
	 * Moves the cursor by step, reads the character at offset from the new position, updates line
	 * and column from that character and returns it. The counters look at the character arrived
	 * at, not the one left behind, so a line change happens when the cursor lands on a newline
	 * match.
	 */
	private final char advance(int key) {
		int key1 = key;
		int step, offset, newline, lineStep, firstColumn, columnStep;
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					step = 0x318c1a78 ^ 0x3e2a3a59 ^ key1 ^ 0xe0f07297;
					offset = 0xff40dc42 ^ ~365839978 + 1 ^ ~-1327103206 + 1 ^ key1 ^ 0xb53ecb85;
					newline = 0x6fa8d3dc ^ ~2120714352 + 1 ^ 0xaa892494 ^ key1 ^ 0xabefd265;
					lineStep = 0x4e853784 ^ 0x3822ce3f ^ ~-2055977819 + 1 ^ key1 ^ 0xe37a1056;
					firstColumn = 0xbb6e1c08 ^ ~-285519641 + 1 ^ 0x6f3a4182 ^ key1 ^ 0x2a06a025;
					columnStep = 0x4b1b2f5f ^ key1 ^ 0xa44d7de9;
					break;
				}
			}
			break;
		case -140664242:
			step = 0x39f939a1 ^ key1 ^ 0xce649bee;
			offset = 0xf8dc402b ^ ~-931552250 + 1 ^ ~-1239729719 + 1 ^ key1 ^ 0x71237fa8;
			newline = 0xcd4aeb75 ^ key1 ^ 0x3ad74931;
			lineStep = 0xd5cab08a ^ ~-313469712 + 1 ^ ~466606593 + 1 ^ key1 ^ 0xd4c81c2a;
			firstColumn = 0x6b975c9f ^ 0x589adff9 ^ key1 ^ 0xc4902129;
			columnStep = 0x406e57b9 ^ 0xa23aa8c ^ key1 ^ 0xbdd05f7a;
			break;
		case -132850383:
			step = 0xb093dab3 ^ ~551984179 + 1 ^ ~-350524240 + 1 ^ key1 ^ 0x837af71e;
			offset = 0x61768f67 ^ ~-901236813 + 1 ^ key1 ^ 0xacd59a1b;
			newline = 0xc6d80802 ^ 0x83bd7655 ^ key1 ^ 0xbd71a36c;
			lineStep = 0x9322aea ^ 0xd648ec2d ^ key1 ^ 0x276e1bf7;
			firstColumn = 0xc011a15 ^ 0x8e9eb20d ^ key1 ^ 0x7a8b7528;
			columnStep = 0xf75872c3 ^ ~51927792 + 1 ^ ~2099975767 + 1 ^ key1 ^ 0x717fe34a;
			break;
		case -61837429:
			step = 0x1519f70a ^ 0xe2b6f281 ^ key1 ^ 0xbff6a01;
			offset = 0xab86c048 ^ key1 ^ 0x57d6afc3;
			newline = 0xc90cdc66 ^ 0xf791f9a1 ^ key1 ^ 0xc2cd4a46;
			lineStep = 0x20347b31 ^ 0x9ac5f74 ^ key1 ^ 0xd5c84bcf;
			firstColumn = 0xc9de9b89 ^ 0x3fb49f5a ^ 0xa8b1502 ^ key1 ^ 0xb17e5b;
			columnStep = 0xe6d7a8ea ^ key1 ^ 0x1a87c760;
			break;
		case 295757255:
			step = 0xf37b67e6 ^ 0xee0bd2aa ^ key1 ^ 0xcd0508a;
			offset = 0xb617a374 ^ key1 ^ 0xa7b746b3;
			newline = 0xc21c79b7 ^ key1 ^ 0xd3bc9c7a;
			lineStep = 0x1dbd2c8e ^ ~394759138 + 1 ^ 0x48c62ab ^ key1 ^ 0xe0e9dffd;
			firstColumn = 0x7f17044d ^ ~-1951362078 + 1 ^ key1 ^ 0x1af88d95;
			columnStep = 0xcd191bb5 ^ 0xa8058bfb ^ ~1698938792 + 1 ^ key1 ^ 0xee0035d0;
			break;
		case 370005451:
			step = 0x454c1c16 ^ 0xbc3c4b31 ^ ~1804514969 + 1 ^ 0x58d1f3de ^ key1 ^ 0x23dd3854;
			offset = 0xbc8512a3 ^ ~1643896319 + 1 ^ key1 ^ 0x348ce569;
			newline = 0xa89813fa ^ ~880124984 + 1 ^ key1 ^ 0x751f9df3;
			lineStep = 0xebfc043b ^ ~1861097634 + 1 ^ key1 ^ 0x6ce036af;
			firstColumn = 0x9893d4ad ^ ~-1098799718 + 1 ^ key1 ^ 0xcfe05b01;
			columnStep = 0xc216aaab ^ key1 ^ 0xd41b7f61;
			break;
		case 433764902:
			step = 0xb2e5a639 ^ 0xe1f39e6 ^ key1 ^ 0xa52025f8;
			offset = 0x59dabaa2 ^ 0x328397d1 ^ key1 ^ 0x72839755;
			newline = 0xf8cf9644 ^ key1 ^ 0xe1152c68;
			lineStep = 0xf5474d31 ^ key1 ^ 0xec9df716;
			firstColumn = 0xaafa2fb6 ^ 0xff6d5dd1 ^ ~-175877940 + 1 ^ key1 ^ 0x46366774;
			columnStep = 0xaa9d1cc5 ^ 0x9f546baa ^ ~-829536029 + 1 ^ key1 ^ 0x1d627a55;
			break;
		case 582099332:
			step = 0xe61c4f23 ^ key1 ^ 0xc4ae6ea6;
			offset = 0x99259428 ^ 0xd932cec0 ^ 0x55620049 ^ ~1151904805 + 1 ^ key1 ^ 0x8c9028fe;
			newline = 0x5d00dcb5 ^ ~802212925 + 1 ^ key1 ^ 0xaf9dcef8;
			lineStep = 0x1b1ca273 ^ 0xaa730300 ^ ~-1967422003 + 1 ^ key1 ^ 0xe699fac5;
			firstColumn = 0x8ce155f6 ^ 0x5d3e0a22 ^ 0x841ba6e6 ^ key1 ^ 0x7776d8b7;
			columnStep = 0x3108b0ef ^ 0x50acbeab ^ key1 ^ 0x43162fc1;
			break;
		case 660138240:
			step = 0x16259e8d ^ ~-218775261 + 1 ^ key1 ^ 0x3c774951;
			offset = 0x30ce2faf ^ ~638274270 + 1 ^ key1 ^ 0xce62738d;
			newline = 0xe824acc4 ^ key1 ^ 0xcf7c45ce;
			lineStep = 0x3dc32f17 ^ ~-568149167 + 1 ^ 0x23c75e37 ^ key1 ^ 0x1881dc8e;
			firstColumn = 0xc3283347 ^ key1 ^ 0xe470da46;
			columnStep = 0xbd9d1588 ^ ~-1123076730 + 1 ^ ~46371651 + 1 ^ 0xfaa0099b ^ key1 ^ 0xdfa953d5;
			break;
		case 685410697:
			step = 0xce2f9ba8 ^ 0x3b0371eb ^ key1 ^ 0xddf663cb;
			offset = 0xbcd7ebe5 ^ 0xde05bac9 ^ ~281120290 + 1 ^ key1 ^ 0xa536a97b;
			newline = 0x8f80427d ^ ~1823579933 + 1 ^ ~1037402468 + 1 ^ key1 ^ 0xf63ed581;
			lineStep = 0xa995d8e9 ^ ~-1406646 + 1 ^ 0x59bf4aed ^ key1 ^ 0xd8e56d3a;
			firstColumn = 0x304ec683 ^ key1 ^ 0x18944f0b;
			columnStep = 0x6917b180 ^ key1 ^ 0x41cd3808;
			break;
		case 824158668:
			step = 0x5d2b995e ^ ~1949173745 + 1 ^ key1 ^ 0xe7e5c89c;
			offset = 0xb861ad4c ^ 0x549d3c5f ^ 0xb8199900 ^ ~-80700597 + 1 ^ key1 ^ 0x6135c56a;
			newline = 0xa3341bf6 ^ 0xd5a750ca ^ 0xd5a0f1c6 ^ key1 ^ 0x922c133c;
			lineStep = 0xe2a5af63 ^ ~-669770857 + 1 ^ ~-2007947962 + 1 ^ key1 ^ 0x83ff387d;
			firstColumn = 0xcfd6ca4a ^ key1 ^ 0xfec96387;
			columnStep = 0x4e151a46 ^ key1 ^ 0x7f0ab38b;
			break;
		default:
			step = 0x8f247d88 ^ 0xe250efe7 ^ key1 ^ 0xb9f538c6;
			offset = 0x49cb5439 ^ key1 ^ 0x9d4afe91;
			newline = 0xed29efea ^ key1 ^ 0x39a84548;
			lineStep = 0x6cbdf297 ^ 0xbb69f711 ^ key1 ^ 0x355af2f;
			firstColumn = 0xcd284964 ^ 0xb14ef013 ^ key1 ^ 0xa8e713de;
			columnStep = 0x6b325b52 ^ key1 ^ 0xbfb3f1fb;
			break;
		}
		// The position changes first so that the peek below and the counter update refer to the
		// new spot.
		pos += step;
		// The lookahead uses this method's own offset constant, so the returned character is read
		// relative to pos and may lie ahead of it.
		char currentChar = peek(offset, key1);
		// A match adds lineStep to line and sets column to firstColumn; any other character, the
		// end value included, adds columnStep.
		if (currentChar == newline) {
			line += lineStep;
			column = firstColumn;
		} else {
			column += columnStep;
		}
		// Callers take this returned character as their next current character instead of peeking
		// again.
		return currentChar;
	}

	/**
	 * Emits a token whose text is a fixed decoded string rather than source text; operators and
	 * keywords use it, so their type alone tells them apart.
	 */
	public void emitToken(TokenType type, int key) {
		int key1 = key;
		emitFixed(type,key1);
	}

	/**
	 * Runs the whole scan. After deriving its constants from key, it stores the text, starts line
	 * and column at firstLine, and loops until the character at offset is '\0', dispatching on
	 * that character. The tokens are complete when the constructor returns. A null text throws
	 * NullPointerException at text.length(), and reader errors surface as RuntimeException.
	 */
	public Lexer(String text, int key)  throws RuntimeException{
		int key1 = key;
		int firstLine, offset, quote, notFound, tagStart, newline;
		// As in the readers, each case sets its constants through XOR chains that include key1, so
		// the whole character classification below depends on the key passed in.
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					firstLine = 0x8d48819e ^ ~1017884830 + 1 ^ ~-1601872064 + 1 ^ key1 ^ 0xfe303c8a;
					offset = 0xc3a3bb17 ^ 0xb86223c2 ^ key1 ^ 0x9497ca62;
					quote = 0xdd8fc6ab ^ key1 ^ 0x32d9943e;
					notFound = 0x352b2def ^ ~-1349552740 + 1 ^ key1 ^ 0x75f20ac3;
					tagStart = 0x84f3d56d ^ 0xd2bf0380 ^ 0x207f3164 ^ key1 ^ 0x9965b51d;
					newline = 0x840377cd ^ key1 ^ 0x6b552570;
					break;
				}
			}
			break;
		case -140664242:
			firstLine = 0xfa0f445e ^ key1 ^ 0xd92e611;
			offset = 0xba37beae ^ 0x27677f61 ^ ~704745536 + 1 ^ key1 ^ 0xbf330c41;
			quote = 0xb51a649b ^ 0x3dc2d2a7 ^ key1 ^ 0x7f451450;
			notFound = 0x1ad21796 ^ key1 ^ 0x12b04a27;
			tagStart = 0x7bfaee4c ^ 0x4ce5c75f ^ 0xf8e45e4 ^ ~147672286 + 1 ^ key1 ^ 0x383e7db8;
			newline = 0xe1f7c954 ^ ~830857758 + 1 ^ key1 ^ 0xd81076f2;
			break;
		case -132850383:
			firstLine = 0x94f27a30 ^ ~1275696609 + 1 ^ ~1542482177 + 1 ^ key1 ^ 0x7b1f5be0;
			offset = 0x490d8e18 ^ 0xb86498ea ^ key1 ^ 0x97dcbc3;
			quote = 0x6485f694 ^ 0x8838815d ^ key1 ^ 0x14a9aada;
			notFound = 0x1bf954db ^ 0x7c19a2f7 ^ 0x95a476c3 ^ key1 ^ 0xf5afa221;
			tagStart = 0x7a28f888 ^ 0xb5314032 ^ ~-2030431088 + 1 ^ ~347475789 + 1 ^ key1 ^ 0xa5417e6b;
			newline = 0x3d7c7c33 ^ ~-1117186497 + 1 ^ ~-449339677 + 1 ^ key1 ^ 0x9d3629d4;
			break;
		case -61837429:
			firstLine = 0x47fe9936 ^ ~-368922068 + 1 ^ 0xe6f16280 ^ key1 ^ 0x48a2d9e8;
			offset = 0xcafebc58 ^ ~359011858 + 1 ^ key1 ^ 0xdc373a3d;
			quote = 0x9f9006f1 ^ 0x5de68a73 ^ ~-796200485 + 1 ^ key1 ^ 0x1153ed0e;
			notFound = 0xc74a729d ^ 0x33ae9c5d ^ key1 ^ 0xf74b7eb4;
			tagStart = 0xa0e74160 ^ 0x91de1b40 ^ 0x86638fc2 ^ key1 ^ 0x4b0aba4a;
			newline = 0x5525806a ^ 0x5a61303b ^ key1 ^ 0xf314dfd0;
			break;
		case 295757255:
			firstLine = 0x7efef1ee ^ 0x38467f7e ^ ~-1373048889 + 1 ^ key1 ^ 0x6cf7b6f;
			offset = 0xe4936cde ^ key1 ^ 0xf5338919;
			quote = 0x910c6de0 ^ 0xedc00ac1 ^ 0xc114b3df ^ 0xeffa413b ^ key1 ^ 0x43827020;
			notFound = 0x48516a03 ^ key1 ^ 0xa60e703b;
			tagStart = 0x56738a0b ^ 0xc706268e ^ key1 ^ 0x80d54961;
			newline = 0xc78f9a14 ^ ~-1965172217 + 1 ^ 0xec34b2be ^ key1 ^ 0x4f39e89e;
			break;
		case 370005451:
			firstLine = 0xe8eb4f5b ^ ~-1087745778 + 1 ^ key1 ^ 0xbe333463;
			offset = 0xa477280 ^ key1 ^ 0x1c4aa74b;
			quote = 0x72d047e8 ^ 0x69638040 ^ key1 ^ 0xdbe1241;
			notFound = 0x94e60925 ^ ~-1457470036 + 1 ^ key1 ^ 0x2bcb1945;
			tagStart = 0x785bd99f ^ ~-245453463 + 1 ^ key1 ^ 0x60f75ee0;
			newline = 0xc5962cb7 ^ 0x749a3c2b ^ key1 ^ 0xa701c55d;
			break;
		case 433764902:
			firstLine = 0x6d7c4d08 ^ ~1144708311 + 1 ^ key1 ^ 0xcf63d406;
			offset = 0x5b218c1e ^ 0x38b96999 ^ key1 ^ 0x7a425fa1;
			quote = 0x29b8dce1 ^ key1 ^ 0x306266e5;
			notFound = 0x8ea52896 ^ 0x7fb7301 ^ key1 ^ 0x6f7b1e4e;
			tagStart = 0xa8b9e159 ^ ~714789210 + 1 ^ key1 ^ 0x640675fa;
			newline = 0x3ee5f55a ^ 0xa7879840 ^ ~-273466025 + 1 ^ 0x8c49eda5 ^ key1 ^ 0x1cbdf83a;
			break;
		case 582099332:
			firstLine = 0xc856c501 ^ key1 ^ 0xeae4e484;
			offset = 0xf309dc7c ^ ~768085185 + 1 ^ ~-293433853 + 1 ^ key1 ^ 0x12f17f3a;
			quote = 0xaa47d1b3 ^ ~-1508731631 + 1 ^ key1 ^ 0xd1189afa;
			notFound = 0x12f7667e ^ ~-146541098 + 1 ^ key1 ^ 0xc706b22f;
			tagStart = 0x82c245a2 ^ ~1829733854 + 1 ^ 0xbfc0ec41 ^ key1 ^ 0x8d40f266;
			newline = 0xddca2812 ^ ~459818310 + 1 ^ key1 ^ 0x1befb326;
			break;
		case 660138240:
			firstLine = 0x9ef5e5e ^ ~402429499 + 1 ^ 0x2e76b57f ^ key1 ^ 0xe8c26be5;
			offset = 0x99af4e60 ^ ~1465964746 + 1 ^ key1 ^ 0x16688056;
			quote = 0x6e3f13d3 ^ 0x82d0a199 ^ ~991293758 + 1 ^ key1 ^ 0xf5d55aa;
			notFound = 0x3e61abb0 ^ 0x485d6aed ^ ~-2041818073 + 1 ^ key1 ^ 0xd7287c7b;
			tagStart = 0x9ca98adb ^ key1 ^ 0xbbf163f8;
			newline = 0x367bd3e2 ^ ~-236334874 + 1 ^ key1 ^ 0x1f3515f2;
			break;
		case 685410697:
			firstLine = 0x12596d30 ^ 0xac9223de ^ ~583145063 + 1 ^ key1 ^ 0x4b2c2eff;
			offset = 0x53f85f28 ^ 0x86898de0 ^ key1 ^ 0xfdab5b41;
			quote = 0xed536d1d ^ 0x156a3853 ^ key1 ^ 0xd0e3dce5;
			notFound = 0xabb3d654 ^ key1 ^ 0x7c96a022;
			tagStart = 0x165c37b7 ^ 0x946e1b71 ^ ~1029610937 + 1 ^ 0x66070d2a ^ key1 ^ 0xe4eca01;
			newline = 0xb57af9d8 ^ key1 ^ 0x9da0705b;
			break;
		case 824158668:
			firstLine = 0x8e61c028 ^ ~-387510235 + 1 ^ key1 ^ 0xa866863e;
			offset = 0xe9355998 ^ 0x20072e34 ^ 0x7411a2f0 ^ key1 ^ 0x8c3c7c90;
			quote = 0x4c321f54 ^ 0xac074959 ^ 0xbd3abed1 ^ key1 ^ 0x6c104132;
			notFound = 0x1c19dbc7 ^ key1 ^ 0xd2f98df4;
			tagStart = 0x7f5ffe1 ^ 0x19a89096 ^ ~-2038269350 + 1 ^ key1 ^ 0x563f433e;
			newline = 0xbad8fea6 ^ ~724447397 + 1 ^ key1 ^ 0x5f16983b;
			break;
		default:
			firstLine = 0xeee75ffa ^ ~-1429057120 + 1 ^ 0x8f659ccb ^ key1 ^ 0xe02ec7f8;
			offset = 0xbc4ca017 ^ 0x44ddcd54 ^ 0xbcf50022 ^ key1 ^ 0x90e5c7c9;
			quote = 0xff52e38c ^ ~-339430661 + 1 ^ 0xcf7b4192 ^ 0x84d60f4f ^ key1 ^ 0x74454ade;
			notFound = 0x592abd63 ^ ~-1981341342 + 1 ^ key1 ^ 0x44c36aa;
			tagStart = 0xa2ee8401 ^ key1 ^ 0x766f2e8a;
			newline = 0xf1bf5111 ^ 0x48a15f11 ^ ~580599574 + 1 ^ 0xb2990b73 ^ key1 ^ 0x2626f3b;
			break;
		}
		// The list must exist before the loop because addToken appends to it while the readers
		// run.
		tokens = new ArrayList();
		source=text;
		// length is cached here and read by peekAt on every lookahead.
		length=text.length();
		// Both counters start at the same key-derived value; advance later resets column to its
		// own firstColumn, which can differ.
		column=firstLine;
		line=firstLine;
		char c;
		// Handlers leave the position after what they read; only unmatched characters are skipped here.
		while((c=peek(offset,key1))!='\0'){
			// The tests run in order: a digit goes to the number reader before the letter test, so
			// a digit never starts an identifier, although readIdentifier accepts digits inside
			// one.
			if(Character.isDigit(c)){
				handleDigit(key1);
			}else if(Character.isLetter(c)){
				// Letters start identifiers and keywords; the keyword lookup happens only after
				// the whole lexeme has been read.
				handleIdentifier(key1);
			}else if(c==quote){
				// Only a character equal to quote starts a string; readString then looks for its
				// own separate closingQuote value to end it.
				handleString(key1);
			}else if(((String) StringTable.decode(new byte[]{11, 5, 2, -127, -64, 96, 48, -104, 76, 38, 19, 9, 4, 2, 1, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24)).indexOf(c)!=notFound){
				// Reached when indexOf finds c in the decoded string, that is, returns something
				// other than notFound. This test runs before the tagStart test, so a character
				// present in both is treated as an operator.
				handleOperator(key1);
			}else if(c==tagStart){
				// A tag starts only from a character that none of the earlier tests claimed.
				handleTag(key1);
			}else{
				// A character equal to newline produces a NEWLINE token with a fixed decoded text,
				// recorded before nextChar moves past it.
				if(c==newline) {
					emit(TokenType.NEWLINE, (String) StringTable.decode(new byte[]{27, 13, -122, 67, 33, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
							0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1), key1);
				}
				// This single nextChar call is what lets the loop progress over whitespace and
				// other unclaimed characters; without it the same character would be examined
				// again.
				nextChar(key1);
			}
		}
	}

	/**
	 * Returns the live tokens field; since emit is public, tokens added after construction appear
	 * in the same returned list.
	 */
	private final List tokenList(int key) {
		int key1 = key;
		return tokens;
	}

	/**
	 * Wraps the text in a Token stamped with the current line and column; readers call emit only
	 * after advancing, so the stamp is the position after the lexeme.
	 */
	private final void addToken(TokenType type, String text, int key) {
		int key1 = key;
		tokens.add(new Token(type, text, line, column,key1));
	}

	/**
	 * Ignores any source text and passes key to emit unchanged, so every operator and keyword
	 * token carries the same decoded text and differs only by type.
	 */
	private final void emitFixed(TokenType type, int key) {
		emit(type,(String) StringTable.decode(new byte[]{-73, -37, -19, -10, 123, -67, 94, 47, 23, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0),key);
	}

	/**
	 * Forwards to readString; the constructor calls it when the current character equals quote.
	 */
	private void handleString(int key) {
		int key1 = key;
		readString(key1);
	}

	/**
	 * Public lookahead relative to pos; it moves neither the cursor nor line and column.
	 */
	public char peek(int offset, int key) {
		int key1 = key;
		return peekAt(offset, key1);
	}

	/**
	 * Reads a quoted string with escape handling and emits one STRING token holding the unescaped
	 * text; running out of input before closingQuote raises RuntimeException with line and column.
	 */
	private final void readString(int key){
		int key1 = key;
		int offset, backslash, quoteChar, newlineChar, tabChar, plainBackslash, closingQuote;
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					offset = 0xbd5931c8 ^ key1 ^ 0x520f637f;
					backslash = 0x5d851361 ^ ~-1360196971 + 1 ^ key1 ^ 0xe3c1b4e1;
					quoteChar = 0xdd330abd ^ key1 ^ 0x32655828;
					newlineChar = 0x3285d1ec ^ 0xa1065ad5 ^ key1 ^ 0x7cd5d984;
					tabChar = 0x42bd6cef ^ 0x9e283d52 ^ key1 ^ 0x33c30303;
					plainBackslash = 0xf94345d6 ^ 0x87f43eb8 ^ key1 ^ 0x91e12985;
					closingQuote = 0x8e9c4ec1 ^ key1 ^ 0x61ca1c54;
					break;
				}
			}
			break;
		case -140664242:
			offset = 0xf75e1e3b ^ ~-1483178006 + 1 ^ key1 ^ 0x58a43c63;
			backslash = 0x375360d7 ^ ~303869161 + 1 ^ key1 ^ 0x2d2d91d2;
			quoteChar = 0x4b0f08b9 ^ 0x4930c5e7 ^ ~-531060545 + 1 ^ ~-152559751 + 1 ^ key1 ^ 0xe312d8f4;
			newlineChar = 0x370eca69 ^ ~-510025250 + 1 ^ key1 ^ 0xdef5360f;
			tabChar = 0xa58cd3b6 ^ key1 ^ 0x521171f1;
			plainBackslash = 0x5daf7701 ^ ~-604010280 + 1 ^ key1 ^ 0x8e32a23b;
			closingQuote = 0xfeeb0a8e ^ ~372205743 + 1 ^ 0xb6098486 ^ 0xbf012200 ^ key1 ^ 0xe9ae9935;
			break;
		case -132850383:
			offset = 0x1a0b036 ^ 0x32fa206 ^ ~1179730887 + 1 ^ key1 ^ 0x43357338;
			backslash = 0x930463b4 ^ 0xca00f503 ^ key1 ^ 0xa1104bda;
			quoteChar = 0x720239d3 ^ ~1490118956 + 1 ^ key1 ^ 0x2d387214;
			newlineChar = 0xd9dc8d45 ^ ~1538483083 + 1 ^ ~-1360113973 + 1 ^ 0x8fa0dbc1 ^ key1 ^ 0x5b35a6ff;
			tabChar = 0x88f6fdc0 ^ 0xcbdbb5 ^ key1 ^ 0x7029fb4d;
			plainBackslash = 0xd71e8d07 ^ 0xfe0e94d5 ^ 0x958f15c7 ^ key1 ^ 0x448bd178;
			closingQuote = 0xad533466 ^ 0x9f97c9c1 ^ 0x392de935 ^ key1 ^ 0xf3fdc981;
			break;
		case -61837429:
			offset = 0x171f2710 ^ ~-2083546809 + 1 ^ key1 ^ 0x977f2e22;
			backslash = 0xd6c51a9c ^ ~-1185541843 + 1 ^ key1 ^ 0x6c3c9b98;
			quoteChar = 0x7993155e ^ ~480787249 + 1 ^ ~200905686 + 1 ^ key1 ^ 0x9292d212;
			newlineChar = 0xb5f9bb4a ^ 0xa6ae335b ^ 0x4e2f7ce8 ^ 0x88906e9c ^ key1 ^ 0x29b8f5e4;
			tabChar = 0xcb8ce2fe ^ ~505271547 + 1 ^ key1 ^ 0xd63ea679;
			plainBackslash = 0x66db2720 ^ 0x121515d3 ^ key1 ^ 0x889e5d24;
			closingQuote = 0x91f275e3 ^ key1 ^ 0x6da21a4a;
			break;
		case 295757255:
			offset = 0xe04fd280 ^ ~1575243614 + 1 ^ ~-71819683 + 1 ^ key1 ^ 0x57b36646;
			backslash = 0x649bfabe ^ key1 ^ 0x753b1f25;
			quoteChar = 0x3716a36d ^ 0x4867d41f ^ key1 ^ 0x6ed19297;
			newlineChar = 0x4b2983a9 ^ 0x1d39d915 ^ 0x43fb0110 ^ key1 ^ 0x44bbe61;
			tabChar = 0xee4e2efc ^ 0xfc401635 ^ 0xe6da640b ^ key1 ^ 0xe574b90c;
			plainBackslash = 0x46b4bee7 ^ ~-2043372565 + 1 ^ ~-319255913 + 1 ^ key1 ^ 0x3dd84a00;
			closingQuote = 0xead705da ^ 0xc592d3ba ^ key1 ^ 0x3ee53385;
			break;
		case 370005451:
			offset = 0xe9b1fee5 ^ key1 ^ 0xffbc2b2e;
			backslash = 0x914d4c72 ^ 0x9c99b9e7 ^ ~521689204 + 1 ^ 0x61964227 ^ key1 ^ 0x9aa8c5a9;
			quoteChar = 0xf4a2ac70 ^ ~-1243662262 + 1 ^ key1 ^ 0xa88fbe2f;
			newlineChar = 0x1605c31c ^ ~-1222548121 + 1 ^ ~-1455718181 + 1 ^ 0x237b9379 ^ key1 ^ 0x3d696018;
			tabChar = 0x6dbe8e61 ^ key1 ^ 0x7bb35ba3;
			plainBackslash = 0xe2811265 ^ key1 ^ 0xf48cc7f2;
			closingQuote = 0x3827d58b ^ 0x6ae0addb ^ key1 ^ 0x44caadb9;
			break;
		case 433764902:
			offset = 0xeca27ddf ^ key1 ^ 0xf578c7f9;
			backslash = 0x53ee215e ^ 0x7ce46090 ^ ~535310652 + 1 ^ key1 ^ 0xd6c73570;
			quoteChar = 0xf6653acc ^ 0x67f1caab ^ key1 ^ 0x884e4a63;
			newlineChar = 0x790d8653 ^ 0x7728012a ^ ~1755884913 + 1 ^ ~1863629934 + 1 ^ key1 ^ 0x10432c48;
			tabChar = 0x6c52b0c1 ^ ~1791853457 + 1 ^ 0x6dd5592c ^ 0x51b4ffb6 ^ key1 ^ 0xdcdbd01b;
			plainBackslash = 0xb98f617 ^ key1 ^ 0x12424c6d;
			closingQuote = 0x635c945c ^ ~-1021180443 + 1 ^ key1 ^ 0x465bd443;
			break;
		case 582099332:
			offset = 0xcffbddca ^ key1 ^ 0xed49fc4e;
			backslash = 0x777d908b ^ 0x683151a9 ^ key1 ^ 0x3dfee0fa;
			quoteChar = 0xa5e0dde6 ^ ~-1823232860 + 1 ^ key1 ^ 0xebfeaf1c;
			newlineChar = 0x85543a61 ^ key1 ^ 0xa7e61bef;
			tabChar = 0x1aa47731 ^ key1 ^ 0x381656bc;
			plainBackslash = 0xa18152fe ^ ~-139846897 + 1 ^ ~116731625 + 1 ^ key1 ^ 0x726c46c0;
			closingQuote = 0x1738df9a ^ ~-1824906608 + 1 ^ key1 ^ 0x594f234c;
			break;
		case 660138240:
			offset = 0xbab2d338 ^ key1 ^ 0x9dea3a38;
			backslash = 0x15da026 ^ ~1570592833 + 1 ^ key1 ^ 0x8467eec5;
			quoteChar = 0xbcc8eb59 ^ 0xa8c23e2 ^ ~235977418 + 1 ^ key1 ^ 0x60f364af;
			newlineChar = 0x8b7e292b ^ ~-713412011 + 1 ^ ~-784368029 + 1 ^ key1 ^ 0xa8638c17;
			tabChar = 0xb75a900 ^ key1 ^ 0x2c2d4009;
			plainBackslash = 0x5c4ed73c ^ ~1377920019 + 1 ^ key1 ^ 0xd6c8a58d;
			closingQuote = 0x174619cd ^ 0x7dc7e688 ^ ~-1134007533 + 1 ^ key1 ^ 0xe4e828a;
			break;
		case 685410697:
			offset = 0x92cd9d38 ^ 0x5a98b70 ^ 0xde567cd7 ^ key1 ^ 0x61e8e316;
			backslash = 0x8a82c8c0 ^ ~1808893758 + 1 ^ ~1998328821 + 1 ^ 0xaa3bc87c ^ key1 ^ 0x14ae1da0;
			quoteChar = 0xa657251f ^ ~1577906839 + 1 ^ ~1840389250 + 1 ^ ~1641760431 + 1 ^ key1 ^ 0x2317fbf2;
			newlineChar = 0x12b4cf1a ^ key1 ^ 0x3a6e4699;
			tabChar = 0x728ea301 ^ 0xbd98b92 ^ ~997533296 + 1 ^ key1 ^ 0x95077883;
			plainBackslash = 0x6c888009 ^ key1 ^ 0x445209dc;
			closingQuote = 0x70594a7 ^ ~-613766810 + 1 ^ key1 ^ 0xb4a4b96;
			break;
		case 824158668:
			offset = 0x15175a17 ^ ~1344095366 + 1 ^ ~-1243299445 + 1 ^ key1 ^ 0xc1f176d4;
			backslash = 0x56173d40 ^ ~-1629953921 + 1 ^ key1 ^ 0x62f8b51;
			quoteChar = 0x3f1581e3 ^ ~195376557 + 1 ^ key1 ^ 0xfa50e25e;
			newlineChar = 0x228102e8 ^ 0xffd80c13 ^ 0xbc91dbea ^ key1 ^ 0x50d77cd7;
			tabChar = 0x17174a2 ^ ~1154551478 + 1 ^ key1 ^ 0x8b402c2d;
			plainBackslash = 0xf31f4d14 ^ ~1560692237 + 1 ^ ~328305098 + 1 ^ key1 ^ 0x8c972b41;
			closingQuote = 0x21af6ace ^ ~1613004694 + 1 ^ 0x9168af5e ^ key1 ^ 0x1e03ec14;
			break;
		default:
			offset = 0x73ae1f60 ^ ~580938310 + 1 ^ 0xfc41d21a ^ key1 ^ 0x8631f268;
			backslash = 0xef8b7b1d ^ key1 ^ 0x3b0ad1e9;
			quoteChar = 0xa4877690 ^ ~-589029794 + 1 ^ ~1568938535 + 1 ^ key1 ^ 0xf166d861;
			newlineChar = 0x4f45cdc3 ^ ~1387468976 + 1 ^ key1 ^ 0x36888031;
			tabChar = 0xaa74cb33 ^ 0x928ad881 ^ 0xa4d8ae89 ^ 0xa6b7f869 ^ key1 ^ 0xee10eff3;
			plainBackslash = 0x908200c9 ^ 0xbff8beea ^ 0x5f3f58fa ^ key1 ^ 0xa4c44c2d;
			closingQuote = 0xab80de9f ^ ~-1438417214 + 1 ^ ~-1952989232 + 1 ^ 0x47762928 ^ key1 ^ 0x19a39c33;
			break;
		}
		// Consumes the opening quote; the character this call returns is discarded, because the
		// next read comes from peek.
		nextChar(key1);
		StringBuilder builder=new StringBuilder();
		// The first body character is read at offset from the new position without moving the
		// cursor.
		char currentChar=peek(offset, key1);
		while(true){
			// checkedChar is the value tested against the end marker; every path that reads a new
			// character copies it here before the inner loop repeats.
			char checkedChar=currentChar;
			escapes:
			while(true){
				// The end-of-input error is raised only here, wherever the end comes before the
				// closing quote: after the opening quote, an escape or a plain character.
				if(checkedChar=='\0')throw new RuntimeException((String) StringTable.decode(new byte[]{74, -91, 82, -87, -44, -22, 117, -70, -35,
						110, 55, 27, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 22)+line+(String) StringTable.decode(new byte[]{54, 27, 13, 6, -125, 65, 32, 16, 8, 4, 2, 1, 0, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 7)+column);
				// Anything other than the key-derived backslash value leaves the inner loop; the
				// escape trigger is that value, while the case labels below are fixed char
				// literals.
				if(currentChar!=backslash)break;
				// Escape sequence: the character after the backslash decides what is appended.
				switch(currentChar=nextChar(key1)){
				// An escaped double quote appends quoteChar and moves on, so it cannot end the
				// string; the labelled continue sends the new character back through the end test
				// and the escape test.
				case '"':
					while (true) {
						if (0 == 0) {
							checkedChar = nextChar(key1);
							currentChar = checkedChar;
							builder.append((char) quoteChar);
							continue escapes;
						}
					}
				// A literal backslash after the trigger appends plainBackslash and consumes both
				// characters of the pair.
				case '\\':
					checkedChar=nextChar(key1);
					currentChar=checkedChar;
					builder.append((char) plainBackslash);
					continue;
				// The letters n and t append newlineChar and tabChar, consuming the escape pair
				// the same way.
				case 'n':
					checkedChar=nextChar(key1);
					currentChar=checkedChar;
					builder.append((char) newlineChar);
					continue;
				case 't':
					checkedChar=nextChar(key1);
					currentChar=checkedChar;
					builder.append((char) tabChar);
					continue;
				// For an unrecognised escape, the substitute is appended and currentChar, still
				// the character after the backslash, goes back through the inner loop, so it is
				// kept rather than consumed. A doubled backslash is taken above and gives one. A
				// backslash as the last character of the input raises the error above.
				default:
					builder.append((char) plainBackslash);
					checkedChar=currentChar;
					continue;
				}
			}
			// The character is compared with closingQuote only after no escape applied, so an
			// escaped quote never closes the string.
			if(currentChar==closingQuote)break;
			// A plain character is kept and the cursor moves on; the new character's end and
			// escape tests run at the top of the outer loop.
			builder.append(currentChar);
			currentChar=nextChar(key1);
			// The end of input goes back to the check above, which reports the unclosed string.
			if(currentChar=='\0')continue;
		}
		// This steps past the closing quote.
		nextChar(key1);
		// The token is stamped with the position after the closing quote, because emit runs after
		// the final nextChar.
		emit(TokenType.STRING,builder.toString(),key1);
	}

	/**
	 * Skips a comment body without emitting a token: it walks with nextChar until the current
	 * character and a second lookahead both match fixed values, then steps the cursor twice.
	 * Unlike the readers, its offsets and end values are fixed expressions that do not depend on
	 * key.
	 */
	private final void skipComment(int key) {
		int key1 = key;
		// self is another name for this; every call below goes through it.
		Lexer self=this;
		// The walk starts at a fixed lookahead offset, and the char is held as an int so it can be
		// compared with 0 directly.
		int current=self.peek((0 | 0xd686f0d9) ^ 0x8ab00855 ^ 0x5c36f88c, key1);
		while(true){
			// A zero, the numeric value of '\0', raises RuntimeException with a decoded message
			// that carries no line or column.
			if(current==0)throw new RuntimeException((String) StringTable.decode(new byte[]{-72, -36, 110, -73, 91, -83, 86, 43, -107, 74,
					37, 18, 9, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 51));
			// The end is found only when current matches one fixed value and the character at a
			// second fixed offset matches another; a match on only one of the two is stepped over.
			if(current==((0 | 0x2e0eb189) ^ ~-1080494316 + 1 ^ ~-1333977249 + 1 ^ 0xc7415d2a ^ 0xe6aa04c4)
					&& self.peek((0 | 0x8f778f5e) ^ 0xd4462d75 ^ 0x5b31a22a, key1)==((0 | 0xf94209e3) ^ 0xaa6c83a ^ 0x98efdc3e ^ 0x6b0b1dc8))break;
			// The cursor moves and current takes the returned character; a zero ends the loop
			// through break.
			if((current=self.nextChar(key1))==0)break;
		}
		// Both ways out of the loop reach these two calls, which step the cursor twice.
		self.nextChar(key1);
		self.nextChar(key1);
	}

	/**
	 * Reads a run of digit characters, also accepting the key-derived decimalPoint character, and
	 * emits one DECIMAL or INTEGER token holding the text read.
	 */
	private final void readNumber(int key) {
		int key1 = key;
		int startOffset, noFraction, decimalPoint, notFound, hasFraction;
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					startOffset = 0xed387b3c ^ 0x3e7102a9 ^ 0x999a6e7e ^ ~2071683736 + 1 ^ key1 ^ 0x2101d834;
					noFraction = 0x81e5b04c ^ ~-1063901134 + 1 ^ key1 ^ 0x51da3535;
					decimalPoint = 0xf4f18f87 ^ 0x253fe604 ^ key1 ^ 0x3e983b1a;
					notFound = 0xf6873df4 ^ ~1349940357 + 1 ^ key1 ^ 0x49a71bc7;
					hasFraction = 0xf831547d ^ key1 ^ 0x176706cb;
					break;
				}
			}
			break;
		case -140664242:
			startOffset = 0x6cedd5d1 ^ ~-1565277131 + 1 ^ key1 ^ 0xc63c4c54;
			noFraction = 0xbb55c9ce ^ key1 ^ 0x4cc86b80;
			decimalPoint = 0x9e5b4845 ^ 0x56f0639d ^ ~-1070344152 + 1 ^ key1 ^ 0xfaae60;
			notFound = 0x6f0305bd ^ 0xe7309b8 ^ 0x21629ea0 ^ key1 ^ 0x4870cf14;
			hasFraction = 0x5d0bc8a1 ^ 0xb93b5c37 ^ key1 ^ 0x13ad36d9;
			break;
		case -132850383:
			startOffset = 0x63ca25d7 ^ ~882647870 + 1 ^ 0x3bd5c0bb ^ key1 ^ 0x6b68e49f;
			noFraction = 0xe5125619 ^ ~820268700 + 1 ^ key1 ^ 0xd21d3a4c;
			decimalPoint = 0x35413b56 ^ 0x73381872 ^ key1 ^ 0xbe6dfe3b;
			notFound = 0xd7093c08 ^ ~1908179633 + 1 ^ ~-1484402559 + 1 ^ ~1827081100 + 1 ^ key1 ^ 0x95c3b882;
			hasFraction = 0xff36a487 ^ key1 ^ 0x72279b7;
			break;
		case -61837429:
			startOffset = 0x61a39f58 ^ 0xbabfec1 ^ key1 ^ 0x96580e12;
			noFraction = 0xbbb6b5ec ^ ~-957374076 + 1 ^ ~96583547 + 1 ^ key1 ^ 0x84c8c49e;
			decimalPoint = 0x8fe58395 ^ ~1990755703 + 1 ^ key1 ^ 0xfae296b9;
			notFound = 0x7e77d168 ^ key1 ^ 0x7dd8411c;
			hasFraction = 0xef7d7061 ^ 0x3b0dbe3 ^ ~-989229366 + 1 ^ key1 ^ 0x2a6bb53e;
			break;
		case 295757255:
			startOffset = 0x8963d04a ^ 0xa48c2180 ^ 0x7d710381 ^ key1 ^ 0x413e178c;
			noFraction = 0x44f84119 ^ key1 ^ 0x5558a4de;
			decimalPoint = 0xae563556 ^ ~1805602705 + 1 ^ key1 ^ 0x2b9660d0;
			notFound = 0x90a40798 ^ key1 ^ 0x7efb1da0;
			hasFraction = 0xb85b866b ^ key1 ^ 0xa9fb63ad;
			break;
		case 370005451:
			startOffset = 0x2de70d97 ^ key1 ^ 0x3bead85c;
			noFraction = 0x26458791 ^ ~-1427820893 + 1 ^ 0x397e9aee ^ key1 ^ 0x5c2c19e9;
			decimalPoint = 0x80c3fba ^ ~-1081797824 + 1 ^ ~1288578657 + 1 ^ ~-2127318969 + 1 ^ key1 ^ 0x938690b9;
			notFound = 0x7c2fb21f ^ ~1681694069 + 1 ^ key1 ^ 0xe1efaa0;
			hasFraction = 0x2a79a355 ^ 0x76ea5417 ^ 0x37e1cf31 ^ key1 ^ 0x7d7fedb9;
			break;
		case 433764902:
			startOffset = 0x7582acfd ^ 0x9fbbc79f ^ key1 ^ 0xf3e3d144;
			noFraction = 0x5dbf15cb ^ ~-1200746034 + 1 ^ key1 ^ 0x3f441df;
			decimalPoint = 0x72eb02bd ^ ~928497188 + 1 ^ key1 ^ 0xa399f969;
			notFound = 0x2dbf07d4 ^ ~-1640146176 + 1 ^ ~489802946 + 1 ^ key1 ^ 0x4896d433;
			hasFraction = 0xf8322d9c ^ ~-1450637980 + 1 ^ key1 ^ 0xb79e6d27;
			break;
		case 582099332:
			startOffset = 0xe5f70071 ^ key1 ^ 0xc74521f5;
			noFraction = 0xf4f0a2b3 ^ ~-1521863867 + 1 ^ key1 ^ 0x8cf74f8c;
			decimalPoint = 0x3c4dba02 ^ ~1121321020 + 1 ^ key1 ^ 0xa3d6646c;
			notFound = 0x9fd3f5f7 ^ ~639988558 + 1 ^ 0xc2a9abc2 ^ key1 ^ 0x59ed0cfc;
			hasFraction = 0x4c1cee08 ^ ~-1395689669 + 1 ^ ~1267607146 + 1 ^ key1 ^ 0x89ef9ede;
			break;
		case 660138240:
			startOffset = 0xb97cd25e ^ 0x5f9ee351 ^ key1 ^ 0xc1bad80f;
			noFraction = 0xa1e9fb28 ^ 0x20e88184 ^ ~-23022684 + 1 ^ ~-71301681 + 1 ^ key1 ^ 0xa33925c1;
			decimalPoint = 0x6dd93854 ^ key1 ^ 0x4a81d17a;
			notFound = 0xd1373f0a ^ 0xce2864b ^ 0x1a2c6b1 ^ key1 ^ 0x4d0690f;
			hasFraction = 0x39c3a190 ^ ~-1210422599 + 1 ^ key1 ^ 0x56beddd6;
			break;
		case 685410697:
			startOffset = 0xf43d8a73 ^ ~-1415656205 + 1 ^ key1 ^ 0x888630f7;
			noFraction = 0x6575ef29 ^ ~492509546 + 1 ^ 0x889c50bd ^ key1 ^ 0x2797d08b;
			decimalPoint = 0x550c9443 ^ 0x9a9b9f10 ^ 0x18a4b78f ^ key1 ^ 0xffe9357b;
			notFound = 0xba3ce070 ^ 0x141e775 ^ ~-1109006567 + 1 ^ key1 ^ 0x2e426994;
			hasFraction = 0xd97b7068 ^ ~425747396 + 1 ^ 0x468f1e7e ^ key1 ^ 0x51b17ba2;
			break;
		case 824158668:
			startOffset = 0x90b03ea7 ^ key1 ^ 0xa1af976b;
			noFraction = 0x4eda3f50 ^ ~1032703201 + 1 ^ ~1975032198 + 1 ^ key1 ^ 0x37f0c3f9;
			decimalPoint = 0xbc37a411 ^ 0xf48611e ^ 0xf95b168e ^ key1 ^ 0x7b3b7a63;
			notFound = 0xdd614b3a ^ ~-1214959063 + 1 ^ 0xb162f1cd ^ key1 ^ 0xea892113;
			hasFraction = 0x527cdb84 ^ ~-738809336 + 1 ^ ~1307482210 + 1 ^ key1 ^ 0xfd7b402f;
			break;
		default:
			startOffset = 0x75331321 ^ key1 ^ 0xa1b2b989;
			noFraction = 0xd913a7ee ^ 0xa286838 ^ key1 ^ 0x7ba657e;
			decimalPoint = 0x76301f5c ^ ~1407416890 + 1 ^ key1 ^ 0xead301c;
			notFound = 0xfa2b822c ^ 0x514adf17 ^ ~879557269 + 1 ^ key1 ^ 0x4b8c0d07;
			hasFraction = 0x21f8e9cd ^ ~-765150676 + 1 ^ key1 ^ 0xd8e206b0;
			break;
		}
		StringBuilder builder=new StringBuilder();
		// The first character is looked up at startOffset without advancing; the constructor calls
		// here only after its own lookahead found a digit.
		char c=peek(startOffset,key1);
		// fraction records whether a decimal point was met; it starts at noFraction and becomes
		// hasFraction at an accepted point.
		int fraction=noFraction;
		loop:
		while(true){
			// decimalPoint is tested before isDigit, so it joins the number instead of ending it.
			// If builder already contains the decoded search string, indexOf differs from notFound
			// and a RuntimeException naming only the line is thrown.
			if(c==decimalPoint){
				if(builder.indexOf((String) StringTable.decode(new byte[]{103, 51, 25, 12, -122, 67, 33, 16, 8, 4, 2, 1, 0, 0,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1))!=notFound)
					throw new RuntimeException((String) StringTable.decode(new byte[]{100, -78, 89, 44, -106, 75, 37, 18, -119,
							68, 34, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 23)+line+(String) StringTable.decode(new byte[]{-127, -64, 96, -80, 88, -84, -42, 107, -75, 90, 45, 22, 11,
							5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 5));
				// With no exception, the point is recorded here and then appended below like a
				// digit.
				fraction=hasFraction;
			}else if(!Character.isDigit(c)){
				// Any other non-digit ends the number without being consumed, leaving it for the
				// constructor's loop; Character.isDigit also passes non-ASCII decimal digits,
				// which are copied as they are.
				break loop;
			}
			builder.append(c);
			// The cursor advances and the returned character becomes current; a '\0' ends the
			// number with the text read so far.
			c=nextChar(key1);
			if(c=='\0')break loop;
		}
		// DECIMAL is emitted when fraction is non-zero and INTEGER otherwise; fraction changes
		// only at an accepted decimal point.
		if(fraction!=0)emit(TokenType.DECIMAL,builder.toString(),key1);
		else emit(TokenType.INTEGER,builder.toString(),key1);
	}

	/**
	 * Reads letters, digits and the underscore value into a lexeme, then emits either the keyword
	 * type from keywords or an IDENTIFIER carrying the lexeme text.
	 */
	private final void readIdentifier(int key) {
		int key1 = key;
		int start, underscore;
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					start = 0x7cb118fd ^ 0x2f4b3ae6 ^ 0xb16d0d6b ^ key1 ^ 0xdc17dc7;
					underscore = 0xc1e43e06 ^ ~-1430916395 + 1 ^ ~-3794316 + 1 ^ key1 ^ 0x7bc18449;
					break;
				}
			}
			break;
		case -140664242:
			start = 0x54e709fc ^ key1 ^ 0xa37aabb2;
			underscore = 0x84ff3be8 ^ 0xa15b8250 ^ key1 ^ 0xd2391ba9;
			break;
		case -132850383:
			start = 0x894afbcf ^ ~-134303083 + 1 ^ key1 ^ 0x795f6b95;
			underscore = 0x6257aa70 ^ 0xf2dd10d8 ^ 0x76c47bd4 ^ ~697481572 + 1 ^ key1 ^ 0xc8375a8e;
			break;
		case -61837429:
			start = 0x95fd963b ^ key1 ^ 0x69adf9b0;
			underscore = 0x33265899 ^ 0xe53ac1c8 ^ ~-720640629 + 1 ^ key1 ^ 0xb8ecf0;
			break;
		case 295757255:
			start = 0xa5a58aa4 ^ ~1979385465 + 1 ^ key1 ^ 0x3e0196e4;
			underscore = 0x30e568ce ^ key1 ^ 0x21458d56;
			break;
		case 370005451:
			start = 0x70292764 ^ ~-1347267412 + 1 ^ 0xe255aabf ^ 0x2bf43259 ^ key1 ^ 0xffc8c11d;
			underscore = 0xc1bcdb54 ^ ~-118688502 + 1 ^ key1 ^ 0xd0a20436;
			break;
		case 433764902:
			start = 0xb96f1cf2 ^ 0x751011a ^ key1 ^ 0xa7e4a7ce;
			underscore = 0x54f8feea ^ ~1990921848 + 1 ^ ~-2105330852 + 1 ^ key1 ^ 0xb90a79bf;
			break;
		case 582099332:
			start = 0xf762bb96 ^ 0x8b06c038 ^ ~597293124 + 1 ^ key1 ^ 0x82b05d96;
			underscore = 0xa4ac731a ^ ~-1188961580 + 1 ^ ~-1312757168 + 1 ^ ~823401386 + 1 ^ key1 ^ 0x4014be0b;
			break;
		case 660138240:
			start = 0xc002bfc ^ 0x7e9e65d4 ^ ~1733262463 + 1 ^ key1 ^ 0xcd7624a9;
			underscore = 0x627e6889 ^ ~-1663622476 + 1 ^ key1 ^ 0x260e5c9a;
			break;
		case 685410697:
			start = 0x94e2d8f ^ ~-49682244 + 1 ^ ~-1647973600 + 1 ^ key1 ^ 0x4158a7a2;
			underscore = 0x4e7c30a8 ^ 0x77f6c4cf ^ 0x455981f3 ^ ~-92749954 + 1 ^ key1 ^ 0x518ebcc0;
			break;
		case 824158668:
			start = 0x1d1a2013 ^ ~-87969236 + 1 ^ 0xcc68d7a9 ^ key1 ^ 0xe55313a2;
			underscore = 0x9a79746 ^ key1 ^ 0x38b83ed5;
			break;
		default:
			start = 0xc2cb747f ^ 0x8b71cc22 ^ 0x98974770 ^ 0x9a3247f3 ^ key1 ^ 0x9f9e1276;
			underscore = 0xb56bfaba ^ ~-941838196 + 1 ^ key1 ^ 0x59c91f39;
			break;
		}
		StringBuilder builder=new StringBuilder();
		// Reading starts at the start offset from pos, without moving the cursor.
		char currentChar=peek(start,  key1);
		while(true){
			// Whitespace ends the lexeme without being consumed; the decoded string is appended
			// first, so the keyword lookup below sees the lexeme with that string added.
			if(Character.isWhitespace(currentChar)){
				builder.append((String) StringTable.decode(new byte[]{-127, -64, -32, -16, -8, -4, 126, 63, -97, 79, 39, 19, 9,
						4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1));
				break;
			}
			// Any other character outside letters, digits and underscore ends the lexeme with
			// nothing appended and is left unconsumed.
			if(!Character.isLetterOrDigit(currentChar) && currentChar!=underscore)break;
			builder.append(currentChar);
			currentChar=nextChar(key1);
			// A '\0' from nextChar ends the lexeme at the end of input.
			if(currentChar=='\0')break;
		}
		String lexeme=builder.toString();
		// The keyword lookup is exact and case-sensitive, because HashMap compares String keys
		// with equals.
		if(keywords.containsKey(lexeme)){
			// A keyword is emitted through emitToken, so the token text is the fixed decoded
			// string rather than the keyword spelling.
			emitToken((TokenType) keywords.get(lexeme),key1);
			return;
		}
		// Anything not found in keywords becomes an IDENTIFIER that keeps the lexeme text.
		emit(TokenType.IDENTIFIER,lexeme,key1);
	}

	/**
	 * Reads the longest run of characters that the operators map can still extend and emits the
	 * type of that run, or throws when the run read so far is not an operator.
	 */
	private final void readOperator(int key) {
		int key1 = key;
		int offset;
		switch (key1) {
		case -279555401:
			while (true) {
				if (0 == 0) {
					offset = 0x99ed8af1 ^ key1 ^ 0x76bbd846;
					break;
				}
			}
			break;
		case -140664242:
			offset = 0xf8f00e88 ^ 0x5e7557cf ^ 0xab3afae7 ^ key1 ^ 0xfa2201ee;
			break;
		case -132850383:
			offset = 0x52801040 ^ 0xc1ddcfee ^ ~-653145235 + 1 ^ ~-320428348 + 1 ^ key1 ^ 0x5ebe6f30;
			break;
		case -61837429:
			offset = 0x1545a9ab ^ key1 ^ 0xe915c620;
			break;
		case 295757255:
			offset = 0x681e89e5 ^ key1 ^ 0x79be6c22;
			break;
		case 370005451:
			offset = 0x9c5a5ebc ^ ~630530123 + 1 ^ key1 ^ 0x503d54c2;
			break;
		case 433764902:
			offset = 0xb5a29cf4 ^ 0xb3b4d4b ^ ~111953721 + 1 ^ key1 ^ 0x5e10d35e;
			break;
		case 582099332:
			offset = 0x27727cec ^ ~961943800 + 1 ^ key1 ^ 0xc369ba60;
			break;
		case 660138240:
			offset = 0xbe87c225 ^ key1 ^ 0x99df2b25;
			break;
		case 685410697:
			offset = 0xbc28302a ^ key1 ^ 0x94f2b9a3;
			break;
		case 824158668:
			offset = 0xfb414624 ^ ~-1998312921 + 1 ^ ~845330372 + 1 ^ key1 ^ 0x70d8720d;
			break;
		default:
			offset = 0x6ad26a99 ^ 0x4f9d0e0 ^ ~2075000838 + 1 ^ key1 ^ 0x3efbef2b;
			break;
		}
		// The first character comes from a key-derived offset without advancing; later ones come
		// from nextChar.
		char currentChar=peek(offset,  key1);
		StringBuilder builder=new StringBuilder();
		// Longest match: extend the lexeme while the longer text is still a known operator.
		while(true){
			String lexeme=builder.toString();
			// The decision waits until the lexeme is non-empty, so the first character is appended
			// unless it is '\0'. Prefixes need not be keys themselves; only the final lexeme must
			// be. For example, if AB is a key and A and ABC are not, the text ABC builds A, then
			// AB, then stops at C and emits the type of AB.
			if(!operators.containsKey(lexeme+currentChar) && !lexeme.isEmpty()){
				TokenType type;
				// When the lexeme has no type, for example A followed by X where neither A nor AX
				// is a key, a RuntimeException carrying the lexeme, line and column is thrown.
				if((type=(TokenType) operators.get(lexeme))==null)
					throw new RuntimeException((String) StringTable.decode(new byte[]{-63, 96, -80, 88, 44, -106, -53, 101, 50,
							25, 12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10)+lexeme+(String) StringTable.decode(new byte[]{50, -103, 76, 38, -109, -55, -28, 114, -71, 92, 46, 23, 11,
							5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 19)+line+(String) StringTable.decode(new byte[]{23, -117, -59, 98, 49, 24, -116, -58, 99, 49, 24, 12, 6, 3,
							1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1)+column);
				// The character that failed to extend the lexeme stays current and is not
				// consumed, so the constructor's loop examines it next.
				emitToken(type,key1);
				break;
			}
			// While the lexeme is empty the test above is skipped, so an end marker here ends the
			// loop without any token.
			if(currentChar=='\0')break;
			// The lexeme grows by the current character and the cursor moves to the next one.
			builder.append(currentChar);
			currentChar=nextChar(key1);
		}
	}

	/**
	 * Advances for as long as the index of c in the decoded string equals the fixed expression on
	 * the right; nothing is emitted, and the offset and the comparison value are fixed rather than
	 * derived from key.
	 */
	private final void skipSpaces(int key) {
		int key1 = key;
		char c=peek((0 | 0x94877fee) ^ ~1247884525 + 1 ^ 0x2119b4fd, key1);
		// The loop stops at the first character whose index differs and leaves the cursor on it.
		while(((String) StringTable.decode(new byte[]{24,
				-116, -58, -29, -15, -8, -4, -2, 127, 63, 31, 15, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0}, 3)).indexOf(c)==((0 | 0x668adb78) ^ 0xc25c5507 ^ ~-1211982466 + 1 ^ 0x13141302))c=nextChar(key1);
	}

	/**
	 * Forwards the key to tokenList and returns the list the constructor filled.
	 */
	public List getTokens(int key){
		return tokenList(key);
	}

	/**
	 * Public forwarder to skipSpaces; it moves pos, line and column but adds no tokens.
	 */
	public void skipBlanks(int key) {
		int key1 = key;
		skipSpaces(key1);
	}

	/**
	 * Public step used by every reader; it returns the character at the new position as advance
	 * computed it.
	 */
	public char nextChar(int key) {
		int key1 = key;
		return advance(key1);
	}
}
