package allevan;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * HeapBuffer over a byte array of initialCapacity bytes it allocates itself; the array is freed when
 * the last reference is released. The buffer never grows, so maxCapacity is not kept.
 */
public class ByteArrayAllocator extends HeapBuffer {

	private final BufferAllocator alloc;
	private final AtomicInteger refCnt = new AtomicInteger(1);
	private byte[] array;

	public ByteArrayAllocator(BufferAllocator alloc, int initialCapacity, int maxCapacity) {
		this.alloc = alloc;
		this.array = allocateArray(initialCapacity);
	}

	public BufferAllocator alloc() {
		return alloc;
	}

	protected byte[] allocateArray(int size) {
		return new byte[size];
	}

	protected void freeArray(byte[] bytes) {
	}

	@Override
	public int capacity() {
		return array.length;
	}

	@Override
	public DataBuffer retain(int increment) {
		refCnt.addAndGet(increment);
		return this;
	}

	@Override
	public boolean release(int decrement) {
		// Only the release that brings the count to exactly zero frees the array.
		if (refCnt.addAndGet(-decrement) != 0) {
			return false;
		}
		freeArray(array);
		array = new byte[0];
		return true;
	}
}
