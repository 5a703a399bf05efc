package allevan;

/**
 * Root of the padded record layers; keeps the number it is made with.
 */
public abstract class Record {
	public final int rn;

	public Record(final int rn) {
		this.rn = rn;
	}
}
