/*
 * An immutable texture region: u and v place it inside the image, width and height give its size,
 * and imageWidth and imageHeight keep the size of the whole image.
 */
package allevan;

/**
 * A region of a GL texture, in the image's own units.
 */
public class ImageSource {
    public final int texture;
    public final float u;
    public final float v;
    public final float width;
    public final float height;
    public final float imageWidth;
    public final float imageHeight;

    /**
     * Covers the whole image: u and v are zero and the image size equals the region size.
     */
    public ImageSource(int texture, float width, float height, int key) {
        this(texture, 0.0F, 0.0F, width, height, width, height);
    }

    private ImageSource(int texture, float u, float v, float width, float height, float imageWidth, float imageHeight) {
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public ImageSource subImage(float x, float y, float w, float h, int key) {
        // Offsets add to this region's origin, so nested regions add up; for example, x of 10 on a
        // region at u 20 gives u 30.
        return new ImageSource(texture, u + x, v + y, w, h, imageWidth, imageHeight);
    }

    public float getWidth(int key) {
        return width;
    }

    public float getHeight(int key) {
        return height;
    }
}
