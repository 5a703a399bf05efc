package allevan;

/**
 * Size class of a pooled allocation.
 */
public enum SizeCategory {
    Small
}
