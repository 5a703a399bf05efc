package allevan;

/**
 * What a texture handle belongs to; layer is the GL texture target its textures bind to.
 */
public class Scene {
    public int layer;
}
