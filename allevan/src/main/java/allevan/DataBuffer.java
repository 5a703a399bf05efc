/*
 * Every view method returns a DataBuffer, so calls can be chained without casts.
 */
package allevan;

import java.nio.ByteOrder;

/**
 * A reference-counted byte buffer. Its slices and duplicates are views of the same buffer.
 */
public abstract class DataBuffer implements RefCounted {

	public abstract DataBuffer unwrap();

	public abstract boolean isReadOnly();

	public abstract DataBuffer asReadOnly();

	public abstract ByteOrder order();

	public abstract DataBuffer order(ByteOrder endianness);

	public abstract DataBuffer slice();

	public abstract DataBuffer slice(int index, int length);

	/**
	 * In HeapBuffer this is slice followed by retainSelf, so the caller holds one extra reference
	 * and must release it.
	 */
	public abstract DataBuffer retainedSlice();

	public abstract DataBuffer retainedSlice(int index, int length);

	public abstract DataBuffer readSlice(int length);

	public abstract DataBuffer readRetainedSlice(int length);

	public abstract DataBuffer duplicate();

	public abstract DataBuffer retainedDuplicate();

	/**
	 * Returns DataBuffer, whereas retain() returns RefCounted, so buffer calls can follow it
	 * directly.
	 */
	public abstract DataBuffer retainSelf();

	public abstract DataBuffer retain(int increment);

	public abstract DataBuffer touchSelf();

	public abstract DataBuffer touch(Object hint);
}
