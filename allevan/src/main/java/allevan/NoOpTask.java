/*
 * Runnable whose run does nothing, for places needing a task without work.
 */
package allevan;

public final class NoOpTask implements java.lang.Runnable {

	@Override
	public void run() {runNoOp();}

	private void runNoOp() {}
}
