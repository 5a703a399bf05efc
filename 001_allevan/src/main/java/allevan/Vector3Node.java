package allevan;

/**
 * A mutable node with all fields public. The constructor sets only coords.
 */
public class Vector3Node {
    public Object value;
    public Vector3Node left;
    public Vector3Node right;
    public Handler handler;
    public double[] coords;
    public double distance;
    public double weight;
    public int size;

    public Vector3Node(int size) {
        // The argument is ignored; every node holds three coordinates
        this.coords = new double[3];
    }
}
