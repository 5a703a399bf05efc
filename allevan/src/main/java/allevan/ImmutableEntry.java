/*
 * Holds a fixed key and value as a Map.Entry, comparing and hashing by the Map.Entry contract so
 * it matches other entry types. Because setValue always throws, the pair never changes after
 * construction.
 */
package allevan;

import java.util.Map;

public final class ImmutableEntry implements Map.Entry {
	private final Object key;
	private final Object value;

	private ImmutableEntry(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	private boolean equalsEntry(Object o) {
		if (o instanceof Map.Entry) {
			Map.Entry that = (Map.Entry) o;

			// Null-safe equality on both key and value; null or any non-entry object is unequal.
			return (this.getKey() == null ? that.getKey() == null : this.getKey().equals(that.getKey()))
					&& (this.getValue() == null ? that.getValue() == null : this.getValue().equals(that.getValue()));
		}
		return false;
	}

	private Object keyOf() {
		return this.key;
	}

	private Object valueOf() {
		return this.value;
	}

	@Override
	public Object setValue(Object value) {
		return setValueImpl(value);
	}

	private int entryHashCode() {
		// XOR of the key and value hashes, null counting as 0; e.g. a null key and null value give
		// 0.
		return (this.getKey() == null ? 0 : this.getKey().hashCode())
				^ (this.getValue() == null ? 0 : this.getValue().hashCode());
	}

	@Override
	public Object getKey() {
		return keyOf();
	}

	@Override
	public Object getValue() {
		return valueOf();
	}

	@Override
	public boolean equals(Object o) {
		return equalsEntry(o);
	}

	@Override
	public int hashCode() {
		return entryHashCode();
	}

	private Object setValueImpl(Object o) {
		throw new UnsupportedOperationException((String) StringTable.mudilla(new byte[]{34, 17, 8, -124, -62, 97, -80, 88, 44, 22, 11, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 32));
	}
}
