package allevan;

/**
 * The attributes of one vertex, packed in order from the start of the vertex.
 */
public class VertexAttributes {
    private final VertexAttribute[] attributes;
    private final int stride;

    public VertexAttributes(VertexAttribute[] attributes, int key) {
        this.attributes = attributes;
        int bytes = 0;
        for (VertexAttribute attribute : attributes) {
            bytes += attribute.size(key);
        }
        this.stride = bytes;
    }

    /**
     * Byte offset of the first attribute within a vertex.
     */
    public int offset(int key) {
        return 0;
    }

    public int count(int key) {
        return this.attributes.length;
    }

    public VertexAttribute get(int index, int key) {
        return this.attributes[index];
    }

    public int stride(int key) {
        return this.stride;
    }
}
