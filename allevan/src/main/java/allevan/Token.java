/*
 * Holds a token's type, text and line; the column it is given is dropped.
 */
package allevan;

public class Token {
	public TokenType type;
	public String text;
	public int line;

	public Token(TokenType type, String text, int line, int column, int key) {
		this.type = type;
		this.text = text;
		this.line = line;
	}
}
