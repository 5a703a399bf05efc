/*
 * Wraps the base byte[] allocation and release so that the owning HeapAllocator's heap counter
 * rises and falls by each array's length.
 */
package allevan;

/**
 * byte[] allocation that reports allocated and freed array sizes to the owning HeapAllocator.
 */
public final class TrackedByteArrayAllocator extends ByteArrayAllocator {
    public TrackedByteArrayAllocator(
            final HeapAllocator alloc,
            final int initialCapacity,
            final int maxCapacity) {
        super(alloc, initialCapacity, maxCapacity);
    }

    @Override
    public void freeArray(final byte[] bytes) {
        freeTracked(bytes);
    }

    @Override
    public byte[] allocateArray(final int size) {
        return allocateTracked(size);
    }

    private byte[] allocateTracked(final int size) {
        // Counting bytes.length rather than size makes the increment match the decrement in
        // freeTracked, which also uses the array's length.
        final byte[] bytes = super.allocateArray(size);
        ((HeapAllocator) alloc()).incrementHeap(bytes.length);
        return bytes;
    }

    private void freeTracked(final byte[] bytes) {
        // The length is read before super.freeArray hands the array back.
        final int length = bytes.length;
        super.freeArray(bytes);
        ((HeapAllocator) alloc()).decrementHeap(length);
    }
}
