/*
 * Models a rectangle sized from a Box that can be padded, rotated and scaled, and orders cells by
 * size. Rotation swaps which dimension sizeOf and otherSize report. compareTo passes through
 * compare, rank and order to compareSizes, so sorting puts the largest primary size first, then
 * the largest secondary size, then box key order.
 */
package allevan;

public class Cell implements Comparable {

	private int width;
	private int height;

	private final Box box;
	private final int index;

	private boolean swapped;
	private float scale = 1f;

	/**
	 * Width and height are read from the box once here; afterwards only pad changes them.
	 */
	public Cell(final Box box, final int index, final int key) {
		this.box = box;
		width = box.widthAt(key);
		height = box.heightAt(key);
		this.index = index;
	}

	public void refresh(final int key) {
	}

	/**
	 * Grows both dimensions by the same gap, so a 10x4 cell padded by 2 becomes 12x6.
	 */
	public void pad(final int gap, final int key) {
		width += gap;
		height += gap;
	}

	public void rotate(final int key) {
		swapped = !swapped;
	}

	private final Box boxOf(final int key) {
		return box;
	}

	public Box getBox(final int key) {
		return boxOf(key);
	}

	public int sizeOf(final int key) {
		return primarySize(key);
	}

	public int otherSize(final int key) {
		return secondarySize(key);
	}

	private final boolean isFlipped(final int key) {
		return swapped;
	}

	public boolean isSwapped(final int key) {
		return isFlipped(key);
	}

	/**
	 * Height is the primary size until the cell is rotated, then width takes its place.
	 */
	private final int primarySize(final int key) {
		return swapped ? width : height;
	}

	private final int secondarySize(final int key) {
		return swapped ? height : width;
	}

	/**
	 * Scale changes only when both sides exceed physicalSize: 200x100 with 50 gives 50/100 = 0.5;
	 * otherwise the previous scale, initially 1, stays.
	 */
	public void setScale(final int physicalSize, final int key) {
		if (width > physicalSize && height > physicalSize) {
			scale = physicalSize / (float) Math.min(width, height);
		}
	}

	private final String describe() {
		return (String) StringTable.mudilla(new byte[]{127, 63, -97, 79, -89, -45, 105, -76, 90, 45, 22, 11, 5, 2, 1, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 13) + width + (String) StringTable.mudilla(new byte[]{96, 48, 24, 12, -122,
				67, -95, 80, 40, 20, 10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 9) + height
				+ (char) ((0 | 0x68c34ece) ^ ~386917999 + 1 ^ 0x80335722);
	}

	@Override
	public int compareTo(final Object object) {
		// The argument is cast to Cell, so comparing with any other type throws
		// ClassCastException.
		return compare((Cell) object, 146913528);
	}

	private final int rank(final Cell other, final int key) {
		return order(other, key);
	}

	public int compare(final Cell other, final int key) {
		return rank(other, key);
	}

	public int order(final Cell other, final int key) {
		return compareSizes(other, key);
	}

	// Larger cells sort first; equal sizes fall back to the box keys, a missing key sorting first.
	private final int compareSizes(final Cell other, final int key) {
		if (sizeOf(key) == other.sizeOf(key)) {
			if (otherSize(key) == other.otherSize(key)) {
				if (box.keyAt(key) == null) {
					return other.box.keyAt(key) == null ? 0 : -1;
				}
				if (other.box.keyAt(key) == null) {
					return 1;
				}
				return box.keyAt(key).compareTo(other.box.keyAt(key));
			}
			// With equal primary sizes, secondary sizes 3 versus 7 return 1, placing this cell
			// after the other.
			return otherSize(key) < other.otherSize(key) ? 1 : -1;
		}
		return sizeOf(key) < other.sizeOf(key) ? 1 : -1;
	}
}
