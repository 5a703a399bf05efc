package allevan;

/**
 * Per-thread cache a pooled buffer is handed with; it declares no members.
 */
public class ThreadCache {
}
