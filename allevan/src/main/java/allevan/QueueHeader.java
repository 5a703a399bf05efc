package allevan;

/**
 * Root of the queue field layers; it declares no members.
 */
public abstract class QueueHeader {
}
