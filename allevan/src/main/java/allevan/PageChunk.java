package allevan;

import java.nio.ByteBuffer;

/**
 * Chunk of pooled memory; it sets up the buffers it serves.
 */
public class PageChunk {

    public void initBufWithSubpage(PooledBuffer buf, ByteBuffer nioBuffer, long handle, int reqCapacity, ThreadCache threadCache) {
        buf.init(this, nioBuffer, handle, reqCapacity, threadCache);
    }
}
