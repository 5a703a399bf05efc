package allevan;

import java.nio.ByteBuffer;

/**
 * Cache entry for pooled allocations of one size and size category.
 */
public abstract class BufferChunk {

    public BufferChunk(final int size, final SizeCategory sizeCategory) {
    }

    public abstract void initBuf(PageChunk arena, ByteBuffer buf, long handle, PooledBuffer chunk, int reqCapacity, ThreadCache threadCache);
}
