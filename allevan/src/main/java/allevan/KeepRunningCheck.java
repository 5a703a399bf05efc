/*
 * Single-method callback that reports whether a caller should keep running.
 */
package allevan;

public interface KeepRunningCheck {
	boolean keepRunning();
}
