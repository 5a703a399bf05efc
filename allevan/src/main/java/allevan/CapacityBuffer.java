package allevan;

import java.util.Iterator;

/**
 * Queue kept in a chain of arrays. Capacities count two per element, as maxQueueCapacity does;
 * each array has one slot past its capacity that links it to the next. A full array is followed by
 * one of getNextBufferSize while it is below the maximum, by one of its own size after that, and
 * holds as many elements as half of getCurrentBufferCapacity reports for it. Offers past half of
 * maxQueueCapacity elements are refused.
 */
public abstract class CapacityBuffer extends SizableQueue {

    public final long maxQueueCapacity;

    private Object[] producerBuffer;
    private int producerOffset;
    private Object[] consumerBuffer;
    private int consumerOffset;
    private int size;

    public CapacityBuffer(int initialCapacity, int maxCapacity) {
        this.maxQueueCapacity = (long) MathUtil.roundToPowerOfTwo(maxCapacity) << 1;
        this.producerBuffer = this.consumerBuffer = new Object[MathUtil.roundToPowerOfTwo(initialCapacity) + 1];
    }

    public abstract int getNextBufferSize(Object[] buffer);

    public abstract long getCurrentBufferCapacity(long capacity);

    private int limit(Object[] buffer) {
        return (int) Math.min(buffer.length - 1, getCurrentBufferCapacity((long) (buffer.length - 2) << 1) / 2);
    }

    @Override
    public synchronized boolean offer(Object e) {
        if (e == null) {
            throw new NullPointerException();
        }
        if (size >= maxQueueCapacity / 2) {
            return false;
        }
        if (producerOffset == limit(producerBuffer)) {
            int capacity = producerBuffer.length - 1;
            Object[] next = new Object[capacity < maxQueueCapacity / 2 ? getNextBufferSize(producerBuffer) : producerBuffer.length];
            producerBuffer[capacity] = next;
            producerBuffer = next;
            producerOffset = 0;
        }
        producerBuffer[producerOffset++] = e;
        size++;
        return true;
    }

    @Override
    public synchronized Object poll() {
        Object e = peek();
        if (e != null) {
            consumerBuffer[consumerOffset++] = null;
            size--;
        }
        return e;
    }

    @Override
    public synchronized Object peek() {
        if (size == 0) {
            return null;
        }
        if (consumerOffset == limit(consumerBuffer)) {
            consumerBuffer = (Object[]) consumerBuffer[consumerBuffer.length - 1];
            consumerOffset = 0;
        }
        return consumerBuffer[consumerOffset];
    }

    @Override
    public synchronized int size() {
        return size;
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException();
    }
}
