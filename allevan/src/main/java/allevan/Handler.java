package allevan;

/**
 * A half-edge of a mesh: its winding count, the vertex it starts at, in prev the edge whose vertex is
 * this edge's end, and in next the edge after it around its loop.
 */
public class Handler {
    public int count;
    public Vector3Node vertex;
    public Handler prev;
    public Handler next;
}
