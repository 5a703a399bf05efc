package allevan;

/**
 * Thrown when a cell cannot be placed; keeps the cell that did not fit.
 */
public class LayoutException extends RuntimeException {
    public final transient Cell cell;

    public LayoutException(Cell cell, String message) {
        super(message);
        this.cell = cell;
    }
}
