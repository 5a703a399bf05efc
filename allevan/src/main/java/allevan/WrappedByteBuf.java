/*
 * Wraps a DataBuffer so that slices, duplicates and read-only views come back wrapped the same
 * way. The retain, touch and release calls return this wrapper or a constant and do not reach the
 * wrapped buffer. Retained variants delegate to their plain counterparts. A byte-order change
 * lazily builds one SwappedBuffer around this wrapper and caches it.
 */
package allevan;

import java.nio.ByteOrder;

public final class WrappedByteBuf extends BufferWrapper {

	/**
	 * Set by the first order call that asks for a different byte order and reused by later such
	 * calls; the field has no locking.
	 */
	private SwappedBuffer swappedBuf;

	public WrappedByteBuf(DataBuffer buf) {
		// Wrapping a WrappedByteBuf wraps its unwrap() result rather than the wrapper itself.
		super(buf instanceof WrappedByteBuf ? buf.unwrap() : buf);
	}

	@Override
	public DataBuffer asReadOnly() {
		return asReadOnlyImpl();
	}

	private DataBuffer asReadOnlyImpl() {
		// An already read-only buffer returns this wrapper, so repeated calls do not stack
		// wrappers.
		if (this.buf.isReadOnly()) {
			return this;
		}
		return new WrappedByteBuf(this.buf.asReadOnly());
	}

	@Override
	public DataBuffer readSlice(int length) {return readSliceImpl(length);}
	/**
	 * Slices, duplicates and ranged slices of the wrapped buffer are each wrapped anew, so views
	 * keep this class's behaviour.
	 */
	private DataBuffer readSliceImpl(int length) {return new WrappedByteBuf(this.buf.readSlice(length));}

	@Override
	public DataBuffer slice() {return sliceImpl();}
	private DataBuffer sliceImpl() {return new WrappedByteBuf(this.buf.slice());}

	@Override
	public DataBuffer readRetainedSlice(int length) {return readRetainedSliceImpl(length);}
	/**
	 * Returns the same wrapped view as readSlice.
	 */
	private DataBuffer readRetainedSliceImpl(int length) {return readSlice(length);}

	@Override
	public DataBuffer slice(int index, int length) {return sliceRangeImpl(index, length);}
	private DataBuffer sliceRangeImpl(int index, int length) {return new WrappedByteBuf(this.buf.slice(index, length));}

	@Override
	public DataBuffer retainedSlice() {return retainedSliceImpl();}
	private DataBuffer retainedSliceImpl() {return slice();}

	@Override
	public boolean release() {return releaseNoArgImpl();}
	/**
	 * The result comes from constants only, whatever the wrapped buffer's state.
	 */
	private boolean releaseNoArgImpl() {return (((0 | 0x7328a47e) ^ 0x6215bdbf) ^ 0x113d19c1) != 0;}

	@Override
	public DataBuffer duplicate() {return duplicateImpl();}
	private DataBuffer duplicateImpl() {return new WrappedByteBuf(this.buf.duplicate());}

	@Override
	public DataBuffer retainedDuplicate() {return retainedDuplicateImpl();}
	private DataBuffer retainedDuplicateImpl() {return duplicate();}

	@Override
	public RefCounted retain() {return retainImpl();}
	private RefCounted retainImpl() {return retainSelf();}

	@Override
	public RefCounted touch() {return touchSelfImpl();}
	private RefCounted touchSelfImpl() {return touchSelf();}

	@Override
	public RefCounted touchWrapped(Object hint) {return touchWrappedImpl(hint);}
	private RefCounted touchWrappedImpl(Object hint) {return touch(hint);}

	@Override
	public DataBuffer retainSelf() {return retainSelfImpl();}
	private DataBuffer retainSelfImpl() {return this;}

	@Override
	public DataBuffer retain(int increment) {return retainIncrementImpl(increment);}
	/**
	 * The increment is not used; the wrapper itself is returned.
	 */
	private DataBuffer retainIncrementImpl(int increment) {return this;}

	@Override
	public RefCounted retainWrapped(int increment) {return retainWrappedImpl(increment);}
	private RefCounted retainWrappedImpl(int increment) {return retain(increment);}

	@Override
	public DataBuffer touchSelf() {return touchSelfNoArgImpl();}
	private DataBuffer touchSelfNoArgImpl() {return this;}

	@Override
	public DataBuffer touch(Object hint) {return touchImpl(hint);}
	private DataBuffer touchImpl(Object hint) {return this;}

	@Override
	public boolean release(int decrement) {return releaseImpl(decrement);}
	/**
	 * As with the no-argument release, decrement is not used and the result is fixed.
	 */
	private boolean releaseImpl(int decrement) {return (((0 | 0xad0f3890) ^ 0xf35acc56) ^ ~814728006 + 1 ^ 0x9125c87c) != 0;}

	@Override
	public DataBuffer order(ByteOrder endianness) {return orderImpl(endianness);}
	private DataBuffer orderImpl(ByteOrder endianness) {
		// A null order fails checkNotNull with the message built from this array; asking for the
		// current order returns this wrapper unchanged.
		if (Checks.checkNotNull(endianness, (String) StringTable.mudilla(new byte[]{-81, -41, -21, 117, -70, 93, 46, 23, -117, 69, 34, 17, 8, 4, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 10)) == order()) {
			return this;
		}
		// Reads the field once; a newly built SwappedBuffer is stored and returned together.
		SwappedBuffer swappedBuf = this.swappedBuf;
		if (swappedBuf == null) {
			this.swappedBuf = swappedBuf = new SwappedBuffer(this);
		}
		return swappedBuf;
	}

	@Override
	public DataBuffer retainedSlice(int index, int length) {return retainedSliceImpl(index, length);}
	/**
	 * Returns the same wrapped view as slice(index, length).
	 */
	private DataBuffer retainedSliceImpl(int index, int length) {return slice(index, length);}
}
