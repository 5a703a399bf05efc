package allevan;

import java.nio.ByteBuffer;

/**
 * Buffer over a region of a PageChunk's memory, set up by the chunk.
 */
public class PooledBuffer {
    public PageChunk chunk;
    public ByteBuffer memory;
    public long handle;
    public int length;
    public ThreadCache cache;

    void init(PageChunk chunk, ByteBuffer memory, long handle, int length, ThreadCache cache) {
        this.chunk = chunk;
        this.memory = memory;
        this.handle = handle;
        this.length = length;
        this.cache = cache;
    }
}
