package allevan;

/**
 * A mutable node with all fields public. The constructor sets only position.
 */
public class Vector3Node {
    public Object value;
    public Vector3Node next;
    public Vector3Node right;
    public Handler handler;
    public double[] position;
    public double u;
    public double v;
    public int size;

    public Vector3Node(int size) {
        // The argument is ignored; every node holds three coordinates
        this.position = new double[3];
    }
}
