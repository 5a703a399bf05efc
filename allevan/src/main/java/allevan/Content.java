package allevan;

/**
 * What a label shows in place of its text.
 */
public interface Content {
}
