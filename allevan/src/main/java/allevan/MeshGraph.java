package allevan;

/**
 * The loops and vertices of a mesh, each a circular list behind a sentinel head.
 */
public class MeshGraph {
    public final Loop loops = new Loop();
    public final Vector3Node vertices = new Vector3Node(0);

    public MeshGraph() {
        this.loops.next = this.loops;
        this.vertices.next = this.vertices;
    }
}
