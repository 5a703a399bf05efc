package allevan;

/**
 * The heap buffer BufferFactory hands out when the platform has Unsafe.
 */
public class UnsafeHeapBuffer extends ByteArrayAllocator {

	public UnsafeHeapBuffer(BufferAllocator alloc, int initialCapacity, int maxCapacity) {
		super(alloc, initialCapacity, maxCapacity);
	}
}
