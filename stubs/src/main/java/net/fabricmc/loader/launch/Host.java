// Stand-in for the game host as the launcher hands it out (program start and tests): drives one running client. JDK types only, so it crosses class loaders.
package net.fabricmc.loader.launch;

import java.io.InputStream;
import java.util.List;

public interface Host extends AutoCloseable {
    /** Handles one server line (as on standard input) at once, on this thread. */
    void send(String line);

    /** Runs n client ticks (each ends with ClientTickEvents.END_CLIENT_TICK). */
    void ticks(int n);

    /** Polls window events and renders n frames (render(true) with no ticks due). */
    void frames(int n);

    /** Calls the window's GLFW key callback: action 1 press, 0 release, 2 repeat. */
    void key(int key, int action, int mods);

    /** Presses and releases a key (GLFW key code). */
    void press(int key);

    /** Calls the GLFW char callback once per code point. */
    void type(String text);

    /** Calls the GLFW cursor callback (window coordinates). */
    void moveMouse(double x, double y);

    /** Calls the GLFW mouse button callback: action 1 press, 0 release. */
    void mouseButton(int button, int action);

    /** Moves the cursor to (x, y) in window coordinates, then presses and releases the button. */
    void click(double x, double y, int button);

    /** Calls the GLFW scroll callback. */
    void scroll(double vertical);

    /** The rectangles filled through DrawableHelper.fill in the last frame: {x1, y1, x2, y2, argb}, moved by the matrix translation. */
    List<int[]> fills();

    /** Loads the class by name in the game class loader (it sees the mods with mixins applied) and runs it:
     *  a Callable's result is returned, a Runnable returns null. */
    Object run(String className);

    /** The class name of the open screen, or null. */
    String screen();

    /** The game class loader. */
    ClassLoader loader();

    /** False once the player quit or the window closed. */
    boolean isRunning();

    /** Runs the real-time client loop, 20 ticks a second, reading server lines from in, until the window closes or "quit". */
    void loop(InputStream in);

    /** Closes the client and its window. */
    @Override
    void close();
}
