/*
 * Draws a string from a StyledFont as one batch of textured quads, one per known character, tinted
 * by the given colour. Each quad's size and advance use the font's cell height, glyph width,
 * kerning and scale, matching StyledFont.getWidth so measured and drawn text line up.
 */
package me.dallalia.itemcooldown.render.font.styled;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_1159;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_4587;

import org.lwjgl.opengl.GL11;

public class StyledFontRenderer {

    /**
     * Draws from the top-left corner (x, y); characters the font lacks are skipped.
     */
    public static void drawString(class_4587 matrixStack, StyledFont font, String text, float x, float y, Color color) {
        // Colour channels become 0..1 floats, as the vertex colour calls take them.
        float red = color.getRed() / 255f;
        float green = color.getGreen() / 255f;
        float blue = color.getBlue() / 255f;
        float alpha = color.getAlpha() / 255f;
        float scale = StyledFont.SCALE;
        float atlasWidth = font.getAtlasWidth();
        float atlasHeight = font.getAtlasHeight();

        RenderSystem.enableTexture();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Uploads the atlas on the first call and binds it before any vertex is sent.
        font.bindTexture();

        class_1159 matrix4f = matrixStack.method_23760().method_23761();
        class_289 tessellator = class_289.method_1348();
        class_287 bufferBuilder = tessellator.method_1349();
        bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_20887);

        // The font's shifts are in atlas pixels, so they are scaled like the glyphs.
        float cursorX = x + font.getShiftX() * scale;
        float top = y + font.getShiftY() * scale;
        float height = font.getCellHeight() * scale;
        for (int i = 0; i < text.length(); i++) {
            StyledFont.Glyph glyph = font.getGlyph(text.charAt(i));
            if (glyph == null) continue;

            float width = glyph.width * scale;
            float u0 = glyph.x / atlasWidth, v0 = glyph.y / atlasHeight;
            // Texture coordinates are fractions of the atlas: a glyph at x 24 and 10 wide in a 512
            // atlas spans u 0.046875 to 0.06640625.
            float u1 = (glyph.x + glyph.width) / atlasWidth, v1 = (glyph.y + font.getCellHeight()) / atlasHeight;

            // Corners go top-left, bottom-left, bottom-right, top-right, one quad per character.
            bufferBuilder.method_22918(matrix4f, cursorX, top, 0.0F).method_22915(red, green, blue, alpha).method_22913(u0, v0).method_1344();
            bufferBuilder.method_22918(matrix4f, cursorX, top + height, 0.0F).method_22915(red, green, blue, alpha).method_22913(u0, v1).method_1344();
            bufferBuilder.method_22918(matrix4f, cursorX + width, top + height, 0.0F).method_22915(red, green, blue, alpha).method_22913(u1, v1).method_1344();
            bufferBuilder.method_22918(matrix4f, cursorX + width, top, 0.0F).method_22915(red, green, blue, alpha).method_22913(u1, v0).method_1344();

            cursorX += (glyph.width + font.getKerning()) * scale;
        }
        // Everything queued since method_1328 is drawn here in one call.
        tessellator.method_1350();

        // Blending is turned off again, while texturing is left on.
        RenderSystem.disableBlend();
    }

    /**
     * Centres the text horizontally on x; y stays the top, as for drawString.
     */
    public static void drawCenteredXYString(class_4587 matrixStack, StyledFont font, String text, float x, float y, Color color) {
        // Text 40 wide centred on x 100 starts at 80.
        drawString(matrixStack, font, text, x - font.getWidth(text) / 2f, y, color);
    }
}
