package allevan;

/**
 * The framebuffer the UI draws into this frame.
 */
public final class ColorState {
    public static int currentTarget;
}
