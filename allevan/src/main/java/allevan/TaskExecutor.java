package allevan;

/**
 * An executor an ExecutorChooser hands out; it declares no members.
 */
public interface TaskExecutor {
}
