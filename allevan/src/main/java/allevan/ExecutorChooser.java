package allevan;

/**
 * Picks the executor for the next task.
 */
public interface ExecutorChooser {
	TaskExecutor next();
}
