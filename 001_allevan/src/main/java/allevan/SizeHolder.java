package allevan;

/**
 * Keeps the size point it is made with.
 */
public abstract class SizeHolder {

	public final int sizePoint;

	public SizeHolder(int sizePoint) {
		this.sizePoint = sizePoint;
	}
}
