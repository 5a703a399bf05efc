package allevan;

/**
 * Marks a queue type; it declares no members.
 */
public interface Sizable {
}
