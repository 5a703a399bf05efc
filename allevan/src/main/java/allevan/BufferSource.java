/*
 * Makes HeapBuffers from a starting capacity and a maximum capacity.
 */
package allevan;

public interface BufferSource {

	HeapBuffer allocate(int initialCapacity, int maxCapacity);
}
