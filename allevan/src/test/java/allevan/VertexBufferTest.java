/*
 * Draws quads through VertexBuffer into the test window and reads back one pixel row to see which
 * halves were covered, once through the default per-bind path and once through the vertex-array
 * path.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class VertexBufferTest {
    static final int K = 824158668;
    /**
     * A single attribute of two floats, so each vertex is 8 bytes.
     */
    static final VertexAttributes XY = new VertexAttributes(new VertexAttribute[] {new VertexAttribute(2, GL11.GL_FLOAT, false, K)}, K);

    @BeforeAll
    static void context() {
        GlTestWindow.makeCurrent();
        // No program and a white colour, so covered pixels read 255 in red and uncovered ones keep
        // the black clear.
        RenderOps.useProgram(0);
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    @AfterEach
    void perBindPath() {
        // The flag is static; resetting it stops the vertex-array test from leaking into the
        // others.
        VertexBuffer.useVertexArrays = false;
    }

    /** A quad from x0 to 1 across the whole height. */
    static ByteBuffer quad(float x0) {
        ByteBuffer b = BufferUtils.createByteBuffer(32);
        // Writing through the float view leaves the byte buffer's position at 0, so all 32 bytes
        // are read.
        b.asFloatBuffer().put(new float[] {x0, -1, 1, -1, 1, 1, x0, 1});
        return b;
    }

    static int[] drawnRow(VertexBuffer vb) {
        RenderOps.clearColor(0f, 0f, 0f, 1f);
        RenderOps.clear(GL11.GL_COLOR_BUFFER_BIT);
        vb.draw(K);
        ByteBuffer b = BufferUtils.createByteBuffer(64 * 4);
        GL11.glReadPixels(0, 32, 64, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, b);
        // Red bytes of pixels 8 and 56 in row 32, which lie left and right of x = 0, so quad(0)
        // covers only the second.
        return new int[] {b.get(8 * 4) & 0xFF, b.get(56 * 4) & 0xFF};
    }

    @Test
    void uploadsDrawsAndDeletesIndexedVertices() {
        VertexBuffer vb = new VertexBuffer(XY, K);
        IntBuffer indices = BufferUtils.createIntBuffer(4).put(new int[] {0, 1, 2, 3});
        vb.setData(quad(-1), indices, K);
        assertEquals(4, vb.getCapacity(K));
        assertEquals(8, XY.stride(K));
        int[] row = drawnRow(vb);
        assertEquals(255, row[0]);
        assertEquals(255, row[1]);
        // new contents in the same buffer: only the right half is covered now
        vb.bufferData(quad(0), 4, K);
        row = drawnRow(vb);
        assertEquals(0, row[0]);
        assertEquals(255, row[1]);
        vb.delete(K);
        assertEquals(0, RenderOps.getError());
    }

    @Test
    void vertexArrayPathDrawsPlainVerticesAndNothingAfterDelete() {
        VertexBuffer.useVertexArrays = true;
        VertexBuffer vb = new VertexBuffer(XY, K);
        vb.storeData(quad(0), 4, K);
        assertFalse(vb.indexed);
        int[] row = drawnRow(vb);
        assertEquals(0, row[0]);
        assertEquals(255, row[1]);
        vb.delete(K);
        // After delete the buffer cannot bind and draws nothing, so the right pixel stays black.
        assertFalse(vb.canBind(K));
        assertEquals(0, drawnRow(vb)[1]);
        assertEquals(0, RenderOps.getError());
    }
}
