/*
 * Creates heap buffers for BufferSource. It picks UnsafeHeapBuffer when PlatformSupport reports
 * Unsafe support and a ByteArrayAllocator otherwise. Every buffer it creates shares the allocator
 * given at construction.
 */
package allevan;

public final class BufferFactory implements BufferSource {

	private final BufferAllocator allocator;

	private BufferFactory(BufferAllocator allocator) {
		this.allocator = allocator;
	}

	@Override
	public HeapBuffer allocate(int initialCapacity, int maxCapacity) {
		return allocateImpl(initialCapacity, maxCapacity);
	}

	private HeapBuffer allocateImpl(int initialCapacity, int maxCapacity) {
		if (PlatformSupport.hasUnsafe()) {
			return new UnsafeHeapBuffer(allocator, initialCapacity, maxCapacity);
		}

		return new ByteArrayAllocator(allocator, initialCapacity, maxCapacity);
	}
}
