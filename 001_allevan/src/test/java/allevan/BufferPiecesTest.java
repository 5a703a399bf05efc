package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

import org.junit.jupiter.api.Test;

class BufferPiecesTest {

    static DataBuffer filled(int... bytes) {
        DataBuffer buf = new ByteArrayAllocator(null, bytes.length, bytes.length);
        for (int b : bytes) {
            buf.writeByte(b);
        }
        return buf;
    }

    @Test
    void wrappedBufferReadsAndWritesThroughAndKeepsItsViewsWrapped() {
        DataBuffer inner = new ByteArrayAllocator(null, 8, 8);
        WrappedByteBuf wrapped = new WrappedByteBuf(inner);
        wrapped.writeByte(1).writeByte(2).writeByte(3).writeByte(4);
        assertEquals(1, inner.readByte());
        assertEquals(2, wrapped.readByte());

        DataBuffer slice = wrapped.slice();
        DataBuffer readSlice = wrapped.readSlice(1);
        DataBuffer range = wrapped.slice(0, 2);
        DataBuffer dup = wrapped.duplicate();
        DataBuffer readOnly = wrapped.asReadOnly();
        for (DataBuffer view : new DataBuffer[] {slice, readSlice, range, dup, readOnly,
                wrapped.retainedSlice(), wrapped.retainedDuplicate(), wrapped.readRetainedSlice(0)}) {
            assertInstanceOf(WrappedByteBuf.class, view);
        }
        assertEquals(3, slice.readByte());
        assertEquals(3, readSlice.readByte());
        assertEquals(4, wrapped.readByte());
        range.setByte(1, 9);
        assertEquals(9, inner.getByte(1));
        assertEquals(9, dup.getByte(1));
        assertEquals(9, readOnly.getByte(1));
        assertThrows(ReadOnlyBufferException.class, () -> readOnly.setByte(0, 5));
        assertSame(readOnly, readOnly.asReadOnly());
    }

    @Test
    void wrappedBufferIsNeverReleasedAndSwapsOrderOnce() {
        DataBuffer inner = filled(7);
        WrappedByteBuf wrapped = new WrappedByteBuf(new WrappedByteBuf(inner));
        assertSame(inner, wrapped.unwrap());
        assertSame(wrapped, wrapped.retain());
        assertSame(wrapped, wrapped.retain(5));
        assertFalse(wrapped.release());
        assertFalse(wrapped.release(3));
        assertEquals(7, inner.getByte(0));
        assertTrue(inner.release());

        WrappedByteBuf other = new WrappedByteBuf(filled(1));
        assertSame(other, other.order(ByteOrder.BIG_ENDIAN));
        DataBuffer little = other.order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(ByteOrder.LITTLE_ENDIAN, little.order());
        assertSame(little, other.order(ByteOrder.LITTLE_ENDIAN));
        assertSame(other, little.order(ByteOrder.BIG_ENDIAN));
        assertThrows(NullPointerException.class, () -> other.order(null));
    }

    @Test
    void allocatorsHandOutBuffersAndArraysAndTrackThem() throws Exception {
        HeapAllocator heap = new HeapAllocator();
        TrackedByteArrayAllocator tracked = new TrackedByteArrayAllocator(heap, 4, 16);
        assertEquals(4, heap.usedHeap.get());
        for (int i = 0; i < 5; i++) {
            tracked.writeByte(i);
        }
        assertEquals(8, heap.usedHeap.get());
        assertEquals(4, tracked.getByte(4));
        tracked.retain();
        assertFalse(tracked.release());
        assertTrue(tracked.release());
        assertEquals(0, heap.usedHeap.get());

        Constructor<BufferFactory> ctor = BufferFactory.class.getDeclaredConstructor(BufferAllocator.class);
        ctor.setAccessible(true);
        HeapBuffer made = ctor.newInstance(heap).allocate(2, 3);
        assertEquals(PlatformSupport.hasUnsafe(), made instanceof UnsafeHeapBuffer);
        assertSame(heap, ((ByteArrayAllocator) made).alloc());
        made.writeByte(1).writeByte(2).writeByte(3);
        assertEquals(3, made.capacity());
        assertThrows(IndexOutOfBoundsException.class, () -> made.writeByte(4));

        PageChunk page = new PageChunk();
        PooledBuffer pooled = new PooledBuffer();
        ByteBuffer memory = ByteBuffer.allocate(64);
        ThreadCache cache = new ThreadCache();
        new SmallBufferChunk(16).initBuf(page, memory, 42L, pooled, 24, cache);
        assertSame(page, pooled.chunk);
        assertSame(memory, pooled.memory);
        assertEquals(42L, pooled.handle);
        assertEquals(24, pooled.length);
        assertSame(cache, pooled.cache);
    }

    @Test
    void growableBufferGrowsToItsMaximumAndRefusesPastIt() {
        GrowableBuffer queue = new GrowableBuffer(2, 16);
        for (int i = 0; i < 16; i++) {
            assertTrue(queue.offer(i));
        }
        assertFalse(queue.offer(16));
        assertEquals(16, queue.size());
        for (int i = 0; i < 16; i++) {
            assertEquals(i, queue.poll());
        }
        assertNull(queue.poll());
        assertTrue(queue.offer("again"));
        assertEquals("again", queue.peek());
    }

    @Test
    void growableBufferSizesItsArraysAgainstTheMaximum() {
        GrowableBuffer queue = new GrowableBuffer(100);
        assertEquals(256, queue.maxQueueCapacity);
        assertEquals(7, queue.getNextBufferSize(new Object[4]));
        assertEquals(255, queue.getNextBufferSize(new Object[128]));
        assertThrows(IllegalArgumentException.class, () -> queue.getNextBufferSize(new Object[129]));
        assertEquals(256, queue.getCurrentBufferCapacity(254));
        assertEquals(30, queue.getCurrentBufferCapacity(30));
        assertThrows(NullPointerException.class, () -> queue.offer(null));
    }
}
