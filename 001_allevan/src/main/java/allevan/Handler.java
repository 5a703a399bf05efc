package allevan;

/**
 * A half-edge of a mesh: its winding count, the vertex it starts at, and the edges before and after
 * it around its loop.
 */
public class Handler {
    public int count;
    public Vector3Node vertex;
    public Handler prev;
    public Handler next;
}
