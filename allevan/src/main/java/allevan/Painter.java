/*
 * Drawing calls take layout units through toPixelX and toPixelY, or pixels as given, and end in
 * quad, which emits one flat or textured quad. Each colour's alpha is scaled by the painter's
 * alpha. The caller sets offset, scale, width, height, font and images before drawing; these
 * fields drive every conversion, clip test and lookup.
 */
package allevan;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * The draw context handed down a box tree. Layout units become pixels as (v + offset) * scale;
 * the mouse position is in pixels. It keeps the frame time, alpha, colour, font and the
 * loaded images, and fills and draws through immediate-mode GL.
 */
public class Painter {
    /**
     * Multiplies the alpha of every fill, image and text drawn, so 0.5 halves a colour's own
     * alpha.
     */
    public float alpha = 1.0F;
    public float fade;
    public float x;
    public float y;
    public float time;
    public float mouseX;
    public float mouseY;
    public float offsetX;
    public float offsetY;
    public float scale = 1.0F;
    public float width;
    public float height;
    public boolean layoutPending;
    public int transitions;
    public Color2 color = Color2.WHITE;
    public GlyphRenderer font;
    public final Map<String, ImageSource> images = new HashMap<>();

    public float getTime(int key) {
        return time;
    }

    public void setBaselineLater(float baseline, int key) {
    }

    public boolean isLayoutPending(int key) {
        return layoutPending;
    }

    public void finishTransition(int key) {
        transitions++;
    }

    public void markDrawn(int key) {
    }

    public float getMouseX(int key) {
        return mouseX;
    }

    public float getMouseY(int key) {
        return mouseY;
    }

    public float getOffsetX(int key) {
        return offsetX;
    }

    public float getOffsetY(int key) {
        return offsetY;
    }

    public float toLocalX(float x, int key) {
        return x / scale;
    }

    public float toLocalY(float y, int key) {
        return y / scale;
    }

    /**
     * Inverse of toPixelX: with scale 2 and offsetX 5, toPixelX(10) is 30 and toLocal(30) is 30 /
     * 2 - 5 = 10.
     */
    public float toLocal(float x, int key) {
        return x / scale - offsetX;
    }

    public float scale(float value, int key) {
        return value * scale;
    }

    public void setScale(float scale, int key) {
        this.scale = scale;
    }

    public float toPixelX(float x, int key) {
        return (x + offsetX) * scale;
    }

    public float toPixelY(float y, int key) {
        return (y + offsetY) * scale;
    }

    /**
     * The position is converted to pixels but w and h are added unscaled, so they count as pixels;
     * the answer is true only when the box lies wholly left of, above, right of or below the width
     * by height view.
     */
    public boolean isClipped(float x, float y, float w, float h, int key) {
        float px = toPixelX(x, key);
        float py = toPixelY(y, key);
        return px + w < 0.0F || py + h < 0.0F || px > width || py > height;
    }

    public float toPixelWidth(float w, int key) {
        return w * scale;
    }

    public float toPixelHeight(float h, int key) {
        return h * scale;
    }

    /**
     * Example: width 800, w 100 and scale 2 leave free 600, so mode 1 gives x 300 and mode 2 gives
     * 600.
     */
    public Region region(float w, float h, int mode, int key) {
        float free = width - w * scale;
        return new Region(mode == 1 ? free / 2.0F : mode == 2 ? free : 0.0F, key);
    }

    public GlyphRenderer getFont(int key) {
        return font;
    }

    public ImageSource getImage(String resource, int key) {
        return images.get(resource);
    }

    public void setColor(Color2 color, int key) {
        this.color = color;
    }

    /**
     * Texturing is off while the quad is drawn so it takes the flat colour, then turned back on
     * for later image draws.
     */
    public void fillRect(float x, float y, float w, float h, int key) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(color.red, color.green, color.blue, color.alpha * alpha);
        quad(toPixelX(x, key), toPixelY(y, key), toPixelWidth(w, key), toPixelHeight(h, key), null);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Coordinates are used as pixels; the white vertex colour lets the texture's own colours
     * through with only the painter's alpha applied.
     */
    public void drawImage(ImageSource image, float x, float y, float w, float h, int key) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, image.texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
        quad(x, y, w, h, image);
    }

    public void drawImageRaw(ImageSource image, float x, float y, float w, float h, int key) {
        drawImage(image, toPixelX(x, key), toPixelY(y, key), toPixelWidth(w, key), toPixelHeight(h, key), key);
    }

    public void drawText(String text, float x, float y, Color2 color, boolean shadow, int key) {
        // Nothing is drawn without a font or text; the glyphs are scaled by the painter's scale on
        // both axes.
        if (font != null && text != null) {
            font.drawGlyph(toPixelX(x, key), toPixelY(y, key), text, scale, scale, color.red, color.green, color.blue,
                    color.alpha * alpha, shadow, key);
        }
    }

    // Sampler settings for the texture bound on the scene's layer: repeat when looping, else clamp.
    public void applyTo(Scene scene, boolean loop) {
        int wrap = loop ? GL11.GL_REPEAT : GL12.GL_CLAMP_TO_EDGE;
        GL11.glTexParameteri(scene.layer, GL11.GL_TEXTURE_WRAP_S, wrap);
        GL11.glTexParameteri(scene.layer, GL11.GL_TEXTURE_WRAP_T, wrap);
    }

    /**
     * Texture coordinates cover the image's sub-rectangle over its full size, so u 16, width 32
     * and imageWidth 128 give u0 0.125 and u1 0.375; a null image maps the whole texture, 0 to 1.
     */
    private static void quad(float x, float y, float w, float h, ImageSource image) {
        float u0 = 0.0F, v0 = 0.0F, u1 = 1.0F, v1 = 1.0F;
        if (image != null) {
            u0 = image.u / image.imageWidth;
            v0 = image.v / image.imageHeight;
            u1 = (image.u + image.width) / image.imageWidth;
            v1 = (image.v + image.height) / image.imageHeight;
        }
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex2f(x, y + h);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(x + w, y + h);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex2f(x + w, y);
        GL11.glEnd();
    }
}
