package allevan;

import org.lwjgl.opengl.GL11;

/**
 * One vertex attribute: its component count, GL component type and normalization. Its byte size
 * follows from the count and type.
 */
public class VertexAttribute {
    private final int components;
    private final int type;
    private final boolean normalized;

    public VertexAttribute(int components, int type, boolean normalized, int key) {
        this.components = components;
        this.type = type;
        this.normalized = normalized;
    }

    public int components(int key) {
        return this.components;
    }

    public int type(int key) {
        return this.type;
    }

    public boolean normalized(int key) {
        return this.normalized;
    }

    /**
     * The byte types take one byte, the shorts two and GL_DOUBLE eight; the ints and GL_FLOAT take
     * four bytes.
     */
    public int size(int key) {
        switch (this.type) {
            case GL11.GL_BYTE:
            case GL11.GL_UNSIGNED_BYTE:
                return this.components;
            case GL11.GL_SHORT:
            case GL11.GL_UNSIGNED_SHORT:
                return this.components * 2;
            case GL11.GL_DOUBLE:
                return this.components * 8;
            default:
                return this.components * 4;
        }
    }
}
