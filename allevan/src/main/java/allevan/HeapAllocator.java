package allevan;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Allocator that counts the heap bytes its buffers hold.
 */
public class HeapAllocator implements BufferAllocator {

	final AtomicLong usedHeap = new AtomicLong();

	public void incrementHeap(int amount) {
		usedHeap.addAndGet(amount);
	}

	public void decrementHeap(int amount) {
		usedHeap.addAndGet(-amount);
	}
}
