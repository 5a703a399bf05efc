package allevan;

/**
 * An object with a reference count: retain adds to it, release takes from it and answers true when
 * the count reaches zero and the object is freed.
 */
public interface RefCounted {
	RefCounted retain();

	RefCounted retainWrapped(int increment);

	RefCounted touch();

	RefCounted touchWrapped(Object hint);

	boolean release();

	boolean release(int decrement);
}
