/*
 * Runs the shader filters against a real OpenGL context, made current once before all tests.
 * Subclasses override readSource to supply the inline shader texts. The counter-based overrides
 * return the vertex text on the first call and the fragment text on every later one, so they rely
 * on the vertex source being read first. The tests cover linking, the Gaussian weights built on
 * sync, uniform setters gated by enable, and relinking with #define targets.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL20;

class ImageFilterTest {
    static final int K = 824158668;
    // The filters' own sources are hidden resources; these stand in through the readSource hook.
    static final String VS = "#version 120\nattribute vec2 pos;\nuniform mat4 m;\nuniform float s;\n"
            + "void main() { gl_Position = m * vec4(pos * s, 0.0, 1.0); }\n";
    /**
     * The vec4 and ivec2 uniforms give the float and integer vector setters a target, while pos, m
     * and s in the vertex text serve the attribute, matrix and float setters.
     */
    static final String FS = "#version 120\nuniform vec4 c;\nuniform ivec2 n;\n"
            + "void main() { gl_FragColor = c + vec4(n, 0.0, 0.0); }\n";

    @BeforeAll
    static void context() {
        GlTestWindow.makeCurrent();
    }

    @Test
    void gaussianKernelsBuildTheirWeightsWhenUsed() throws Exception {
        // compiling the hidden sources fails: the resource is not found
        assertThrows(RuntimeException.class, () -> new GaussianKernel(K));

        GaussianKernel g = new GaussianKernel(K) {
            int n;

            @Override
            public String readSource(String name, int key) {
                return n++ == 0 ? VS : FS;
            }
        };
        assertTrue(GL20.glGetProgrami(g.programId(K), GL20.GL_LINK_STATUS) != 0);
        // sync makes the program current and builds the kernel, which the test then reads through
        // reflection.
        g.sync(K);
        assertEquals(g.programId(K), RenderOps.getInteger(GL20.GL_CURRENT_PROGRAM));
        FloatBuffer w = (FloatBuffer) field(GaussianKernel.class, "kernel").get(g);
        int r = (int) field(GaussianKernel.class, "radius").get(g);
        int side = 2 * r + 1;
        assertEquals(side * side, w.capacity());
        // The kernel is a side×side grid in row order, so the centre sits at r·side+r; the right
        // neighbour outweighs the corner and equals the one below, since weight depends only on
        // distance.
        int centre = r * side + r;
        assertTrue(w.get(centre) > w.get(centre + 1) && w.get(centre + 1) > w.get(0));
        assertEquals(w.get(centre + 1), w.get(centre + side), 0f);
        // weights are exp(-d²/2σ²)/(2πσ²), d the distance from the centre
        assertEquals(1 / (2 * Math.PI), GaussianKernel.gaussianAt(0, 1, K), 1e-6);
        // magnitude(3, 4) is 5, so a 3-4 offset with sigma 2 gets the same weight from both kernel
        // classes.
        assertEquals(5f, GaussianKernel.magnitude(3, 4, K));
        assertEquals(GaussianKernel.gaussianAt(5, 2, K), GaussianKernel2.gaussian(GaussianKernel2.distance(3, 4, K), 2, K));

        GaussianKernel2 g2 = new GaussianKernel2(K) {
            int n;

            @Override
            public String readSource(String name, int key) {
                return n++ == 0 ? VS : FS;
            }
        };
        g2.sync(K);
        FloatBuffer w2 = (FloatBuffer) field(GaussianKernel2.class, "kernel").get(g2);
        int r2 = (int) field(GaussianKernel2.class, "radius").get(g2);
        assertEquals((2 * r2 + 1) * (2 * r2 + 1), w2.capacity());
    }

    @Test
    void settersReachTheProgramOnlyWhileEnabled() {
        ImageFilter f = new ImageFilter(K) {
            int n;

            @Override
            public void bind(int key) {
                // The program later reports pos at location 3, which shows that bind runs before
                // linking.
                setByIndex(3, "pos", key);
            }

            @Override
            public String readSource(String name, int key) {
                return n++ == 0 ? VS : FS;
            }
        };
        f.load("vertex", "fragment", K);
        int p = f.programId(K);
        assertEquals(3, GL20.glGetAttribLocation(p, "pos"));
        f.sync(K);
        // While disabled, setFloat does not reach the program, so s keeps its default 0; after
        // enable the same call lands.
        f.enable(false, K);
        f.setFloat("s", 2f, K);
        assertEquals(0f, GL20.glGetUniformf(p, f.locate("s", K)));
        f.enable(true, K);
        f.setFloat("s", 2f, K);
        f.setVec4("c", 1f, 2f, 3f, 4f, K);
        f.setInt2("n", 5, 6, K);
        assertEquals(2f, GL20.glGetUniformf(p, f.locate("s", K)));
        float[] c = new float[4];
        GL20.glGetUniformfv(p, f.locate("c", K), c);
        assertEquals(4f, c[3]);
        int[] n = new int[2];
        GL20.glGetUniformiv(p, f.locate("n", K), n);
        assertEquals(6, n[1]);
        // setMatrix flips the freshly written buffer itself
        FloatBuffer m = BufferUtils.createFloatBuffer(16);
        for (int i = 0; i < 16; i++) {
            m.put(i);
        }
        f.setMatrix("m", m, K);
        float[] back = new float[16];
        GL20.glGetUniformfv(p, f.locate("m", K), back);
        assertEquals(15f, back[15]);
        // An unknown uniform name gives -1, as GL reports for a missing location.
        assertEquals(-1, f.locate("missing", K));
    }

    @Test
    void relinkCompilesWithTheGivenTargets() {
        ImageFilter f = new ImageFilter(K) {
            @Override
            public void bind(int key) {
            }

            @Override
            public String readSource(String name, int key) {
                // Chosen by name, so the order of reads does not matter here.
                return name.equals("vertex") ? VS : FS;
            }
        };
        f.load("vertex", "fragment", K);
        // Each target becomes a #define line in both shader sources, and resetTargets removes them
        // again.
        f.setTargetsAndRelink(List.of("RED"), K);
        assertTrue(GL20.glGetShaderSource(f.handleB).contains("#define RED\n"));
        assertTrue(GL20.glGetShaderSource(f.handleA).contains("#define RED\n"));
        assertTrue(GL20.glGetProgrami(f.programId(K), GL20.GL_LINK_STATUS) != 0);
        f.resetTargets(K);
        assertFalse(GL20.glGetShaderSource(f.handleA).contains("#define"));
    }

    /**
     * Opens a declared field so the tests can read the kernel and radius.
     */
    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
