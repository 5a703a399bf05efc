package allevan;

/**
 * A polygon mesh with its plane: the normal (all zero when none is given) and the u and v axes
 * its vertices are projected onto.
 */
public class Mesh {
    public final MeshGraph graph = new MeshGraph();
    public final double[] normal = new double[3];
    public final double[] uAxis = new double[3];
    public final double[] vAxis = new double[3];
}
