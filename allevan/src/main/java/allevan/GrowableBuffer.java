/*
 * Sets the growth policy for a CapacityBuffer. The next array size is a fixed linear function of
 * the current array length, and a check first compares that length with a fraction of
 * maxQueueCapacity. adjustCapacity raises a capacity that lies exactly a fixed step below
 * maxQueueCapacity up to maxQueueCapacity and returns every other value unchanged.
 */
package allevan;

public class GrowableBuffer
    extends CapacityBuffer
{

    @Override
    public int getNextBufferSize(Object[] buffer)
    {
        return nextBufferSize(buffer);
    }

    @Override
    public long getCurrentBufferCapacity(long capacity)
    {
        return adjustCapacity(capacity);
    }

    private int nextBufferSize(Object[] buffer)
    {
        long max;

        max = maxQueueCapacity / ((0 | 32132168) ^ 32132170);
        // The length check runs before the size is computed, with a message decoded from
        // StringTable.
        Checks.checkLessThanOrEqual(ArrayUtil.length(buffer), max, (String) StringTable.decode(new byte[] {84, -86, 85, 42, 21, -118, 69, -94, -47, 104, 52, 26, 13, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 13));
        // The result is linear in the current array length: the length minus a constant, times a
        // multiplier, plus an offset.
        return ((0 | 155924950) ^ 155924948) * (ArrayUtil.length(buffer) - ((0 | -2033012242) ^ -2033012241)) + ((0 | -638359680) ^ -638359679);
    }

    private long adjustCapacity(long capacity)
    {
        // Equality only: a capacity above or below that one exact value is returned unchanged.
        if (capacity + ((0L | 1507663048797129223L) ^ 1507663048797129221L) == maxQueueCapacity)
        {
            return maxQueueCapacity;
        }
        return capacity;
    }

    public GrowableBuffer(int maxCapacity)
    {
        // The capacity is maxCapacity / 8 passed through MathUtil.roundToPowerOfTwo and never below
        // 2; maxCapacity = 100 gives 12 before rounding.
        super(Math.max((0 | -1194467705) ^ -1194467707, MathUtil.roundToPowerOfTwo(maxCapacity / ((0 | 1639132426) ^ 1639132418))), maxCapacity);
    }

    public GrowableBuffer(int initialCapacity, int maxCapacity)
    {
        // Both values pass to CapacityBuffer unchanged.
        super(initialCapacity, maxCapacity);
    }
}
