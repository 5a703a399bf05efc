package allevan;

/**
 * Settings handed to a TextureAtlas when it is made.
 */
public class GlyphConfig {
}
