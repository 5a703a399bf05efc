/*
 * Exercises the buffer layer in four parts. A wrapping buffer keeps its derived views wrapped and
 * ignores reference counting. Allocators report heap use and hand out array-backed buffers. A
 * pooled-buffer initialiser stores its arguments, and a growable queue has a capped size. Each
 * test builds its own objects, so no state crosses tests; one test reaches BufferFactory's
 * constructor through reflection.
 */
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

import org.junit.jupiter.api.Test;

class BufferPiecesTest {

    @Test
    void wrappedBufferKeepsItsViewsWrapped() {
        ByteArrayAllocator inner = new ByteArrayAllocator(null, 8, 8);
        WrappedByteBuf wrapped = new WrappedByteBuf(inner);

        // Every view kind below, plain and retained, must come back as a WrappedByteBuf rather
        // than exposing the inner buffer.
        DataBuffer slice = wrapped.slice();
        DataBuffer readSlice = wrapped.readSlice(1);
        DataBuffer range = wrapped.slice(0, 2);
        DataBuffer dup = wrapped.duplicate();
        DataBuffer readOnly = wrapped.asReadOnly();
        for (DataBuffer view : new DataBuffer[] {slice, readSlice, range, dup, readOnly,
                wrapped.retainedSlice(), wrapped.retainedDuplicate(), wrapped.readRetainedSlice(0),
                wrapped.retainedSlice(0, 2)}) {
            assertInstanceOf(WrappedByteBuf.class, view);
        }
        // Unwrapping once gives the view over the inner buffer, so its capacity shows the view's
        // span: 8 for a full slice, 1 for readSlice(1) and 2 for slice(0, 2).
        assertEquals(8, ((HeapBuffer) slice.unwrap()).capacity());
        assertEquals(1, ((HeapBuffer) readSlice.unwrap()).capacity());
        assertEquals(2, ((HeapBuffer) range.unwrap()).capacity());
        // Unwrapping twice reaches the original allocator, even from a slice of a slice.
        assertSame(inner, range.unwrap().unwrap());
        assertSame(inner, range.slice(0, 1).unwrap().unwrap());
        assertEquals(8, ((HeapBuffer) dup.unwrap()).capacity());
        assertFalse(dup.isReadOnly());
        assertTrue(readOnly.isReadOnly());
        // Read-only carries over to further slices, and asking for it again returns the same
        // object.
        assertTrue(readOnly.slice().isReadOnly());
        assertSame(readOnly, readOnly.asReadOnly());
    }

    @Test
    void wrappedBufferIsNeverReleasedAndSwapsOrderOnce() {
        ByteArrayAllocator inner = new ByteArrayAllocator(null, 1, 1);
        // Wrapping a wrapper does not nest: unwrap goes straight to the inner allocator.
        WrappedByteBuf wrapped = new WrappedByteBuf(new WrappedByteBuf(inner));
        assertSame(inner, wrapped.unwrap());
        // retain and release on the wrapper return itself or false and leave the inner buffer
        // alone, so its own single release still frees it.
        assertSame(wrapped, wrapped.retain());
        assertSame(wrapped, wrapped.retain(5));
        assertFalse(wrapped.release());
        assertFalse(wrapped.release(3));
        assertEquals(1, inner.capacity());
        assertTrue(inner.release());

        WrappedByteBuf other = new WrappedByteBuf(new ByteArrayAllocator(null, 1, 1));
        // Asking for the current order returns the wrapper itself; another order gives a view that
        // is reused on repeat and flips back to the original.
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
        // Creating a 4-byte tracked array adds 4 to usedHeap.
        TrackedByteArrayAllocator tracked = new TrackedByteArrayAllocator(heap, 4, 16);
        assertEquals(4, heap.usedHeap.get());
        assertEquals(4, tracked.capacity());
        assertSame(heap, tracked.alloc());
        // After one retain, the first release keeps the bytes counted; only the second frees them,
        // dropping usedHeap and capacity to 0.
        tracked.retain();
        assertFalse(tracked.release());
        assertEquals(4, heap.usedHeap.get());
        assertTrue(tracked.release());
        assertEquals(0, heap.usedHeap.get());
        assertEquals(0, tracked.capacity());

        Constructor<BufferFactory> ctor = BufferFactory.class.getDeclaredConstructor(BufferAllocator.class);
        ctor.setAccessible(true);
        HeapBuffer made = ctor.newInstance(heap).allocate(2, 3);
        // The concrete class depends on whether the platform offers Unsafe; either way the buffer
        // is backed by the given allocator.
        assertEquals(PlatformSupport.hasUnsafe(), made instanceof UnsafeHeapBuffer);
        assertSame(heap, ((ByteArrayAllocator) made).alloc());
        assertEquals(2, made.capacity());
        assertTrue(made.release());

        PageChunk page = new PageChunk();
        PooledBuffer pooled = new PooledBuffer();
        ByteBuffer memory = ByteBuffer.allocate(64);
        ThreadCache cache = new ThreadCache();
        // initBuf records each argument on the pooled buffer, as the asserts below check one by
        // one.
        new SmallBufferChunk(16).initBuf(page, memory, 42L, pooled, 24, cache);
        assertSame(page, pooled.chunk);
        assertSame(memory, pooled.memory);
        assertEquals(42L, pooled.handle);
        assertEquals(24, pooled.length);
        assertSame(cache, pooled.cache);
    }

    @Test
    void growableBufferGrowsToItsMaximumAndRefusesPastIt() {
        // Starting with room for 2, the queue grows until it holds 16, then offer returns false.
        GrowableBuffer queue = new GrowableBuffer(2, 16);
        for (int i = 0; i < 16; i++) {
            assertTrue(queue.offer(i));
        }
        assertFalse(queue.offer(16));
        assertEquals(16, queue.size());
        // Elements come out in insertion order, and a drained queue still accepts items.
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
        // Arrays of length 4 and 128 grow to 7 and 255, while a 129-length array is refused.
        assertEquals(7, queue.getNextBufferSize(new Object[4]));
        assertEquals(255, queue.getNextBufferSize(new Object[128]));
        assertThrows(IllegalArgumentException.class, () -> queue.getNextBufferSize(new Object[129]));
        // A capacity of 254 reports the full 256, while 30 reports itself.
        assertEquals(256, queue.getCurrentBufferCapacity(254));
        assertEquals(30, queue.getCurrentBufferCapacity(30));
        assertThrows(NullPointerException.class, () -> queue.offer(null));
    }
}
