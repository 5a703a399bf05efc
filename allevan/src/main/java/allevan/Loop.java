package allevan;

/**
 * A face of a mesh: the next loop in the mesh's circular list and one edge of its boundary.
 */
public class Loop {
    public Loop next;
    public Handler firstEdge;
}
