/*
 * Mutable holder of a handler, a listener, four boolean flags and an int tick, with no logic.
 */
package allevan;

public class StateHolder {

    public Handler handler;

    public Listener listener;

    public boolean pending;

    public boolean ok;

    public boolean stopped;

    public boolean guard;

    public int tick;

    public StateHolder(int ignored) {
    }
}
