/*
 * Abstract SizeHolder subclass that only forwards sizePoint to its parent.
 */
package allevan;

public abstract class SizedBase extends SizeHolder {

	public SizedBase(int sizePoint) {
		super(sizePoint);
	}
}
