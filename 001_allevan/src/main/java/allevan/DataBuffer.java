package allevan;

import java.nio.ByteOrder;

/**
 * A reference-counted byte buffer with a reader and a writer index. Slices and duplicates share its
 * bytes.
 */
public abstract class DataBuffer implements RefCounted {

	public abstract byte getByte(int index);

	public abstract DataBuffer setByte(int index, int value);

	public abstract byte readByte();

	public abstract DataBuffer writeByte(int value);

	public abstract DataBuffer unwrap();

	public abstract boolean isReadOnly();

	public abstract DataBuffer asReadOnly();

	public abstract ByteOrder order();

	public abstract DataBuffer order(ByteOrder endianness);

	public abstract DataBuffer slice();

	public abstract DataBuffer slice(int index, int length);

	public abstract DataBuffer retainedSlice();

	public abstract DataBuffer retainedSlice(int index, int length);

	public abstract DataBuffer readSlice(int length);

	public abstract DataBuffer readRetainedSlice(int length);

	public abstract DataBuffer duplicate();

	public abstract DataBuffer retainedDuplicate();

	public abstract DataBuffer retainSelf();

	public abstract DataBuffer retain(int increment);

	public abstract DataBuffer touchSelf();

	public abstract DataBuffer touch(Object hint);
}
