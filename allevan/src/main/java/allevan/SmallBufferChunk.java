/*
 * Buffer chunk fixed to SizeCategory.Small whose buffer setup is handed entirely to the arena's
 * subpage initializer, adding no state of its own.
 */
package allevan;

import java.nio.ByteBuffer;

/**
 * Buffer chunk used for small allocations (subpage-backed).
 */
public final class SmallBufferChunk extends BufferChunk {
    public SmallBufferChunk(final int pages) {
        super(pages, SizeCategory.Small);
    }

    @Override
    public void initBuf(final PageChunk arena,
                        final ByteBuffer buf,
                        final long handle,
                        final PooledBuffer chunk,
                        final int reqCapacity,
                        final ThreadCache threadCache) {
        // Every argument except the arena is forwarded, reordered to match initBufWithSubpage's
        // parameters.
        arena.initBufWithSubpage(chunk, buf, handle, reqCapacity, threadCache);
    }
}
