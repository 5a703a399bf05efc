package allevan;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * HeapBuffer over a byte array it allocates itself. Writing past the array grows it up to
 * maxCapacity; the array is freed when the last reference is released.
 */
public class ByteArrayAllocator extends HeapBuffer {

	private final BufferAllocator alloc;
	private final int maxCapacity;
	private final AtomicInteger refCnt = new AtomicInteger(1);
	private byte[] array;

	public ByteArrayAllocator(BufferAllocator alloc, int initialCapacity, int maxCapacity) {
		this.alloc = alloc;
		this.maxCapacity = maxCapacity;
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
	protected void ensureCapacity(int minCapacity) {
		if (minCapacity <= array.length) {
			return;
		}
		if (minCapacity > maxCapacity) {
			throw new IndexOutOfBoundsException(minCapacity);
		}
		byte[] old = array;
		byte[] grown = allocateArray(Math.min(maxCapacity, Math.max(minCapacity, old.length << 1)));
		System.arraycopy(old, 0, grown, 0, old.length);
		array = grown;
		freeArray(old);
	}

	@Override
	public byte getByte(int index) {
		return array[index];
	}

	@Override
	public DataBuffer setByte(int index, int value) {
		array[index] = (byte) value;
		return this;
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
