/*
 * Runs the RenderOps wrappers against a live GL context and checks each step by reading state
 * back: the size of an allocated texture, the colour a framebuffer clear left in it, a shader's
 * compile status and log, a capability flag and the error flag.
 */
package allevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.IntBuffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;

class RenderOpsTest {
    @BeforeAll
    static void context() {
        // Every GL call below needs a current context, made once for the class.
        GlTestWindow.makeCurrent();
    }

    @Test
    void makesItsGlCalls() {
        int tex = RenderOps.genTextures();
        RenderOps.bindTexture(GL11.GL_TEXTURE_2D, tex);
        RenderOps.texParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        // Null pixel data allocates the 4 by 2 storage without uploading anything.
        RenderOps.texImage2DInt(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, 4, 2, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (IntBuffer) null);
        assertEquals(4, RenderOps.getTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH));

        int fbo = RenderOps.genFramebuffers();
        RenderOps.bindFramebuffer(GL30.GL_FRAMEBUFFER, fbo);
        RenderOps.framebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, tex, 0);
        assertEquals(GL30.GL_FRAMEBUFFER_COMPLETE, RenderOps.checkFramebufferStatus(GL30.GL_FRAMEBUFFER));
        RenderOps.viewport(0, 0, 4, 2);
        RenderOps.clearColor(1f, 0f, 0f, 1f);
        // With the texture attached as the colour target, the clear fills all 8 texels with red.
        RenderOps.clear(GL11.GL_COLOR_BUFFER_BIT);
        RenderOps.bindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        RenderOps.deleteFramebuffers(fbo);
        IntBuffer px = BufferUtils.createIntBuffer(8);
        RenderOps.getTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, px);
        // Each texel's bytes are FF, 00, 00, FF, which read as the same int in either byte order,
        // so the last texel equals 0xFF0000FF on any platform.
        assertEquals(0xFF0000FF, px.get(7));
        RenderOps.deleteTextures(tex);

        int shader = RenderOps.createShader(GL20.GL_FRAGMENT_SHADER);
        RenderOps.shaderSource(shader, "void main() { gl_FragColor = vec4(1.0); }");
        RenderOps.compileShader(shader);
        assertEquals(GL11.GL_TRUE, RenderOps.getShaderi(shader, GL20.GL_COMPILE_STATUS));
        // Recompiling the same shader object with broken source flips its status to false.
        RenderOps.shaderSource(shader, "void main() { nonsense }");
        RenderOps.compileShader(shader);
        assertEquals(GL11.GL_FALSE, RenderOps.getShaderi(shader, GL20.GL_COMPILE_STATUS));
        assertTrue(RenderOps.getShaderInfoLog(shader, 1024).length() > 0);
        RenderOps.deleteShader(shader);

        RenderOps.enable(GL11.GL_BLEND);
        assertTrue(GL11.glIsEnabled(GL11.GL_BLEND));
        RenderOps.disable(GL11.GL_BLEND);
        assertEquals(0, RenderOps.getError());
        RenderOps.viewport(0, 0, 64, 64);
    }
}
