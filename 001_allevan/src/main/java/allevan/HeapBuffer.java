package allevan;

import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

/**
 * DataBuffer in heap memory, read at readerIndex and written at writerIndex. Its slices, duplicates
 * and read-only views share its bytes and its reference count.
 */
public abstract class HeapBuffer extends DataBuffer {

	protected int readerIndex;
	protected int writerIndex;

	public abstract int capacity();

	/**
	 * Makes room for minCapacity bytes; this buffer cannot grow, so asking past its capacity throws.
	 */
	protected void ensureCapacity(int minCapacity) {
		if (minCapacity > capacity()) {
			throw new IndexOutOfBoundsException(minCapacity);
		}
	}

	@Override
	public byte readByte() {
		if (readerIndex >= writerIndex) {
			throw new IndexOutOfBoundsException(readerIndex);
		}
		return getByte(readerIndex++);
	}

	@Override
	public DataBuffer writeByte(int value) {
		ensureCapacity(writerIndex + 1);
		setByte(writerIndex, value);
		writerIndex++;
		return this;
	}

	@Override
	public DataBuffer unwrap() {return null;}

	@Override
	public boolean isReadOnly() {return false;}

	@Override
	public DataBuffer asReadOnly() {return isReadOnly() ? this : new View(this, 0, capacity(), true).at(readerIndex, writerIndex);}

	@Override
	public ByteOrder order() {return ByteOrder.BIG_ENDIAN;}

	@Override
	public DataBuffer order(ByteOrder endianness) {return endianness == order() ? this : new SwappedBuffer(this);}

	@Override
	public DataBuffer slice() {return slice(readerIndex, writerIndex - readerIndex);}

	@Override
	public DataBuffer slice(int index, int length) {return new View(this, index, length, isReadOnly()).at(0, length);}

	@Override
	public DataBuffer retainedSlice() {return slice().retainSelf();}

	@Override
	public DataBuffer retainedSlice(int index, int length) {return slice(index, length).retainSelf();}

	@Override
	public DataBuffer readSlice(int length) {
		DataBuffer slice = slice(readerIndex, length);
		readerIndex += length;
		return slice;
	}

	@Override
	public DataBuffer readRetainedSlice(int length) {return readSlice(length).retainSelf();}

	@Override
	public DataBuffer duplicate() {return new View(this, 0, capacity(), isReadOnly()).at(readerIndex, writerIndex);}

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

	private static final class View extends HeapBuffer {
		private final HeapBuffer parent;
		private final int adjustment;
		private final int length;
		private final boolean readOnly;

		View(HeapBuffer parent, int adjustment, int length, boolean readOnly) {
			// A view of a view reads the first buffer directly.
			if (parent instanceof View) {
				adjustment += ((View) parent).adjustment;
				parent = ((View) parent).parent;
			}
			this.parent = parent;
			this.adjustment = adjustment;
			this.length = length;
			this.readOnly = readOnly;
		}

		View at(int readerIndex, int writerIndex) {
			this.readerIndex = readerIndex;
			this.writerIndex = writerIndex;
			return this;
		}

		@Override
		public int capacity() {return length;}

		@Override
		public byte getByte(int index) {
			if (index < 0 || index >= length) {
				throw new IndexOutOfBoundsException(index);
			}
			return parent.getByte(adjustment + index);
		}

		@Override
		public DataBuffer setByte(int index, int value) {
			if (readOnly) {
				throw new ReadOnlyBufferException();
			}
			if (index < 0 || index >= length) {
				throw new IndexOutOfBoundsException(index);
			}
			parent.setByte(adjustment + index, value);
			return this;
		}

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
