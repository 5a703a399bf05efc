package allevan;

/**
 * Root of the sized queue layers; it keeps nothing it is made with.
 */
public abstract class SizeHolder {

	public SizeHolder(int sizePoint) {
	}
}
