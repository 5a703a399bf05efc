/*
 * Static 2D drawing helpers built on one shared tessellator: textured quads, items, text, and
 * shader-drawn shapes (arcs, circles, rounded and gradient rectangles). Each shape method binds a
 * shader and draws a plain quad covering the shape's box. setupRender turns texturing and alpha
 * test off and blending on, and endRender turns them back; the WithoutSetup variants skip that
 * pair so callers can bracket several shapes themselves. The animated methods push the matrix
 * stack, scale about a centre point by animProgress, draw, then pop, so the scaling never leaks
 * into later draws. enableScissor converts GUI coordinates to framebuffer pixels for clipping.
 */
package me.dallalia.itemcooldown.render;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.render.font.FontRenderers;
import me.dallalia.itemcooldown.render.font.styled.StyledFontRenderer;
import me.dallalia.itemcooldown.render.shader.MyShaders;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_1041;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1159;
import net.minecraft.class_1799;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4493;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_809;
import net.minecraft.class_918;

import org.lwjgl.opengl.GL11;

public class RenderHelper {
    /**
     * Fetched once when the class loads. Every method begins and finishes its own buffer on it in
     * one go, so a draw method must not be called between another's begin and draw.
     */
    private static final class_289 tessellator = class_289.method_1348();

    /**
     * Arc and background share one alpha: the settings' backgroundAlpha when applyAlpha is true,
     * otherwise 255. animProgress goes straight in as the arc's arcWidth, and the background
     * rectangle is drawn after the arc.
     */
    public static void drawArcAndBackground(class_4587 matrixStack, WidgetAnim arcAnim, WidgetAnim backAnim, float animProgress, boolean applyAlpha) {
        float alpha = applyAlpha ? ItemCooldown.getInstance().settings.backgroundAlpha.getValue().floatValue() : 255;

        drawArc(matrixStack, arcAnim.x, arcAnim.y, arcAnim.width, arcAnim.height, arcAnim.radius, 1f * animProgress, ColorHelper.injectAlpha(Color.WHITE, alpha));
        drawRoundedRect(matrixStack, backAnim.x, backAnim.y, backAnim.width, backAnim.height, backAnim.radius, ColorHelper.injectAlpha(ColorHelper.BACKGROUND_COLOR, alpha));
    }

    /**
     * Shorthand for the scaled overload with scale 1.
     */
    public static void drawCenteredAnimatedText(class_4587 matrixStack, String text, float x, float y, float animProgress, Color textColor) {
        drawCenteredAnimatedText(matrixStack, text, x, y, animProgress, textColor, 1.0f);
    }

    /**
     * Scaling acts about the origin, so x and y are divided by the total scale to keep the text at
     * the given point. With scale 1, animProgress 0.5 and x 100, the text is drawn at 200 in
     * scaled space, which lands back at 100 on screen.
     */
    public static void drawCenteredAnimatedText(class_4587 matrixStack, String text, float x, float y, float animProgress, Color textColor, float scale) {
        matrixStack.method_22903();

        float totalScale = scale * animProgress;

        matrixStack.method_22905(totalScale, totalScale, 1);

        StyledFontRenderer.drawCenteredXYString(matrixStack, FontRenderers.mainFont, text, x / totalScale, y / totalScale, textColor);

        matrixStack.method_22909();
    }

    /**
     * Translate to the centre, scale, translate back, so the texture grows or shrinks about its
     * own middle. For x 10, width 20 and progress 0.5, the centre is 20 and the quad spans 15 to
     * 25. The 256 region over a 256 texture maps the whole image, UV 0 to 1.
     */
    public static void drawAnimatedTextureWithColor(class_4587 matrixStack, class_2960 texture, float x, float y, float textureWidth, float textureHeight, float animProgress, Color color) {
        matrixStack.method_22903();

        float scale = animProgress * 1.0f;

        float centerX = x + textureWidth / 2f;
        float centerY = y + textureHeight / 2f;

        matrixStack.method_22904(centerX, centerY, 0d);
        matrixStack.method_22905(scale, scale, 1);
        matrixStack.method_22904(-centerX, -centerY, 0d);

        drawTextureWithColor(matrixStack, x, y, textureWidth, textureHeight, 0f, 0f, 256, 256f, 256, 256f, texture, color);

        matrixStack.method_22909();
    }

    /**
     * Same centre scaling as drawAnimatedTextureWithColor, but the quad is drawn without a vertex
     * colour.
     */
    public static void drawAnimatedTexture(class_4587 matrixStack, class_2960 texture, float x, float y, float textureWidth, float textureHeight, float animProgress) {
        matrixStack.method_22903();

        float scale = animProgress * 1.0f;

        float centerX = x + textureWidth / 2f;
        float centerY = y + textureHeight / 2f;

        matrixStack.method_22904(centerX, centerY, 0d);
        matrixStack.method_22905(scale, scale, 1);
        matrixStack.method_22904(-centerX, -centerY, 0d);

        drawTexture(matrixStack, x, y, textureWidth, textureHeight, 0f, 0f, 256, 256f, 256, 256f, texture);

        matrixStack.method_22909();
    }

    /**
     * The pivot is the midpoint of the text's measured width and the font height, taken from (x,
     * y), so the string scales about its own middle rather than about the origin.
     */
    public static void drawAnimatedText(class_4587 matrixStack, String text, float x, float y, float animProgress, float scale, Color textColor) {
        matrixStack.method_22903();

        float totalScale = scale * animProgress;
        float centerX = x + FontRenderers.mainFont.getWidth(text) / 2f;
        float centerY = y + FontRenderers.mainFont.getFontHeight() / 2f;

        matrixStack.method_22904(centerX, centerY, 0d);
        matrixStack.method_22905(totalScale, totalScale, 1);
        matrixStack.method_22904(-centerX, -centerY, 0d);

        StyledFontRenderer.drawString(matrixStack, FontRenderers.mainFont, text, x, y, textColor);

        matrixStack.method_22909();
    }

    /**
     * drawItem scales the model to 16 units, so x + 8 and y + 8 is the item's centre and the pivot
     * for scaling.
     */
    public static void drawAnimatedItem(class_4587 matrixStack, class_1799 itemStack, float x, float y, float animProgress, float scale) {
        matrixStack.method_22903();

        float totalScale = scale * animProgress;
        float centerX = x + 8f;
        float centerY = y + 8f;

        matrixStack.method_22904(centerX, centerY, 0d);
        matrixStack.method_22905(totalScale, totalScale, 1);
        matrixStack.method_22904(-centerX, -centerY, 0d);

        drawItem(matrixStack, itemStack, x, y);

        matrixStack.method_22909();
    }

    /**
     * Renders a stack's model with the GUI transform into the client's immediate buffer and
     * flushes it before returning; (x, y) is the item's corner, and the model is centred, flipped
     * and scaled to 16 units.
     */
    public static void drawItem(class_4587 matrixStack, class_1799 stack, float x, float y) {
        matrixStack.method_22903();

        class_310 client = class_310.method_1551();
        // 绑定方块/物品纹理图集
        client.method_1531().method_22813(class_1059.field_5275);
        // 关闭纹理的模糊过滤与 mipmap
        client.method_1531().method_4619(class_1059.field_5275).method_4527(false, false);

        // 开启法线缩放、alpha 测试与混合
        RenderSystem.enableRescaleNormal();
        RenderSystem.enableAlphaTest();
        RenderSystem.defaultAlphaFunc();
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(
                class_4493.class_4535.field_22541,
                class_4493.class_4534.field_22523
        );

        // 防止受到上一个绘制操作可能留下的颜色影响
        RenderSystem.color4f(1f, 1f, 1f, 1f);

        // 将矩阵移动到绘制点
        matrixStack.method_22904(x, y, 0);
        // 移到物品中心，翻转 Y 轴并缩放到 16x16
        matrixStack.method_22904(8.0, 8.0, 0.0);
        matrixStack.method_22905(1.0F, -1.0F, 1.0F);
        matrixStack.method_22905(16.0F, 16.0F, 16.0F);

        // 获取立即模式的顶点缓冲
        class_4597.class_4598 vertexConsumer = class_310.method_1551().method_22940().method_23000();

        // 物品渲染器
        class_918 itemRenderer = client.method_1480();

        // 获取物品模型
        class_1087 model = itemRenderer.method_4019(stack, null, null);

        // 非侧面光照的模型使用平面 GUI 光照
        boolean needsEnableGui = !model.method_24304();
        if (needsEnableGui) {
            class_308.method_24210();
        }

        // 以 GUI 变换渲染物品
        itemRenderer.method_23179(
                stack,
                class_809.class_811.field_4317,
                false, // 非左手
                matrixStack,
                vertexConsumer,
                15728880, // 最大亮度的光照打包值
                class_4608.field_21444,
                model
        );

        // 结束绘制，flush
        vertexConsumer.method_22993();

        // Guarded by the same flag as the lighting call before rendering, so the two calls stay
        // paired.
        if (needsEnableGui) {
            class_308.method_24211();
        }

        // 恢复渲染状态
        RenderSystem.disableAlphaTest();
        RenderSystem.disableRescaleNormal();

        // 弹出矩阵
        matrixStack.method_22909();
    }

    /**
     * UVs are pixel offsets divided by the texture size: u 64 and regionWidth 32 on a 256-wide
     * texture give U from 0.25 to 0.375. The quad's screen size (width, height) is independent of
     * the region size.
     */
    public static void drawTextureWithColor(class_4587 matrixStack, float x, float y, float width, float height, float u, float v, float regionWidth, float regionHeight, float textureWidth, float textureHeight, class_2960 texture, Color color) {
        // 将 Color 转换为浮点数并分配到变量中
        float red = color.getRed() / 255f;
        float green = color.getGreen() / 255f;
        float blue = color.getBlue() / 255f;
        float alpha = color.getAlpha() / 255f;

        // The top matrix of the stack transforms each vertex, so any translate or scale the caller
        // pushed applies to the quad.
        class_1159 matrix4f = matrixStack.method_23760().method_23761();
        // The texture is bound before the quad is built and drawn, so it is the one sampled.
        class_310.method_1551().method_1531().method_22813(texture);

        class_287 bufferBuilder = tessellator.method_1349();
        // Vertices go top-left, bottom-left, bottom-right, top-right.
        bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_20887);
        bufferBuilder.method_22918(matrix4f, x, y, 0.0F).method_22915(red, green, blue, alpha).method_22913(u / textureWidth, v / textureHeight).method_1344();
        bufferBuilder.method_22918(matrix4f, x, y + height, 0.0F).method_22915(red, green, blue, alpha).method_22913(u / textureWidth, (v + regionHeight) / textureHeight).method_1344();
        bufferBuilder.method_22918(matrix4f, x + width, y + height, 0.0F).method_22915(red, green, blue, alpha).method_22913((u + regionWidth) / textureWidth, (v + regionHeight) / textureHeight).method_1344();
        bufferBuilder.method_22918(matrix4f, x + width, y, 0.0F).method_22915(red, green, blue, alpha).method_22913((u + regionWidth) / textureWidth, v / textureHeight).method_1344();
        tessellator.method_1350();
    }

    /**
     * Same quad and UV maths as drawTextureWithColor, in a vertex format with no colour element.
     */
    public static void drawTexture(class_4587 matrixStack, float x, float y, float width, float height, float u, float v, float regionWidth, float regionHeight, float textureWidth, float textureHeight, class_2960 texture) {
        class_1159 matrix4f = matrixStack.method_23760().method_23761();
        class_310.method_1551().method_1531().method_22813(texture);

        class_287 bufferBuilder = tessellator.method_1349();
        bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_1585);
        bufferBuilder.method_22918(matrix4f, x, y, 0.0F).method_22913(u / textureWidth, v / textureHeight).method_1344();
        bufferBuilder.method_22918(matrix4f, x, y + height, 0.0F).method_22913(u / textureWidth, (v + regionHeight) / textureHeight).method_1344();
        bufferBuilder.method_22918(matrix4f, x + width, y + height, 0.0F).method_22913((u + regionWidth) / textureWidth, (v + regionHeight) / textureHeight).method_1344();
        bufferBuilder.method_22918(matrix4f, x + width, y, 0.0F).method_22913((u + regionWidth) / textureWidth, v / textureHeight).method_1344();
        tessellator.method_1350();
    }

    /**
     * Wraps the arc in its own setupRender and endRender; use drawArcWithoutSetup to draw several
     * shapes under one setup.
     */
    public static void drawArc(class_4587 matrixStack, float x, float y, float width, float height, float radius, float arcWidth, Color color) {
        setupRender();
        drawArcWithoutSetup(matrixStack, x, y, width, height, radius, arcWidth, color);
        endRender();
    }

    /**
     * Uniforms are set before binding. The shader then shapes the arc inside the plain quad that
     * drawShader emits over the box.
     */
    public static void drawArcWithoutSetup(class_4587 matrixStack, float x, float y, float width, float height, float radius, float arcWidth, Color color) {
        MyShaders.ARC_SHADER.setUniforms(x, y, width, height, radius, arcWidth, color);

        MyShaders.ARC_SHADER.bind();
        drawShader(matrixStack, x, y, width, height);
        MyShaders.ARC_SHADER.unbind();
    }

    /**
     * Emits a position-only quad with the box's four corners; with no colour or UV per vertex,
     * what appears is left to the currently bound shader.
     */
    public static void drawShader(class_4587 matrixStack, float x, float y, float width, float height) {
        class_287 vertexConsumer = tessellator.method_1349();

        class_1159 matrix4f = matrixStack.method_23760().method_23761();

        vertexConsumer.method_1328(GL11.GL_QUADS, class_290.field_1592);
        vertexConsumer.method_22918(matrix4f, x, y, 0.0f).method_1344();
        vertexConsumer.method_22918(matrix4f, x, y + height, 0.0f).method_1344();
        vertexConsumer.method_22918(matrix4f, x + width, y + height, 0.0f).method_1344();
        vertexConsumer.method_22918(matrix4f, x + width, y, 0.0f).method_1344();
        tessellator.method_1350();
    }

    /**
     * Unlike the rectangle methods, (x, y) is the centre here: the quad runs from x - radius to x
     * + radius, so x 50 with radius 10 covers 40 to 60.
     */
    public static void drawCircle(class_4587 matrixStack, float x, float y, float radius, Color color) {
        setupRender();
        MyShaders.CIRCLE_SHADER.setUniforms(x, y, radius, color);
        MyShaders.CIRCLE_SHADER.bind();

        class_287 bufferBuilder = tessellator.method_1349();
        bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_1592);

        class_1159 matrix4f = matrixStack.method_23760().method_23761();

        bufferBuilder.method_22918(matrix4f, x - radius, y + radius, 0.0f).method_1344();
        bufferBuilder.method_22918(matrix4f, x + radius, y + radius, 0.0f).method_1344();
        bufferBuilder.method_22918(matrix4f, x + radius, y - radius, 0.0f).method_1344();
        bufferBuilder.method_22918(matrix4f, x - radius, y - radius, 0.0f).method_1344();
        tessellator.method_1350();

        MyShaders.CIRCLE_SHADER.unbind();
        endRender();
    }

    /**
     * dir is passed to the shader unchanged, alongside both colours.
     */
    public static void drawRoundedGradientRect(class_4587 matrixStack, float x, float y, float width, float height, float radius, Color startColor, Color endColor, int dir) {
        setupRender();
        MyShaders.GRADIENT_RECTANGLE_SHADER.bind();
        MyShaders.GRADIENT_RECTANGLE_SHADER.setUniforms(x, y, width, height, radius, dir, startColor, endColor);

        drawShader(matrixStack, x, y, width, height);
        MyShaders.GRADIENT_RECTANGLE_SHADER.unbind();

        endRender();
    }

    public static void drawRoundedRect(class_4587 matrixStack, float x, float y, float width, float height, float radius, Color color) {
        setupRender();
        drawRoundedRectWithoutSetup(matrixStack, x, y, width, height, radius, color);
        endRender();
    }

    /**
     * Expects setupRender to have run already; the caller must follow with endRender.
     */
    public static void drawRoundedRectWithoutSetup(class_4587 matrixStack, float x, float y, float width, float height, float radius, Color color) {
        MyShaders.RECTANGLE_SHADER.setUniforms(x, y, width, height, radius, color);

        MyShaders.RECTANGLE_SHADER.bind();
        drawShader(matrixStack, x, y, width, height);
        MyShaders.RECTANGLE_SHADER.unbind();
    }

    /**
     * Takes GUI corners (x1, y1) and (x2, y2), with y2 the lower edge. It converts them to
     * framebuffer pixels with the origin at the bottom, as OpenGL scissor expects; the origin is
     * floored and the size rounded up. With scale 2, framebuffer height 1080 and corners (10, 20)
     * to (110, 70), the box starts at (20, 940) and is 200 by 100.
     */
    public static void enableScissor(int x1, int y1, int x2, int y2) {
        class_1041 window = class_310.method_1551().method_22683();
        int fbHeight = window.method_4506();
        double scale = window.method_4495();

        int ox = (int) Math.floor(x1 * scale);
        int oy = (int) Math.floor(fbHeight - y2 * scale);
        int w = (int) Math.ceil((x2 - x1) * scale);
        int h = (int) Math.ceil((y2 - y1) * scale);

        RenderSystem.enableScissor(ox, oy, w, h);
    }

    public static void disableScissor() {
        RenderSystem.disableScissor();
    }

    /**
     * Texturing is turned off so shader quads are not sampled from whatever texture is bound.
     * Blending is turned on with the default function so colour alpha composites, and alpha test
     * is turned off so faint pixels are kept rather than discarded.
     */
    public static void setupRender() {
        RenderSystem.disableTexture();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableAlphaTest();
    }

    /**
     * Blending is left off afterwards, whatever its state was before setupRender.
     */
    public static void endRender() {
        RenderSystem.disableBlend();
        RenderSystem.enableTexture();
        RenderSystem.enableAlphaTest();
    }
}
