package allevan;

/**
 * Thrown when a cell cannot be placed.
 */
public class LayoutException extends RuntimeException {
    public LayoutException(Cell cell, String message) {
        super(message);
    }
}
