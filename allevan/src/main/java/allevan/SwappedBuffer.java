package allevan;

import java.nio.ByteOrder;

/**
 * View of a DataBuffer that reports the other byte order; asking it for the wrapped buffer's order
 * returns the wrapped buffer.
 */
public final class SwappedBuffer extends BufferWrapper {

	public SwappedBuffer(DataBuffer buf) {
		super(buf);
	}

	@Override
	public ByteOrder order() {
		return buf.order() == ByteOrder.BIG_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
	}

	@Override
	public DataBuffer order(ByteOrder endianness) {
		return endianness == order() ? this : buf;
	}
}
