/*
 * Abstract queue base that adds the Sizable contract to AbstractQueue for subclasses.
 */
package allevan;

import java.util.AbstractQueue;

public abstract class SizableQueue extends AbstractQueue implements Sizable {
}
