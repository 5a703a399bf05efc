package allevan;

import java.nio.ByteBuffer;

/**
 * Cache entry for pooled allocations of one size and size category.
 */
public abstract class BufferChunk {
    public final int size;
    public final SizeCategory sizeCategory;

    public BufferChunk(final int size, final SizeCategory sizeCategory) {
        this.size = size;
        this.sizeCategory = sizeCategory;
    }

    public abstract void initBuf(PageChunk arena, ByteBuffer buf, long handle, PooledBuffer chunk, int reqCapacity, ThreadCache threadCache);
}
