package allevan;

/**
 * Root of the padded record layers; it keeps nothing it is made with.
 */
public abstract class Record {

	public Record(final int rn) {
	}
}
