/*
 * Rasterises every character of a Lang range with the JVM's sans-serif font into one BufferedImage
 * atlas and records each glyph's cell. Widths and heights are read straight from that table, so
 * they work before any GL call. bindTexture copies the atlas to a GL texture on its first call;
 * StyledFontRenderer then draws quads that sample it.
 */
package me.dallalia.itemcooldown.render.font.styled;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import me.dallalia.itemcooldown.render.font.common.Lang;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * A font rasterised once into one glyph atlas at twice the GUI size and drawn at half scale, so it
 * stays sharp on a scaled GUI. Sizes are measured without GL; the atlas is uploaded to a GL texture
 * on first draw.
 */
public class StyledFont {
    public static final float SCALE = 0.5f;
    private static final int ATLAS_WIDTH = 512;

    /**
     * Keyed by char; any character outside the Lang ranges has no entry and is skipped when
     * measuring and drawing.
     */
    private final Map<Character, Glyph> glyphs = new HashMap<>();
    private final float kerning;
    private final float shiftX;
    private final float shiftY;
    private final int cellHeight;
    private final BufferedImage atlas;
    /**
     * -1 means the atlas has not yet been uploaded.
     */
    private int textureId = -1;

    public StyledFont(int size, float kerning, float shiftX, float shiftY, Lang lang) {
        this.kerning = kerning;
        this.shiftX = shiftX;
        this.shiftY = shiftY;

        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, size);
        // A throwaway 1 by 1 image only to obtain FontMetrics before the atlas size is known.
        Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = scratch.getFontMetrics(font);
        scratch.dispose();
        this.cellHeight = metrics.getHeight();

        // Glyphs are laid out left to right in rows, 2 pixels apart so filtering never bleeds.
        int x = 0, y = 0;
        int[] ranges = lang.getRanges();
        for (int r = 0; r < ranges.length; r += 2) {
            for (int c = ranges[r]; c <= ranges[r + 1]; c++) {
                int width = metrics.charWidth(c);
                // A glyph that would pass the right edge starts a new row: at x 504 a glyph 10
                // wide needs 516 > 512, so it moves to x 0 on the next row.
                if (x + width + 2 > ATLAS_WIDTH) {
                    x = 0;
                    y += cellHeight + 2;
                }
                glyphs.put((char) c, new Glyph(x, y, width));
                x += width + 2;
            }
        }

        // Tall enough for the rows placed so far plus one cell height for the last row.
        this.atlas = new BufferedImage(ATLAS_WIDTH, y + cellHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = atlas.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setFont(font);
        // Drawn white so the vertex colour in the renderer gives the final tint.
        g.setColor(Color.WHITE);
        for (Map.Entry<Character, Glyph> entry : glyphs.entrySet()) {
            Glyph glyph = entry.getValue();
            // drawString takes a baseline, so the ascent is added to put the glyph's top at its
            // cell's top.
            g.drawString(String.valueOf(entry.getKey()), glyph.x, glyph.y + metrics.getAscent());
        }
        g.dispose();
    }

    public float getWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            Glyph glyph = glyphs.get(text.charAt(i));
            // Kerning is added after every character, the last included: two glyphs 10 wide with
            // kerning 1 give (11 + 11) * 0.5 = 11.
            if (glyph != null) width += (glyph.width + kerning) * SCALE;
        }
        return width;
    }

    public float getFontHeight() {
        return cellHeight * SCALE;
    }

    Glyph getGlyph(char c) {
        return glyphs.get(c);
    }

    float getKerning() {
        return kerning;
    }

    float getShiftX() {
        return shiftX;
    }

    float getShiftY() {
        return shiftY;
    }

    int getCellHeight() {
        return cellHeight;
    }

    int getAtlasWidth() {
        return atlas.getWidth();
    }

    int getAtlasHeight() {
        return atlas.getHeight();
    }

    /**
     * Needs a current GL context on its first call, since that call creates and fills the texture.
     */
    void bindTexture() {
        if (textureId == -1) {
            int w = atlas.getWidth(), h = atlas.getHeight();
            ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
            for (int py = 0; py < h; py++) {
                for (int px = 0; px < w; px++) {
                    int argb = atlas.getRGB(px, py);
                    // Reorders each ARGB int into R, G, B, A bytes, as GL_RGBA with
                    // GL_UNSIGNED_BYTE expects; the byte cast keeps the low 8 bits of each shift.
                    pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
                }
            }
            // Sets the limit to the bytes written so glTexImage2D reads the whole image from the
            // start.
            pixels.flip();
            textureId = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
    }

    static class Glyph {
        /**
         * The top-left pixel of the glyph's cell in the atlas and its advance width in atlas
         * pixels.
         */
        final int x, y, width;

        Glyph(int x, int y, int width) {
            this.x = x;
            this.y = y;
            this.width = width;
        }
    }
}
