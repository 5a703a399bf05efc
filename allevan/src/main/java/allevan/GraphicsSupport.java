package allevan;

/**
 * What the GL in use supports; vertexArrays tells whether vertex array objects may be used.
 */
public class GraphicsSupport {
    public static boolean vertexArrays;
}
