package allevan;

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
     * 0x1400/0x1401 are GL_BYTE/GL_UNSIGNED_BYTE, 0x1402/0x1403 the shorts, 0x140A GL_DOUBLE; the
     * ints and GL_FLOAT take four bytes.
     */
    public int size(int key) {
        switch (this.type) {
            case 0x1400:
            case 0x1401:
                return this.components;
            case 0x1402:
            case 0x1403:
                return this.components * 2;
            case 0x140A:
                return this.components * 8;
            default:
                return this.components * 4;
        }
    }
}
