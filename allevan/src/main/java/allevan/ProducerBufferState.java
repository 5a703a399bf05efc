/*
 * Adds a producer mask, a buffer array and a buffer limit on top of QueueHeader.
 */
package allevan;

import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class ProducerBufferState
    extends QueueHeader
{
    public long producerMask;
    public AtomicReferenceArray producerBuffer;
    public long producerBufferLimit;
}
