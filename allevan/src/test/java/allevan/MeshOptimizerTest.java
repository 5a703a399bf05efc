package allevan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MeshOptimizerTest {
    static final int K = 824158668;

    /** One loop through the given points in order, each point a vertex of the mesh; as in Handler, an edge's prev is the edge starting at its end. */
    static Mesh ring(double[]... points) {
        Mesh m = new Mesh();
        Loop loop = new Loop();
        loop.next = m.graph.loops;
        m.graph.loops.next = loop;
        Handler first = null, last = null;
        Vector3Node tail = m.graph.vertices;
        for (double[] p : points) {
            Vector3Node node = new Vector3Node(0);
            node.position = p;
            node.next = m.graph.vertices;
            tail.next = node;
            tail = node;
            Handler e = new Handler();
            e.count = 1;
            e.vertex = node;
            if (first == null) {
                first = e;
            } else {
                last.next = e;
                last.prev = e;
            }
            last = e;
        }
        last.next = first;
        last.prev = first;
        loop.firstEdge = first;
        return m;
    }

    static double area(Mesh m) {
        double a = 0;
        Handler e = m.graph.loops.next.firstEdge;
        do {
            a += (e.vertex.u - e.prev.vertex.u) * (e.vertex.v + e.prev.vertex.v);
        } while ((e = e.next) != m.graph.loops.next.firstEdge);
        return a;
    }

    @Test
    void projectsOntoItsPlaneAndFlipsAnInvertedRing() {
        double[][] square = {{0, 0, 5}, {2, 0, 5}, {2, 1, 5}, {0, 1, 5}};
        Mesh ccw = ring(square[0], square[1], square[2], square[3]);
        Mesh cw = ring(square[3], square[2], square[1], square[0]);
        MeshOptimizer.refine(ccw, K);
        MeshOptimizer.refine(cw, K);
        // a derived normal has no set sign: the inverted ring gets its v axis flipped, so both run
        // counter-clockwise
        assertTrue(area(ccw) >= 0 && area(cw) >= 0);
        assertEquals(-Math.signum(ccw.vAxis[1]), Math.signum(cw.vAxis[1]));
        Vector3Node n = ccw.graph.vertices.next.next;
        assertEquals(2.0, Math.abs(n.u));

        // a given normal fixes the axes, (0,0,1) gives u = x and v = y, and nothing is flipped
        Mesh given = ring(square[0], square[1], square[2], square[3]);
        given.normal[2] = 1;
        MeshOptimizer.refine(given, K);
        assertArrayEquals(new double[] {1, 0, 0}, given.uAxis);
        assertArrayEquals(new double[] {0, 1, 0}, given.vAxis, 0);
        assertEquals(1.0, given.graph.vertices.next.next.next.v);
        assertTrue(area(given) > 0);
    }

    @Test
    void computesANormalFromTheVertices() {
        double[] norm = new double[3];
        MeshOptimizer.computeNormal(ring(new double[] {0, 0, 0}, new double[] {0, 3, 0}, new double[] {0, 0, 1}), norm, K);
        MeshOptimizer.normalize(norm, K);
        assertEquals(0, MeshOptimizer.maxAbsAxis(norm, K));
        assertEquals(1.0, Math.abs(norm[0]), 1e-12);
        // all on one line: the line's dominant axis
        MeshOptimizer.computeNormal(ring(new double[] {0, 0, 0}, new double[] {1, 4, 0}, new double[] {2, 8, 0}), norm, K);
        assertArrayEquals(new double[] {0, 1, 0}, norm);
        // no vertices at all: (0,0,1)
        MeshOptimizer.computeNormal(new Mesh(), norm, K);
        assertArrayEquals(new double[] {0, 0, 1}, norm);
    }
}
