/*
 * Abstract base that adds nothing to HolderBase; everything is inherited.
 */
package allevan;

public abstract class AbstractHolder extends HolderBase{
}
