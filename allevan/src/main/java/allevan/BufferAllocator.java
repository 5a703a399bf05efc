package allevan;

/**
 * The allocator a heap buffer belongs to.
 */
public interface BufferAllocator {
}
