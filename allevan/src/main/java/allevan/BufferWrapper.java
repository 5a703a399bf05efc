/*
 * View calls (slices, duplicates, read-only and byte-order changes) return whatever the wrapped
 * buffer returns, not a new wrapper, so the result no longer passes through this class.
 * Reference-count and touch calls act on the wrapped buffer and then return this wrapper, so a
 * chain of calls stays on the wrapper.
 */
package allevan;

import java.nio.ByteOrder;

/**
 * DataBuffer that hands every call to the buffer it wraps.
 */
public abstract class BufferWrapper extends DataBuffer {

	/**
	 * Set once in the constructor. The wrapper keeps no count of its own, so every retain and
	 * release lands on this buffer's count.
	 */
	protected final DataBuffer buf;

	protected BufferWrapper(DataBuffer buf) {
		this.buf = buf;
	}

	@Override
	public DataBuffer unwrap() {return buf;}

	@Override
	public boolean isReadOnly() {return buf.isReadOnly();}

	@Override
	public DataBuffer asReadOnly() {return buf.asReadOnly();}

	@Override
	public ByteOrder order() {return buf.order();}

	@Override
	public DataBuffer order(ByteOrder endianness) {return buf.order(endianness);}

	@Override
	public DataBuffer slice() {return buf.slice();}

	@Override
	public DataBuffer slice(int index, int length) {return buf.slice(index, length);}

	@Override
	public DataBuffer retainedSlice() {return buf.retainedSlice();}

	@Override
	public DataBuffer retainedSlice(int index, int length) {return buf.retainedSlice(index, length);}

	@Override
	public DataBuffer readSlice(int length) {return buf.readSlice(length);}

	@Override
	public DataBuffer readRetainedSlice(int length) {return buf.readRetainedSlice(length);}

	@Override
	public DataBuffer duplicate() {return buf.duplicate();}

	@Override
	public DataBuffer retainedDuplicate() {return buf.retainedDuplicate();}

	/**
	 * The wrapped buffer is retained but the wrapper is returned, so callers keep holding the
	 * wrapper.
	 */
	@Override
	public RefCounted retain() {buf.retain(); return this;}

	@Override
	public RefCounted retainWrapped(int increment) {buf.retainWrapped(increment); return this;}

	@Override
	public DataBuffer retainSelf() {buf.retainSelf(); return this;}

	@Override
	public DataBuffer retain(int increment) {buf.retain(increment); return this;}

	@Override
	public RefCounted touch() {buf.touch(); return this;}

	@Override
	public RefCounted touchWrapped(Object hint) {buf.touchWrapped(hint); return this;}

	@Override
	public DataBuffer touchSelf() {buf.touchSelf(); return this;}

	@Override
	public DataBuffer touch(Object hint) {buf.touch(hint); return this;}

	/**
	 * Releasing the wrapper releases the wrapped buffer directly, with the same count.
	 */
	@Override
	public boolean release() {return buf.release();}

	@Override
	public boolean release(int decrement) {return buf.release(decrement);}
}
