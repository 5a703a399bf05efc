/*
 * Hands out the given executors in turn, cycling through the array.
 */
package allevan;

import java.util.concurrent.atomic.AtomicLong;

/*
Threadsafe round robin.
 */
public final class RoundRobinChooser implements ExecutorChooser {

	private final AtomicLong idx = new AtomicLong();

	private final TaskExecutor[] executors;

	public RoundRobinChooser(TaskExecutor[] executors) {
		this.executors = executors;
	}

	private TaskExecutor nextExecutor() {
		// With three executors, counts 0,1,2,3 give slots 0,1,2,0; after the long wraps negative,
		// Math.abs keeps the remainder a valid index.
		return executors[(int) Math.abs(idx.getAndIncrement() % executors.length)];
	}

	@Override
	public TaskExecutor next() {
		return nextExecutor();
	}
}
