/*
 * Checks that Lexer, which does its scanning in the constructor, splits text into typed tokens
 * that carry their line, unescapes string literals, and throws when a string is still open at the
 * end of the input.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import org.junit.jupiter.api.Test;

class LexerTest {
    private static final int KEY = 824158668;

    @Test
    void splitsTextIntoTokensWithLines() {
        List<?> tokens = new Lexer("ab 12\nx_1 3.5 \"q\\\"t\\n\"", KEY).getTokens(KEY);
        TokenType[] types = {TokenType.IDENTIFIER, TokenType.INTEGER, TokenType.NEWLINE, TokenType.IDENTIFIER,
                TokenType.DECIMAL, TokenType.STRING};
        assertEquals(types.length, tokens.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], ((Token) tokens.get(i)).type);
        }
        assertEquals("12", ((Token) tokens.get(1)).text);
        assertEquals("3.5", ((Token) tokens.get(4)).text);
        assertEquals(2, ((Token) tokens.get(4)).line);
        // The backslash-quote and backslash-n escapes come out as a real quote and a real newline
        // character.
        assertEquals("q\"t\n", ((Token) tokens.get(5)).text);

        // an escaped backslash just before the closing quote ends the string there
        List<?> escaped = new Lexer("\"a\\\\\" b", KEY).getTokens(KEY);
        assertEquals("a\\", ((Token) escaped.get(0)).text);
        assertEquals(TokenType.IDENTIFIER, ((Token) escaped.get(1)).type);
    }

    @Test
    void unclosedStringAtEndIsReported() {
        // A lone quote, a backslash with nothing after it, and text with no closing quote each
        // throw.
        assertThrows(RuntimeException.class, () -> new Lexer("a \"", KEY));
        assertThrows(RuntimeException.class, () -> new Lexer("\"a\\", KEY));
        assertThrows(RuntimeException.class, () -> new Lexer("\"abc", KEY));
    }
}
