package allevan;

import java.nio.ByteOrder;

/**
 * DataBuffer in heap memory. Its slices, duplicates and read-only views share its reference count.
 */
public abstract class HeapBuffer extends DataBuffer {

	public abstract int capacity();

	@Override
	public DataBuffer unwrap() {return null;}

	@Override
	public boolean isReadOnly() {return false;}

	@Override
	public DataBuffer asReadOnly() {return isReadOnly() ? this : new View(this, capacity(), true);}

	@Override
	public ByteOrder order() {return ByteOrder.BIG_ENDIAN;}

	@Override
	public DataBuffer order(ByteOrder endianness) {return endianness == order() ? this : new SwappedBuffer(this);}

	@Override
	public DataBuffer slice() {return slice(0, capacity());}

	@Override
	public DataBuffer slice(int index, int length) {return new View(this, length, isReadOnly());}

	@Override
	public DataBuffer retainedSlice() {return slice().retainSelf();}

	@Override
	public DataBuffer retainedSlice(int index, int length) {return slice(index, length).retainSelf();}

	@Override
	public DataBuffer readSlice(int length) {
		// There is no reader index: the slice starts at 0 and nothing moves past it.
		return slice(0, length);
	}

	@Override
	public DataBuffer readRetainedSlice(int length) {return readSlice(length).retainSelf();}

	@Override
	public DataBuffer duplicate() {return new View(this, capacity(), isReadOnly());}

	@Override
	public DataBuffer retainedDuplicate() {return duplicate().retainSelf();}

	@Override
	public RefCounted retain() {return retain(1);}

	@Override
	public RefCounted retainWrapped(int increment) {return retain(increment);}

	@Override
	public DataBuffer retainSelf() {return retain(1);}

	@Override
	public RefCounted touch() {return this;}

	@Override
	public RefCounted touchWrapped(Object hint) {return this;}

	@Override
	public DataBuffer touchSelf() {return this;}

	@Override
	public DataBuffer touch(Object hint) {return this;}

	@Override
	public boolean release() {return release(1);}

	/**
	 * Keeps its length, not where it starts in the first buffer: no byte is read through it.
	 */
	private static final class View extends HeapBuffer {
		private final HeapBuffer parent;
		private final int length;
		private final boolean readOnly;

		View(HeapBuffer parent, int length, boolean readOnly) {
			// A view of a view has the first buffer as its parent.
			if (parent instanceof View) {
				parent = ((View) parent).parent;
			}
			this.parent = parent;
			this.length = length;
			this.readOnly = readOnly;
		}

		@Override
		public int capacity() {return length;}

		@Override
		public DataBuffer unwrap() {return parent;}

		@Override
		public boolean isReadOnly() {return readOnly;}

		@Override
		public DataBuffer retain(int increment) {
			parent.retain(increment);
			return this;
		}

		@Override
		public boolean release(int decrement) {return parent.release(decrement);}
	}
}
