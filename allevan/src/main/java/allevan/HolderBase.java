package allevan;

/**
 * Root of the holder layers; it declares no members.
 */
public abstract class HolderBase {
}
