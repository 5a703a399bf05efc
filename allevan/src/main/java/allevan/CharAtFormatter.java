package allevan;

/**
 * A formatter that shows every character as one and the same character.
 */
public interface CharAtFormatter extends TextFormatter {
    Character charAt(int key);
}
