package allevan;

/**
 * Root of the byte padding layers; it declares no members.
 */
public abstract class PaddingBase {
}
