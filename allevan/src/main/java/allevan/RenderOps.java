/*
 * Forwards OpenGL calls to LWJGL: each public static method passes its arguments unchanged to a
 * private static final method, which makes a single call into an LWJGL binding class and returns
 * that call's result, if any. The class has no fields, so all state lives in the OpenGL context
 * current on the calling thread. Every method therefore needs a current context, and a method only
 * works if the context supports the core version or extension behind it. Many operations come in
 * two forms: a core form, and an ARB or EXT form for contexts that expose only the extension. The
 * calls depend on GL's selector order: bind or select an object first, then change it.
 */
package allevan;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexBufferObject;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.EXTBlendFuncSeparate;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL21;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL43;
import org.lwjgl.opengl.GL45;
import org.lwjgl.opengl.GLDebugMessageCallbackI;

/**
 * Deep raw native call encapsulation.
 * 
 */
// CSOFF: ClassFanOutComplexity
public class RenderOps {

    /**
     * The driver may ignore the hint, such as a GL_PERSPECTIVE_CORRECTION_HINT target with
     * GL_NICEST. Rendering must stay correct under any mode.
     */
    private static final void hintRaw(final int target, final int mode) {
        GL21.glHint(target, mode);
    }

    public static void hint(final int target, final int mode) {
        hintRaw(target, mode);
    }

    /**
     * Returns at most maxLength - 1 characters of the link or validation log, because GL counts
     * the terminating null. The full length can be read first through getProgrami with
     * GL_INFO_LOG_LENGTH.
     */
    private static final String getProgramInfoLogRaw(final int program, final int maxLength) {
        return GL20.glGetProgramInfoLog(program, maxLength);
    }

    public static String getProgramInfoLog(final int program, final int maxLength) {
        return getProgramInfoLogRaw(program, maxLength);
    }

    /**
     * Sets the current normal for the fixed-function pipeline. Each later vertex call inside a
     * begin/end pair takes the last normal set.
     */
    private static final void normal3fRaw(float nx, float ny, float nz) {
        GL11.glNormal3f(nx, ny, nz);
    }

    public static void normal3f(float nx, float ny, float nz) {
        normal3fRaw(nx, ny, nz);
    }

    /**
     * Selects the texture unit that later bindTexture, texParameter and texImage calls affect. The
     * value is GL_TEXTURE0 plus the unit index, so unit 2 is GL_TEXTURE0 + 2.
     */
    private static final void activeTextureRaw(final int texture) {
        GL21.glActiveTexture(texture);
    }

    public static void activeTexture(final int texture) {
        activeTextureRaw(texture);
    }

    /**
     * Same unit selection through the ARB multitexture extension, which uses the same GL_TEXTURE0
     * based values as the core call.
     */
    private static final void activeTextureArbRaw(final int texture) {
        ARBMultitexture.glActiveTextureARB(texture);
    }

    public static void activeTextureArb(final int texture) {
        activeTextureArbRaw(texture);
    }

    /**
     * Allocates the given level of the texture bound to target on the active unit. Pixels are read
     * from the buffer's position, so a 64 by 32 GL_RGBA / GL_UNSIGNED_BYTE image needs 64 * 32 * 4
     * = 8192 bytes remaining. Border must be 0 in core profiles.
     */
    private static final void texImage2DRaw(int target, int level, int internalformat, int width, int height,
            int border, int format, int type, ByteBuffer pixels) {
        GL11.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
    }

    public static void texImage2D(int target, int level, int internalformat, int width, int height, int border,
            int format, int type, ByteBuffer pixels) {
        texImage2DRaw(target, level, internalformat, width, height, border, format, type, pixels);
    }

    /**
     * Same upload with pixels in an IntBuffer. With GL_RGBA and GL_UNSIGNED_BYTE, one int holds
     * one pixel, so 64 by 32 needs 2048 ints. The byte order inside each int follows native memory
     * order, not Java's big-endian int layout.
     */
    private static final void texImage2DIntRaw(int target, int level, int internalformat, int width, int height,
            int border, int format, int type, IntBuffer pixels) {
        GL11.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
    }

    public static void texImage2DInt(int target, int level, int internalformat, int width, int height, int border,
            int format, int type, IntBuffer pixels) {
        texImage2DIntRaw(target, level, internalformat, width, height, border, format, type, pixels);
    }

    /**
     * Overwrites a rectangle of an already allocated level without reallocating it. The rectangle
     * must lie inside the level: on a 256 wide level, xoffset 200 with width 64 fails because 264
     * > 256.
     */
    private static final void texSubImage2DRaw(int target, int level, int xoffset, int yoffset, int width,
            int height, int format, int type, IntBuffer pixels) {
        GL11.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, pixels);
    }

    public static void texSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height,
            int format, int type, IntBuffer pixels) {
        texSubImage2DRaw(target, level, xoffset, yoffset, width, height, format, type, pixels);
    }

    /**
     * Copies pixels from the current read framebuffer into a newly specified level. x and y are
     * measured from the lower-left corner of the read buffer, not the top.
     */
    private static final void copyTexImage2DRaw(int target, int level, int internalFormat, int x, int y, int width,
            int height, int border) {
        GL11.glCopyTexImage2D(target, level, internalFormat, x, y, width, height, border);
    }

    public static void copyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height,
            int border) {
        copyTexImage2DRaw(target, level, internalFormat, x, y, width, height, border);
    }

    /**
     * Reads a whole level of the bound texture back into pixels, so the buffer must hold width *
     * height pixels in the requested format. getTexLevelParameteri with GL_TEXTURE_WIDTH and
     * GL_TEXTURE_HEIGHT gives those sizes.
     */
    private static final void getTexImageRaw(int target, int level, int format, int type, IntBuffer pixels) {
        GL11.glGetTexImage(target, level, format, type, pixels);
    }

    public static void getTexImage(int target, int level, int format, int type, IntBuffer pixels) {
        getTexImageRaw(target, level, format, type, pixels);
    }

    /**
     * Queries one integer property of a level of the texture bound to target on the active unit,
     * for example the width or internal format of level 0.
     */
    private static final int getTexLevelParameteriRaw(int target, int level, int pname) {
        return GL11.glGetTexLevelParameteri(target, level, pname);
    }

    public static int getTexLevelParameteri(int target, int level, int pname) {
        return getTexLevelParameteriRaw(target, level, pname);
    }

    /**
     * Changes a parameter of the texture bound to target on the active unit, such as
     * GL_TEXTURE_MIN_FILTER. A texture with a mipmapped min filter but missing levels samples as
     * incomplete.
     */
    private static final void texParameteriRaw(int target, int pname, int param) {
        GL11.glTexParameteri(target, pname, param);
    }

    public static void texParameteri(int target, int pname, int param) {
        texParameteriRaw(target, pname, param);
    }

    /**
     * Float form for parameters whose values are fractional, such as GL_TEXTURE_MIN_LOD or
     * GL_TEXTURE_MAX_LOD.
     */
    private static final void texParameterfRaw(int target, int pname, float param) {
        GL11.glTexParameterf(target, pname, param);
    }

    public static void texParameterf(int target, int pname, float param) {
        texParameterfRaw(target, pname, param);
    }

    /**
     * Every pop must match an earlier pushDebugGroup. Popping with no group pushed raises
     * GL_STACK_UNDERFLOW.
     */
    private static final void popDebugGroupRaw() {
        GL43.glPopDebugGroup();
    }

    public static void popDebugGroup() {
        popDebugGroupRaw();
    }

    /**
     * Opens a named group that shows in debug output and capture tools until the matching
     * popDebugGroup. Source must be GL_DEBUG_SOURCE_APPLICATION or GL_DEBUG_SOURCE_THIRD_PARTY.
     */
    private static final void pushDebugGroupRaw(int source, int id, CharSequence message) {
        GL43.glPushDebugGroup(source, id, message);
    }

    public static void pushDebugGroup(int source, int id, CharSequence message) {
        pushDebugGroupRaw(source, id, message);
    }

    /**
     * Installs the callback that GL calls for each debug message, with userParam passed back
     * as-is. Messages are only produced while GL_DEBUG_OUTPUT is enabled. Enabling
     * GL_DEBUG_OUTPUT_SYNCHRONOUS makes them arrive on the calling thread, inside the call that
     * caused them.
     */
    private static final void debugMessageCallbackRaw(GLDebugMessageCallbackI callback, long userParam) {
        GL43.glDebugMessageCallback(callback, userParam);
    }

    public static void debugMessageCallback(GLDebugMessageCallbackI callback, long userParam) {
        debugMessageCallbackRaw(callback, userParam);
    }

    /**
     * Filters which debug messages reach the callback. GL_DONT_CARE acts as a wildcard, so source
     * and type GL_DONT_CARE with severity GL_DEBUG_SEVERITY_NOTIFICATION and enabled false mutes
     * all notifications.
     */
    private static final void debugMessageControlRaw(int source, int type, int severity, int id, boolean enabled) {
        GL43.glDebugMessageControl(source, type, severity, id, enabled);
    }

    public static void debugMessageControl(int source, int type, int severity, int id, boolean enabled) {
        debugMessageControlRaw(source, type, severity, id, enabled);
    }

    /**
     * Sets how pixel rows are packed in client memory. With the default GL_UNPACK_ALIGNMENT of 4,
     * a 5 pixel wide GL_RGB row of 15 bytes is expected to be padded to 16. Tightly packed data
     * needs alignment 1 before texImage2D.
     */
    private static final void pixelStoreRaw(final int pname, final int param) {
        GL11.glPixelStorei(pname, param);
    }

    public static void pixelStore(final int pname, final int param) {
        pixelStoreRaw(pname, param);
    }

    /**
     * Multiplies the matrix selected by matrixMode by a translation. It adds to the existing
     * transform instead of replacing it.
     */
    private static final void translateRaw(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void translate(float x, float y, float z) {
        translateRaw(x, y, z);
    }

    /**
     * Multiplies the current matrix by a scale. A negative factor mirrors along that axis and
     * flips the winding order of primitives.
     */
    private static final void scaleRaw(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    public static void scale(float x, float y, float z) {
        scaleRaw(x, y, z);
    }

    /**
     * Multiplies the current matrix by an orthographic projection, so loadIdentity usually comes
     * first. For example, left 0, right 800, bottom 600, top 0 maps x 0..800 to -1..1 and y 0 to
     * +1, which puts the origin at the top.
     */
    private static final void orthoRaw(final double left, final double right, final double bottom, final double top,
            final double zNear, final double zFar) {
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }

    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
        orthoRaw(left, right, bottom, top, zNear, zFar);
    }

    /**
     * Replaces the matrix selected by matrixMode with the identity, dropping all earlier
     * translate, scale, ortho and multMatrix effects on it.
     */
    private static final void loadIdentityRaw() {
        GL11.glLoadIdentity();
    }

    public static void loadIdentity() {
        loadIdentityRaw();
    }

    /**
     * Replaces the current matrix with 16 floats read from the buffer's position in column-major
     * order, so the translation sits in elements 12, 13 and 14.
     */
    private static final void loadMatrixRaw(final FloatBuffer matrix) {
        GL21.glLoadMatrixf(matrix);
    }

    public static void loadMatrix(final FloatBuffer matrix) {
        loadMatrixRaw(matrix);
    }

    /**
     * Post-multiplies the current matrix by 16 column-major floats. The new transform applies to
     * vertices before the existing one.
     */
    private static final void multMatrixRaw(final FloatBuffer matrix) {
        GL11.glMultMatrixf(matrix);
    }

    public static void multMatrix(final FloatBuffer matrix) {
        multMatrixRaw(matrix);
    }

    /**
     * Selects which matrix stack, GL_MODELVIEW, GL_PROJECTION or GL_TEXTURE, the later translate,
     * scale, ortho, load and mult calls change.
     */
    private static final void matrixModeRaw(final int mode) {
        GL21.glMatrixMode(mode);
    }

    public static void matrixMode(final int mode) {
        matrixModeRaw(mode);
    }

    /**
     * GL_FLAT colors each primitive with the color of one vertex. GL_SMOOTH, the default,
     * interpolates colors across the primitive.
     */
    private static final void shadeModelRaw(final int mode) {
        GL21.glShadeModel(mode);
    }

    public static void shadeModel(final int mode) {
        shadeModelRaw(mode);
    }

    /**
     * Starts an immediate-mode primitive. Until the matching end, only vertex-attribute calls such
     * as vertex, normal and texCoord are valid. Other GL calls, including getError, raise
     * GL_INVALID_OPERATION.
     */
    private static final void beginRaw(final int prim) {
        GL11.glBegin(prim);
    }

    /**
     * Needs exactly one endPrimitive before the next beginPrimitive. Nesting two begins is an
     * error.
     */
    public static void beginPrimitive(int prim) {
        beginRaw(prim);
    }

    /**
     * Closes the primitive and draws the vertices given since begin. Incomplete trailing vertices,
     * such as two leftover vertices with GL_TRIANGLES, are dropped.
     */
    private static final void endRaw() {
        GL11.glEnd();
    }

    public static void endPrimitive() {
        endRaw();
    }

    /**
     * Emits a vertex with z = 0 and w = 1 that carries the current normal, color and texture
     * coordinates.
     */
    private static final void vertex2fRaw(float x, float y) {
        GL11.glVertex2f(x, y);
    }

    public static void vertex2f(float x, float y) {
        vertex2fRaw(x, y);
    }

    /**
     * Emits a vertex with w = 1. All attributes set before it are captured, so attributes must
     * come before the vertex call, not after it.
     */
    private static final void vertex3fRaw(float x, float y, float z) {
        GL11.glVertex3f(x, y, z);
    }

    public static void vertex3f(float x, float y, float z) {
        vertex3fRaw(x, y, z);
    }

    /**
     * Sets the current coordinates for texture unit 0 only, whatever unit activeTexture selected.
     */
    private static final void texCoord2fRaw(final float s, final float t) {
        GL11.glTexCoord2f(s, t);
    }

    public static void texCoord2f(final float s, final float t) {
        texCoord2fRaw(s, t);
    }

    /**
     * Sets the current coordinates for an explicit unit, given as GL_TEXTURE0 plus the index, so
     * several units can get different coordinates per vertex.
     */
    private static final void multiTexCoord2fRaw(final int target, final float s, final float t) {
        GL13.glMultiTexCoord2f(target, s, t);
    }

    public static void multiTexCoord2f(final int target, final float s, final float t) {
        multiTexCoord2fRaw(target, s, t);
    }

    /**
     * ARB extension form of the per-unit texture coordinate call, with the same target values.
     */
    private static final void multiTexCoord2fArbRaw(final int target, final float s, final float t) {
        ARBMultitexture.glMultiTexCoord2fARB(target, s, t);
    }

    public static void multiTexCoord2fArb(final int target, final float s, final float t) {
        multiTexCoord2fArbRaw(target, s, t);
    }

    /**
     * Selects the unit that client-side texture coordinate array calls affect. This selector is
     * separate from activeTexture, so both may need setting.
     */
    private static final void clientActiveTextureRaw(int textureName) {
        GL13.glClientActiveTexture(textureName);
    }

    public static void clientActiveTexture(int textureName) {
        clientActiveTextureRaw(textureName);
    }

    /**
     * ARB extension form of the client-side unit selector.
     */
    private static final void clientActiveTextureArbRaw(int textureName) {
        ARBMultitexture.glClientActiveTextureARB(textureName);
    }

    public static void clientActiveTextureArb(int textureName) {
        clientActiveTextureArbRaw(textureName);
    }

    /**
     * Returns only the first value of the state item. Multi-valued state such as matrices needs
     * getFloatv.
     */
    private static final float getFloatRaw(final int pname) {
        return GL11.glGetFloat(pname);
    }

    public static float getFloat(final int pname) {
        return getFloatRaw(pname);
    }

    /**
     * Writes all values of the state item starting at the buffer's position. GL_MODELVIEW_MATRIX
     * writes 16 floats, so the buffer needs at least 16 remaining.
     */
    private static final void getFloatvRaw(int pname, FloatBuffer params) {
        GL11.glGetFloatv(pname, params);
    }

    public static void getFloatv(int pname, FloatBuffer params) {
        getFloatvRaw(pname, params);
    }

    /**
     * Returns the first integer of the state item, for example GL_MAX_TEXTURE_SIZE or the name
     * bound to a target such as GL_TEXTURE_BINDING_2D.
     */
    private static final int getIntegerRaw(final int pname) {
        return GL20.glGetInteger(pname);
    }

    public static int getInteger(final int pname) {
        return getIntegerRaw(pname);
    }

    /**
     * Fills the buffer with every value of the item. GL_VIEWPORT writes four ints: x, y, width and
     * height.
     */
    private static final void getIntegervRaw(int pname, IntBuffer params) {
        GL11.glGetIntegerv(pname, params);
    }

    public static void getIntegerv(int pname, IntBuffer params) {
        getIntegervRaw(pname, params);
    }

    /**
     * Returns a descriptive string such as GL_VERSION, GL_VENDOR or GL_RENDERER for the current
     * context.
     */
    private static final String getStringRaw(final int name) {
        return GL11.glGetString(name);
    }

    public static String getString(final int name) {
        return getStringRaw(name);
    }

    /**
     * Returns one recorded error flag and clears it. Several flags can be pending at once, so a
     * full check calls this in a loop until GL_NO_ERROR comes back.
     */
    private static final int getErrorRaw() {
        return GL11.glGetError();
    }

    public static int getError() {
        return getErrorRaw();
    }

    /**
     * Sets the depth value that later depth clears write. GL clamps it to 0..1, and the default of
     * 1 is the far plane.
     */
    private static final void clearDepthRaw(final double d) {
        GL21.glClearDepth(d);
    }

    public static void clearDepth(final double d) {
        clearDepthRaw(d);
    }

    /**
     * Sets the color later written by a clear that includes GL_COLOR_BUFFER_BIT. Components are
     * clamped to 0..1 for fixed-point buffers.
     */
    private static final void clearColorRaw(float red, float green, float blue, float alpha) {
        GL21.glClearColor(red, green, blue, alpha);
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        clearColorRaw(red, green, blue, alpha);
    }

    private static final void clearRaw(final int mask) {
        GL21.glClear(mask);
    }

    /**
     * This takes any OR of buffer bits, for example
     * GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT. The clear obeys the scissor test and the color,
     * depth and stencil write masks.
     */
    public static void clear(final int mask) {
        clearRaw(mask);
    }

    /**
     * With the default GL_LESS, a fragment at equal depth fails. GL_LEQUAL lets a second pass over
     * the same geometry pass the test.
     */
    private static final void depthFuncRaw(final int func) {
        GL21.glDepthFunc(func);
    }

    public static void depthFunc(final int func) {
        depthFuncRaw(func);
    }

    /**
     * Turns depth writes on or off while the depth test keeps running. Geometry drawn with writes
     * off is tested against earlier depth but leaves it unchanged.
     */
    private static final void depthMaskRaw(final boolean mask) {
        GL21.glDepthMask(mask);
    }

    public static void depthMask(final boolean mask) {
        depthMaskRaw(mask);
    }

    /**
     * OpenGL state capability disabling. This is the raw implementation.
     *
     * @param cap
     *            the state capability that should be disabled
     */
    private static final void disableRaw(final int cap) {
        GL21.glDisable(cap);
    }

    public static void disable(int cap) {
        disableRaw(cap);
    }

    /**
     * OpenGL state capability enabling.
     * 
     * @param cap
     *            the capability to enable
     */
    private static final void enableRaw(final int cap) {
        GL21.glEnable(cap);
    }

    public static void enable(int cap) {
        enableRaw(cap);
    }

    /**
     * Maps normalized device coordinates to window pixels measured from the lower-left. With 0, 0,
     * 800, 600, x = -1 lands on pixel column 0 and x = 1 on column 800.
     */
    private static final void viewportRaw(int x, int y, int width, int height) {
        GL21.glViewport(x, y, width, height);
    }

    public static void viewport(int x, int y, int width, int height) {
        viewportRaw(x, y, width, height);
    }

    /**
     * The rectangle only limits drawing and clears while GL_SCISSOR_TEST is enabled, and its
     * origin is the lower-left corner.
     */
    private static final void scissorRaw(final int x, final int y, final int width, final int height) {
        GL11.glScissor(x, y, width, height);
    }

    public static void scissor(int x, int y, int width, int height) {
        scissorRaw(x, y, width, height);
    }

    /**
     * Applies only while GL_BLEND is enabled. With GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, a
     * source alpha of 0.25 gives 0.25 * source + 0.75 * destination.
     */
    private static final void blendFuncRaw(int sfactor, int dfactor) {
        GL11.glBlendFunc(sfactor, dfactor);
    }

    public static void blendFunc(int sfactor, int dfactor) {
        blendFuncRaw(sfactor, dfactor);
    }

    /**
     * Gives alpha its own factors apart from the color channels. For example, destination alpha
     * can be kept intact while color is blended.
     */
    private static final void blendFuncSeparateRaw(final int srcRgb, final int dstRgb, final int srcA, final int dstA) {
        GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcA, dstA);
    }

    public static void blendFuncSeparate(final int srcRgb, final int dstRgb, final int srcA, final int dstA) {
        blendFuncSeparateRaw(srcRgb, dstRgb, srcA, dstA);
    }

    /**
     * EXT extension form of separate blend factors, with the same parameter order as the core
     * call.
     */
    private static final void blendFuncSeparateExtRaw(int srcRgb, int dstRgb, int srcA, int dstA) {
        EXTBlendFuncSeparate.glBlendFuncSeparateEXT(srcRgb, dstRgb, srcA, dstA);
    }

    public static void blendFuncSeparateExt(int srcRgb, int dstRgb, int srcA, int dstA) {
        blendFuncSeparateExtRaw(srcRgb, dstRgb, srcA, dstA);
    }

    /**
     * Reserves one unused texture name. The texture object itself is only created when the name is
     * first bound.
     */
    private static final int genTexturesRaw() {
        return GL21.glGenTextures();
    }

    public static int genTextures() {
        return genTexturesRaw();
    }

    /**
     * Binds the texture to target on the unit chosen by activeTexture. Binding 0 restores the
     * default texture for that target.
     */
    private static final void bindTextureRaw(final int target, final int texture) {
        GL21.glBindTexture(target, texture);
    }

    public static void bindTexture(final int target, final int texture) {
        bindTextureRaw(target, texture);
    }

    /**
     * Deleting a texture that is bound reverts those bindings to 0. Name 0 and names never
     * generated are silently ignored.
     */
    private static final void deleteTexturesRaw(final int textureObject) {
        GL11.glDeleteTextures(textureObject);
    }

    public static void deleteTextures(final int textureObject) {
        deleteTexturesRaw(textureObject);
    }

    /**
     * Builds every level below level 0 of the texture bound to target from level 0. Call it after
     * level 0 is uploaded, or the levels hold stale data.
     */
    private static final void generateMipmapRaw(final int target) {
        GL30.glGenerateMipmap(target);
    }

    public static void generateMipmap(final int target) {
        generateMipmapRaw(target);
    }

    /**
     * Draws count vertices taken from the enabled attribute arrays, starting at index first. A
     * count of 0 draws nothing.
     */
    private static final void drawArraysRaw(int mode, int first, int count) {
        GL21.glDrawArrays(mode, first, count);
    }

    public static void drawArrays(int mode, int first, int count) {
        drawArraysRaw(mode, first, count);
    }

    /**
     * indices is a byte offset into the bound GL_ELEMENT_ARRAY_BUFFER, not an index. To start at
     * the seventh GL_UNSIGNED_SHORT index, pass 6 * 2 = 12.
     */
    private static final void drawElementsRaw(int mode, int count, int type, long indices) {
        GL20.glDrawElements(mode, count, type, indices);
    }

    public static void drawElements(int mode, int count, int type, long indices) {
        drawElementsRaw(mode, count, type, indices);
    }

    /**
     * The number of draw buffers is the buffer's remaining count. Passing GL_COLOR_ATTACHMENT0 and
     * GL_COLOR_ATTACHMENT1 sends fragment outputs 0 and 1 to those attachments.
     */
    private static final void drawBuffersRaw(IntBuffer buffers) {
        GL21.glDrawBuffers(buffers);
    }

    public static void drawBuffers(IntBuffer buffers) {
        drawBuffersRaw(buffers);
    }

    /**
     * Reserves one buffer object name. Storage only comes into existence through bind plus
     * bufferData or through namedBufferStorage.
     */
    private static final int genBuffersRaw() {
        return GL15.glGenBuffers();
    }

    public static int genBuffers() {
        return genBuffersRaw();
    }

    /**
     * ARB extension form of buffer name generation. Such names are used with the matching ARB
     * bind, data and delete calls.
     */
    private static final int genBuffersArbRaw() {
        return ARBVertexBufferObject.glGenBuffersARB();
    }

    public static int genBuffersArb() {
        return genBuffersArbRaw();
    }

    /**
     * Binds the buffer to target, and 0 unbinds it. The GL_ELEMENT_ARRAY_BUFFER binding is stored
     * in the bound vertex array object, so it changes with bindVertexArray.
     */
    private static final void bindBufferRaw(final int target, final int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    public static void bindBuffer(final int target, final int buffer) {
        bindBufferRaw(target, buffer);
    }

    /**
     * ARB extension form of buffer binding.
     */
    private static final void bindBufferArbRaw(int target, int buffer) {
        ARBVertexBufferObject.glBindBufferARB(target, buffer);
    }

    public static void bindBufferArb(int target, int buffer) {
        bindBufferArbRaw(target, buffer);
    }

    /**
     * Deleting a bound buffer resets that binding to 0. Name 0 is ignored.
     */
    private static final void deleteBuffersRaw(final int buffer) {
        GL15.glDeleteBuffers(buffer);
    }

    public static void deleteBuffers(int buffer) {
        deleteBuffersRaw(buffer);
    }

    /**
     * ARB extension form of buffer deletion.
     */
    private static final void deleteBuffersArbRaw(final int buffer) {
        ARBVertexBufferObject.glDeleteBuffersARB(buffer);
    }

    public static void deleteBuffersArb(int buffer) {
        deleteBuffersArbRaw(buffer);
    }

    /**
     * Replaces any previous data store of the buffer bound to target. The new size is the bytes
     * remaining from the buffer's position, and usage such as GL_STATIC_DRAW is only a performance
     * hint.
     */
    private static final void bufferDataByteRaw(final int target, final ByteBuffer data, final int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void bufferDataByte(int target, ByteBuffer data, int usage) {
        bufferDataByteRaw(target, data, usage);
    }

    /**
     * Size is remaining ints times 4 bytes, so 10 ints allocate 40 bytes.
     */
    private static final void bufferDataIntRaw(final int target, final IntBuffer data, final int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void bufferDataInt(int target, IntBuffer data, int usage) {
        bufferDataIntRaw(target, data, usage);
    }

    /**
     * Size is remaining floats times 4 bytes. A triangle of three xyz positions is 9 floats, or 36
     * bytes.
     */
    private static final void bufferDataFloatRaw(int target, FloatBuffer data, int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void bufferDataFloat(int target, FloatBuffer data, int usage) {
        bufferDataFloatRaw(target, data, usage);
    }

    /**
     * Size is remaining shorts times 2 bytes, which suits GL_UNSIGNED_SHORT index data.
     */
    private static final void bufferDataShortRaw(int target, ShortBuffer data, int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void bufferDataShort(int target, ShortBuffer data, int usage) {
        bufferDataShortRaw(target, data, usage);
    }

    /**
     * ARB extension form of the byte upload, sized by the remaining bytes in the same way.
     */
    private static final void bufferDataByteArbRaw(final int target, final ByteBuffer data, final int usage) {
        ARBVertexBufferObject.glBufferDataARB(target, data, usage);
    }

    public static void bufferDataByteArb(int target, ByteBuffer data, int usage) {
        bufferDataByteArbRaw(target, data, usage);
    }

    /**
     * ARB extension form of the int upload.
     */
    private static final void bufferDataIntArbRaw(final int target, final IntBuffer data, final int usage) {
        ARBVertexBufferObject.glBufferDataARB(target, data, usage);
    }

    public static void bufferDataIntArb(int target, IntBuffer data, int usage) {
        bufferDataIntArbRaw(target, data, usage);
    }

    /**
     * ARB extension form of the float upload.
     */
    private static final void bufferDataFloatArbRaw(final int target, final FloatBuffer data, final int usage) {
        ARBVertexBufferObject.glBufferDataARB(target, data, usage);
    }

    public static void bufferDataFloatArb(int target, FloatBuffer data, int usage) {
        bufferDataFloatArbRaw(target, data, usage);
    }

    /**
     * ARB extension form of the short upload.
     */
    private static final void bufferDataShortArbRaw(final int target, final ShortBuffer data, final int usage) {
        ARBVertexBufferObject.glBufferDataARB(target, data, usage);
    }

    public static void bufferDataShortArb(int target, ShortBuffer data, int usage) {
        bufferDataShortArbRaw(target, data, usage);
    }

    /**
     * Gives the named buffer immutable storage without binding it, using direct state access.
     * Storage can be set only once per buffer, and later bufferData calls on it fail. flags such
     * as GL_DYNAMIC_STORAGE_BIT decide which later updates are allowed.
     */
    private static final void namedBufferStorageRaw(int buffer, ByteBuffer data, int flags) {
        GL45.glNamedBufferStorage(buffer, data, flags);
    }

    public static void namedBufferStorage(int buffer, ByteBuffer data, int flags) {
        namedBufferStorageRaw(buffer, data, flags);
    }

    /**
     * Reserves one vertex array object name, which records attribute layout and the element buffer
     * once bound.
     */
    private static final int genVertexArraysRaw() {
        return GL30.glGenVertexArrays();
    }

    public static int genVertexArrays() {
        return genVertexArraysRaw();
    }

    /**
     * While bound, enable, disable and pointer calls for attributes, and element buffer binds, are
     * stored in this vertex array object. Binding 0 leaves none bound.
     */
    private static final void bindVertexArrayRaw(final int array) {
        GL30.glBindVertexArray(array);
    }

    public static void bindVertexArray(final int array) {
        bindVertexArrayRaw(array);
    }

    /**
     * Deleting the bound vertex array object reverts the binding to 0. The buffers it referenced
     * are not deleted.
     */
    private static final void deleteVertexArraysRaw(final int array) {
        GL30.glDeleteVertexArrays(array);
    }

    public static void deleteVertexArrays(final int array) {
        deleteVertexArraysRaw(array);
    }

    /**
     * Enables the attribute in the bound vertex array object, so draws read it from its array
     * instead of a constant value.
     */
    private static final void enableVertexAttribArrayRaw(final int index) {
        GL20.glEnableVertexAttribArray(index);
    }

    public static void enableVertexAttribArray(final int index) {
        enableVertexAttribArrayRaw(index);
    }

    /**
     * After disabling, draws feed the attribute's current constant value to every vertex.
     */
    private static final void disableVertexAttribArrayRaw(final int index) {
        GL20.glDisableVertexAttribArray(index);
    }

    public static void disableVertexAttribArray(final int index) {
        disableVertexAttribArrayRaw(index);
    }

    /**
     * Records the currently bound GL_ARRAY_BUFFER together with a layout, and pointer is a byte
     * offset into that buffer. For interleaved xyz plus uv floats, stride is 20 and the uv offset
     * is 12.
     */
    private static final void vertexAttribPointerRaw(int index, int size, int type, boolean normalized, int stride,
            long pointer) {
        GL20.glVertexAttribPointer(index, size, type, normalized, stride, pointer);
    }

    public static void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride,
            long pointer) {
        vertexAttribPointerRaw(index, size, type, normalized, stride, pointer);
    }

    /**
     * Reserves one framebuffer object name. The object is created on first bind.
     */
    private static final int genFramebuffersRaw() {
        return GL30.glGenFramebuffers();
    }

    public static int genFramebuffers() {
        return genFramebuffersRaw();
    }

    /**
     * EXT extension form. Its names go with the matching EXT bind, attach and delete calls.
     */
    private static final int genFramebuffersExtRaw() {
        return EXTFramebufferObject.glGenFramebuffersEXT();
    }

    public static int genFramebuffersExt() {
        return genFramebuffersExtRaw();
    }

    /**
     * GL_FRAMEBUFFER sets both the draw and read targets, while GL_DRAW_FRAMEBUFFER and
     * GL_READ_FRAMEBUFFER set one. Binding 0 returns to the window's default framebuffer.
     */
    private static final void bindFramebufferRaw(final int target, final int framebuffer) {
        GL30.glBindFramebuffer(target, framebuffer);
    }

    public static void bindFramebuffer(final int target, final int framebuffer) {
        bindFramebufferRaw(target, framebuffer);
    }

    /**
     * EXT extension form of framebuffer binding.
     */
    private static final void bindFramebufferExtRaw(final int target, final int framebuffer) {
        EXTFramebufferObject.glBindFramebufferEXT(target, framebuffer);
    }

    public static void bindFramebufferExt(final int target, final int framebuffer) {
        bindFramebufferExtRaw(target, framebuffer);
    }

    /**
     * Deleting a bound framebuffer reverts that binding to 0. The attached textures and
     * renderbuffers stay alive.
     */
    private static final void deleteFramebuffersRaw(final int framebuffer) {
        GL30.glDeleteFramebuffers(framebuffer);
    }

    public static void deleteFramebuffers(final int framebuffer) {
        deleteFramebuffersRaw(framebuffer);
    }

    /**
     * EXT extension form of framebuffer deletion.
     */
    private static final void deleteFramebuffersExtRaw(final int framebuffer) {
        EXTFramebufferObject.glDeleteFramebuffersEXT(framebuffer);
    }

    public static void deleteFramebuffersExt(final int framebuffer) {
        deleteFramebuffersExtRaw(framebuffer);
    }

    /**
     * Returns GL_FRAMEBUFFER_COMPLETE only when the framebuffer bound to target can be drawn to.
     * Any other value names the reason it is incomplete. Check it after all attachments are made.
     */
    private static final int checkFramebufferStatusRaw(final int target) {
        return GL30.glCheckFramebufferStatus(target);
    }

    public static int checkFramebufferStatus(final int target) {
        return checkFramebufferStatusRaw(target);
    }

    /**
     * EXT extension form of the completeness check. Its complete value is
     * GL_FRAMEBUFFER_COMPLETE_EXT.
     */
    private static final int checkFramebufferStatusExtRaw(final int target) {
        return EXTFramebufferObject.glCheckFramebufferStatusEXT(target);
    }

    public static int checkFramebufferStatusExt(final int target) {
        return checkFramebufferStatusExtRaw(target);
    }

    /**
     * Attaches one level of a 2D texture to the bound framebuffer. Passing texture 0 detaches
     * whatever is at that attachment.
     */
    private static final void framebufferTexture2DRaw(final int target, final int attachment, final int textarget,
            final int texture, final int level) {
        GL30.glFramebufferTexture2D(target, attachment, textarget, texture, level);
    }

    public static void framebufferTexture2D(final int target, final int attachment, final int textarget,
            final int texture, final int level) {
        framebufferTexture2DRaw(target, attachment, textarget, texture, level);
    }

    /**
     * EXT extension form of texture attachment.
     */
    private static final void framebufferTexture2DExtRaw(final int target, final int attachment, final int textarget,
            final int texture, final int level) {
        EXTFramebufferObject.glFramebufferTexture2DEXT(target, attachment, textarget, texture, level);
    }

    public static void framebufferTexture2DExt(final int target, final int attachment, final int textarget,
            final int texture, final int level) {
        framebufferTexture2DExtRaw(target, attachment, textarget, texture, level);
    }

    /**
     * Attaches a renderbuffer, commonly for depth or stencil that is never sampled. Renderbuffer 0
     * detaches.
     */
    private static final void framebufferRenderbufferRaw(final int target, final int attachment,
            final int renderbufferTarget, final int renderbuffer) {
        GL30.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer);
    }

    public static void framebufferRenderbuffer(final int target, final int attachment, final int renderbufferTarget,
            final int renderbuffer) {
        framebufferRenderbufferRaw(target, attachment, renderbufferTarget, renderbuffer);
    }

    /**
     * EXT extension form of renderbuffer attachment.
     */
    private static final void framebufferRenderbufferExtRaw(final int target, final int attachment,
            final int renderbufferTarget, final int renderbuffer) {
        EXTFramebufferObject.glFramebufferRenderbufferEXT(target, attachment, renderbufferTarget, renderbuffer);
    }

    public static void framebufferRenderbufferExt(final int target, final int attachment,
            final int renderbufferTarget, final int renderbuffer) {
        framebufferRenderbufferExtRaw(target, attachment, renderbufferTarget, renderbuffer);
    }

    /**
     * Reserves one renderbuffer name. It has no storage until renderbufferStorage runs while it is
     * bound.
     */
    private static final int genRenderbuffersRaw() {
        return GL30.glGenRenderbuffers();
    }

    public static int genRenderbuffers() {
        return genRenderbuffersRaw();
    }

    /**
     * EXT extension form of renderbuffer name generation.
     */
    private static final int genRenderbuffersExtRaw() {
        return EXTFramebufferObject.glGenRenderbuffersEXT();
    }

    public static int genRenderbuffersExt() {
        return genRenderbuffersExtRaw();
    }

    /**
     * Binds the renderbuffer that renderbufferStorage acts on. Target is GL_RENDERBUFFER.
     */
    private static final void bindRenderbufferRaw(final int target, final int renderbuffer) {
        GL30.glBindRenderbuffer(target, renderbuffer);
    }

    public static void bindRenderbuffer(final int target, final int renderbuffer) {
        bindRenderbufferRaw(target, renderbuffer);
    }

    /**
     * EXT extension form of renderbuffer binding.
     */
    private static final void bindRenderbufferExtRaw(final int target, final int renderbuffer) {
        EXTFramebufferObject.glBindRenderbufferEXT(target, renderbuffer);
    }

    public static void bindRenderbufferExt(final int target, final int renderbuffer) {
        bindRenderbufferExtRaw(target, renderbuffer);
    }

    /**
     * Deleting an attached renderbuffer detaches it from the bound framebuffer.
     */
    private static final void deleteRenderbuffersRaw(final int renderbuffer) {
        GL30.glDeleteRenderbuffers(renderbuffer);
    }

    public static void deleteRenderbuffers(final int renderbuffer) {
        deleteRenderbuffersRaw(renderbuffer);
    }

    /**
     * EXT extension form of renderbuffer deletion.
     */
    private static final void deleteRenderbuffersExtRaw(final int renderbuffer) {
        EXTFramebufferObject.glDeleteRenderbuffersEXT(renderbuffer);
    }

    public static void deleteRenderbuffersExt(final int renderbuffer) {
        deleteRenderbuffersExtRaw(renderbuffer);
    }

    /**
     * Allocates storage for the bound renderbuffer. A depth attachment such as
     * GL_DEPTH_COMPONENT24 usually matches the color attachment's size so the framebuffer stays
     * complete.
     */
    private static final void renderbufferStorageRaw(final int target, final int internalFormat, final int width,
            final int height) {
        GL30.glRenderbufferStorage(target, internalFormat, width, height);
    }

    public static void renderbufferStorage(final int target, final int internalFormat, final int width,
            final int height) {
        renderbufferStorageRaw(target, internalFormat, width, height);
    }

    /**
     * EXT extension form of renderbuffer allocation.
     */
    private static final void renderbufferStorageExtRaw(final int target, final int internalFormat, final int width,
            final int height) {
        EXTFramebufferObject.glRenderbufferStorageEXT(target, internalFormat, width, height);
    }

    public static void renderbufferStorageExt(final int target, final int internalFormat, final int width,
            final int height) {
        renderbufferStorageExtRaw(target, internalFormat, width, height);
    }

    /**
     * Returns a new shader name for a type such as GL_VERTEX_SHADER, or 0 when creation fails.
     */
    private static final int createShaderRaw(final int shaderType) {
        return GL20.glCreateShader(shaderType);
    }

    public static int createShader(int shaderType) {
        return createShaderRaw(shaderType);
    }

    /**
     * ARB extension form. Its handles go with the ARB source, compile, attach and info-log calls.
     */
    private static final int createShaderObjectArbRaw(final int shaderType) {
        return ARBShaderObjects.glCreateShaderObjectARB(shaderType);
    }

    public static int createShaderObjectArb(int shaderType) {
        return createShaderObjectArbRaw(shaderType);
    }

    /**
     * Replaces any source given earlier. The new text has no effect until compileShader runs.
     */
    private static final void shaderSourceRaw(int shader, CharSequence source) {
        GL20.glShaderSource(shader, source);
    }

    public static void shaderSource(int shader, CharSequence source) {
        shaderSourceRaw(shader, source);
    }

    /**
     * ARB extension form of setting shader source.
     */
    private static final void shaderSourceArbRaw(int shader, CharSequence source) {
        ARBShaderObjects.glShaderSourceARB(shader, source);
    }

    public static void shaderSourceArb(int shader, CharSequence source) {
        shaderSourceArbRaw(shader, source);
    }

    /**
     * Compiles the stored source. Failure is not thrown, so read GL_COMPILE_STATUS through
     * getShaderi and then the log.
     */
    private static final void compileShaderRaw(final int shader) {
        GL20.glCompileShader(shader);
    }

    public static void compileShader(final int shader) {
        compileShaderRaw(shader);
    }

    /**
     * ARB extension form. Its status is read through getObjectParameteriArb.
     */
    private static final void compileShaderArbRaw(final int shader) {
        ARBShaderObjects.glCompileShaderARB(shader);
    }

    public static void compileShaderArb(final int shader) {
        compileShaderArbRaw(shader);
    }

    /**
     * Queries one shader property, such as GL_COMPILE_STATUS, which returns GL_TRUE or GL_FALSE.
     */
    private static final int getShaderiRaw(int shader, int pname) {
        return GL20.glGetShaderi(shader, pname);
    }

    public static int getShaderi(int shader, int pname) {
        return getShaderiRaw(shader, pname);
    }

    /**
     * Returns the compile log truncated to maxLength - 1 characters. GL_INFO_LOG_LENGTH from
     * getShaderi gives the full size.
     */
    private static final String getShaderInfoLogRaw(int shader, int maxLength) {
        return GL20.glGetShaderInfoLog(shader, maxLength);
    }

    public static String getShaderInfoLog(int shader, int maxLength) {
        return getShaderInfoLogRaw(shader, maxLength);
    }

    /**
     * If the shader is still attached to a program, it is only flagged and is freed once it is
     * detached from all programs.
     */
    private static final void deleteShaderRaw(final int shader) {
        GL20.glDeleteShader(shader);
    }

    public static void deleteShader(final int shader) {
        deleteShaderRaw(shader);
    }

    /**
     * Returns a new program name, or 0 on failure. Shaders are attached to it and then linked.
     */
    private static final int createProgramRaw() {
        return GL20.glCreateProgram();
    }

    public static int createProgram() {
        return createProgramRaw();
    }

    /**
     * ARB extension form of program creation.
     */
    private static final int createProgramObjectArbRaw() {
        return ARBShaderObjects.glCreateProgramObjectARB();
    }

    public static int createProgramObjectArb() {
        return createProgramObjectArbRaw();
    }

    /**
     * Attaching only takes effect at the next linkProgram. Attaching the same shader twice is an
     * error.
     */
    private static final void attachShaderRaw(int program, int shader) {
        GL20.glAttachShader(program, shader);
    }

    public static void attachShader(int program, int shader) {
        attachShaderRaw(program, shader);
    }

    /**
     * ARB extension form, which attaches a shader object to a program container.
     */
    private static final void attachObjectArbRaw(int container, int object) {
        ARBShaderObjects.glAttachObjectARB(container, object);
    }

    public static void attachObjectArb(int container, int object) {
        attachObjectArbRaw(container, object);
    }

    /**
     * Detaching after a successful link leaves the linked program usable, which lets the shaders
     * be freed.
     */
    private static final void detachShaderRaw(int program, int shader) {
        GL20.glDetachShader(program, shader);
    }

    public static void detachShader(int program, int shader) {
        detachShaderRaw(program, shader);
    }

    /**
     * The binding only takes effect at the next linkProgram, so call it between attach and link.
     */
    private static final void bindAttribLocationRaw(final int program, final int index, final CharSequence name) {
        GL20.glBindAttribLocation(program, index, name);
    }

    public static void bindAttribLocation(final int program, final int index, final CharSequence name) {
        bindAttribLocationRaw(program, index, name);
    }

    /**
     * Combines the attached shaders into an executable. The result is read through getProgrami
     * with GL_LINK_STATUS, and the previous executable stays in use if linking fails.
     */
    private static final void linkProgramRaw(final int program) {
        GL20.glLinkProgram(program);
    }

    public static void linkProgram(final int program) {
        linkProgramRaw(program);
    }

    /**
     * ARB extension form of linking.
     */
    private static final void linkProgramArbRaw(final int progId) {
        ARBShaderObjects.glLinkProgramARB(progId);
    }

    public static void linkProgramArb(final int progId) {
        linkProgramArbRaw(progId);
    }

    /**
     * Checks whether the program could run with the current GL state, such as sampler-to-unit
     * setup. The result is in GL_VALIDATE_STATUS.
     */
    private static final void validateProgramRaw(final int program) {
        GL20.glValidateProgram(program);
    }

    public static void validateProgram(final int program) {
        validateProgramRaw(program);
    }

    /**
     * Queries one program property, such as GL_LINK_STATUS or GL_INFO_LOG_LENGTH.
     */
    private static final int getProgramiRaw(int program, int pname) {
        return GL20.glGetProgrami(program, pname);
    }

    public static int getProgrami(int program, int pname) {
        return getProgramiRaw(program, pname);
    }

    /**
     * ARB query that works on both shader and program objects, for example for their compile or
     * link status.
     */
    private static final int getObjectParameteriArbRaw(int object, int pname) {
        return ARBShaderObjects.glGetObjectParameteriARB(object, pname);
    }

    public static int getObjectParameteriArb(int object, int pname) {
        return getObjectParameteriArbRaw(object, pname);
    }

    /**
     * ARB log query for either object kind, truncated to maxLength - 1 characters.
     */
    private static final String getInfoLogArbRaw(int object, int maxLength) {
        return ARBShaderObjects.glGetInfoLogARB(object, maxLength);
    }

    public static String getInfoLogArb(int object, int maxLength) {
        return getInfoLogArbRaw(object, maxLength);
    }

    /**
     * Makes the program current for later draws and uniform calls. Program 0 leaves no program in
     * use.
     */
    private static final void useProgramRaw(final int program) {
        GL20.glUseProgram(program);
    }

    public static void useProgram(final int program) {
        useProgramRaw(program);
    }

    /**
     * ARB extension form of selecting the current program.
     */
    private static final void useProgramObjectArbRaw(final int program) {
        ARBShaderObjects.glUseProgramObjectARB(program);
    }

    public static void useProgramObjectArb(final int program) {
        useProgramObjectArbRaw(program);
    }

    /**
     * A program that is in use is only flagged and is freed once it stops being current.
     */
    private static final void deleteProgramRaw(final int program) {
        GL20.glDeleteProgram(program);
    }

    public static void deleteProgram(final int program) {
        deleteProgramRaw(program);
    }

    /**
     * ARB deletion, which serves both shader and program objects.
     */
    private static final void deleteObjectArbRaw(final int object) {
        ARBShaderObjects.glDeleteObjectARB(object);
    }

    public static void deleteObjectArb(final int object) {
        deleteObjectArbRaw(object);
    }

    /**
     * Returns -1 for names that are absent or optimized away. Uniform calls with location -1 are
     * silently ignored, so a misspelled name shows no error.
     */
    private static final int getUniformLocationRaw(int program, CharSequence name) {
        return GL20.glGetUniformLocation(program, name);
    }

    public static int getUniformLocation(int program, CharSequence name) {
        return getUniformLocationRaw(program, name);
    }

    /**
     * ARB extension form of the uniform lookup, which also returns -1 for unknown names.
     */
    private static final int getUniformLocationArbRaw(int program, CharSequence name) {
        return ARBShaderObjects.glGetUniformLocationARB(program, name);
    }

    public static int getUniformLocationArb(int program, CharSequence name) {
        return getUniformLocationArbRaw(program, name);
    }

    /**
     * Returns -1 when the attribute is not active in the linked program.
     */
    private static final int getAttribLocationRaw(int program, CharSequence name) {
        return GL20.glGetAttribLocation(program, name);
    }

    public static int getAttribLocation(int program, CharSequence name) {
        return getAttribLocationRaw(program, name);
    }

    /**
     * ARB vertex shader form of the attribute lookup.
     */
    private static final int getAttribLocationArbRaw(int program, CharSequence name) {
        return ARBVertexShader.glGetAttribLocationARB(program, name);
    }

    public static int getAttribLocationArb(int program, CharSequence name) {
        return getAttribLocationArbRaw(program, name);
    }

    /**
     * Like every uniform setter here, it writes into the program made current by useProgram, not
     * into a program named by argument.
     */
    private static final void uniform1fRaw(final int location, final float x) {
        GL20.glUniform1f(location, x);
    }

    public static void uniform1f(final int location, final float x) {
        uniform1fRaw(location, x);
    }

    private static final void uniform2fRaw(int location, float x, float y) {
        GL20.glUniform2f(location, x, y);
    }

    public static void uniform2f(int location, float x, float y) {
        uniform2fRaw(location, x, y);
    }

    private static final void uniform3fRaw(int location, float x, float y, float z) {
        GL20.glUniform3f(location, x, y, z);
    }

    public static void uniform3f(int location, float x, float y, float z) {
        uniform3fRaw(location, x, y, z);
    }

    private static final void uniform4fRaw(final int location, final float x, final float y, final float z,
            final float w) {
        GL20.glUniform4f(location, x, y, z, w);
    }

    public static void uniform4f(int location, float x, float y, float z, float w) {
        uniform4fRaw(location, x, y, z, w);
    }

    /**
     * Also sets sampler uniforms: a value of 2 makes the sampler read from texture unit
     * GL_TEXTURE0 + 2.
     */
    private static final void uniform1iRaw(final int location, final int x) {
        GL20.glUniform1i(location, x);
    }

    public static void uniform1i(final int location, final int x) {
        uniform1iRaw(location, x);
    }

    /**
     * ARB extension form, applied to the program made current by useProgramObjectArb.
     */
    private static final void uniform1iArbRaw(final int location, final int x) {
        ARBShaderObjects.glUniform1iARB(location, x);
    }

    public static void uniform1iArb(final int location, final int x) {
        uniform1iArbRaw(location, x);
    }

    private static final void uniform2iRaw(final int location, final int x, final int y) {
        GL20.glUniform2i(location, x, y);
    }

    public static void uniform2i(final int location, final int x, final int y) {
        uniform2iRaw(location, x, y);
    }

    private static final void uniform3iRaw(final int location, final int x, final int y, final int z) {
        GL20.glUniform3i(location, x, y, z);
    }

    public static void uniform3i(final int location, final int x, final int y, final int z) {
        uniform3iRaw(location, x, y, z);
    }

    private static final void uniform4iRaw(final int location, final int x, final int y, final int z, final int w) {
        GL20.glUniform4i(location, x, y, z, w);
    }

    public static void uniform4i(final int location, final int x, final int y, final int z, final int w) {
        uniform4iRaw(location, x, y, z, w);
    }

    /**
     * The element count is the buffer's remaining floats, so 4 remaining floats fill a float[4]
     * uniform array.
     */
    private static final void uniform1fvRaw(final int location, FloatBuffer buf) {
        GL20.glUniform1fv(location, buf);
    }

    public static void uniform1fv(final int location, FloatBuffer buf) {
        uniform1fvRaw(location, buf);
    }

    private static final void uniform1fvArbRaw(final int location, FloatBuffer buf) {
        ARBShaderObjects.glUniform1fvARB(location, buf);
    }

    public static void uniform1fvArb(final int location, FloatBuffer buf) {
        uniform1fvArbRaw(location, buf);
    }

    /**
     * Count is remaining / 2, so 6 floats set three vec2 elements.
     */
    private static final void uniform2fvRaw(int location, FloatBuffer buf) {
        GL20.glUniform2fv(location, buf);
    }

    public static void uniform2fv(int location, FloatBuffer buf) {
        uniform2fvRaw(location, buf);
    }

    private static final void uniform2fvArbRaw(int location, FloatBuffer buf) {
        ARBShaderObjects.glUniform2fvARB(location, buf);
    }

    public static void uniform2fvArb(int location, FloatBuffer buf) {
        uniform2fvArbRaw(location, buf);
    }

    /**
     * Count is remaining / 3, so 9 floats set three vec3 elements.
     */
    private static final void uniform3fvRaw(final int location, FloatBuffer buf) {
        GL20.glUniform3fv(location, buf);
    }

    public static void uniform3fv(int location, FloatBuffer buf) {
        uniform3fvRaw(location, buf);
    }

    private static final void uniform3fvArbRaw(final int location, FloatBuffer buf) {
        ARBShaderObjects.glUniform3fvARB(location, buf);
    }

    public static void uniform3fvArb(final int location, FloatBuffer buf) {
        uniform3fvArbRaw(location, buf);
    }

    /**
     * Count is remaining / 4, so one vec4 needs 4 floats remaining.
     */
    private static final void uniform4fvRaw(final int location, FloatBuffer buf) {
        GL20.glUniform4fv(location, buf);
    }

    public static void uniform4fv(final int location, FloatBuffer buf) {
        uniform4fvRaw(location, buf);
    }

    private static final void uniform4fvArbRaw(final int location, FloatBuffer buf) {
        ARBShaderObjects.glUniform4fvARB(location, buf);
    }

    public static void uniform4fvArb(final int location, FloatBuffer buf) {
        uniform4fvArbRaw(location, buf);
    }

    /**
     * Count is the remaining ints, which also fits arrays of samplers given unit indices.
     */
    private static final void uniform1ivRaw(final int location, IntBuffer buf) {
        GL20.glUniform1iv(location, buf);
    }

    public static void uniform1iv(final int location, IntBuffer buf) {
        uniform1ivRaw(location, buf);
    }

    private static final void uniform1ivArbRaw(final int location, IntBuffer buf) {
        ARBShaderObjects.glUniform1ivARB(location, buf);
    }

    public static void uniform1ivArb(final int location, IntBuffer buf) {
        uniform1ivArbRaw(location, buf);
    }

    /**
     * Count is remaining / 2 ints per ivec2.
     */
    private static final void uniform2ivRaw(final int location, IntBuffer buf) {
        GL20.glUniform2iv(location, buf);
    }

    public static void uniform2iv(final int location, IntBuffer buf) {
        uniform2ivRaw(location, buf);
    }

    private static final void uniform2ivArbRaw(final int location, IntBuffer buf) {
        ARBShaderObjects.glUniform2ivARB(location, buf);
    }

    public static void uniform2ivArb(final int location, IntBuffer buf) {
        uniform2ivArbRaw(location, buf);
    }

    /**
     * Count is remaining / 3 ints per ivec3.
     */
    private static final void uniform3ivRaw(final int location, IntBuffer buf) {
        GL20.glUniform3iv(location, buf);
    }

    public static void uniform3iv(final int location, IntBuffer buf) {
        uniform3ivRaw(location, buf);
    }

    private static final void uniform3ivArbRaw(final int location, IntBuffer buf) {
        ARBShaderObjects.glUniform3ivARB(location, buf);
    }

    public static void uniform3ivArb(final int location, IntBuffer buf) {
        uniform3ivArbRaw(location, buf);
    }

    /**
     * Count is remaining / 4 ints per ivec4.
     */
    private static final void uniform4ivRaw(final int location, IntBuffer buf) {
        GL20.glUniform4iv(location, buf);
    }

    public static void uniform4iv(final int location, IntBuffer buf) {
        uniform4ivRaw(location, buf);
    }

    private static final void uniform4ivArbRaw(final int location, IntBuffer buf) {
        ARBShaderObjects.glUniform4ivARB(location, buf);
    }

    public static void uniform4ivArb(final int location, IntBuffer buf) {
        uniform4ivArbRaw(location, buf);
    }

    /**
     * Count is remaining / 4 floats per mat2. With transpose false, the data is read column-major.
     */
    private static final void uniformMatrix2fvRaw(final int location, final boolean transpose, FloatBuffer buf) {
        GL20.glUniformMatrix2fv(location, transpose, buf);
    }

    public static void uniformMatrix2fv(final int location, final boolean transpose, FloatBuffer buf) {
        uniformMatrix2fvRaw(location, transpose, buf);
    }

    private static final void uniformMatrix2fvArbRaw(final int location, final boolean transpose, FloatBuffer buf) {
        ARBShaderObjects.glUniformMatrix2fvARB(location, transpose, buf);
    }

    public static void uniformMatrix2fvArb(final int location, final boolean transpose, FloatBuffer buf) {
        uniformMatrix2fvArbRaw(location, transpose, buf);
    }

    /**
     * Count is remaining / 9 floats per mat3.
     */
    private static final void uniformMatrix3fvRaw(final int location, final boolean transpose, FloatBuffer buf) {
        GL20.glUniformMatrix3fv(location, transpose, buf);
    }

    public static void uniformMatrix3fv(final int location, final boolean transpose, FloatBuffer buf) {
        uniformMatrix3fvRaw(location, transpose, buf);
    }

    private static final void uniformMatrix3fvArbRaw(final int location, final boolean transpose, FloatBuffer buf) {
        ARBShaderObjects.glUniformMatrix3fvARB(location, transpose, buf);
    }

    public static void uniformMatrix3fvArb(final int location, final boolean transpose, FloatBuffer buf) {
        uniformMatrix3fvArbRaw(location, transpose, buf);
    }

    /**
     * Count is remaining / 16, so 32 floats set two mat4 elements. With transpose false, the
     * layout matches loadMatrix.
     */
    private static final void uniformMatrix4fvRaw(final int location, final boolean transpose, FloatBuffer buf) {
        GL20.glUniformMatrix4fv(location, transpose, buf);
    }

    public static void uniformMatrix4fv(final int location, final boolean transpose, FloatBuffer buf) {
        uniformMatrix4fvRaw(location, transpose, buf);
    }

    private static final void uniformMatrix4fvArbRaw(final int location, final boolean transpose, FloatBuffer buf) {
        ARBShaderObjects.glUniformMatrix4fvARB(location, transpose, buf);
    }

    public static void uniformMatrix4fvArb(final int location, final boolean transpose, FloatBuffer buf) {
        uniformMatrix4fvArbRaw(location, transpose, buf);
    }

    /**
     * Same upload from a heap array. Its length / 16 gives the number of matrices.
     */
    private static final void uniformMatrix4fvArrayRaw(int location, boolean transpose, float[] matrix) {
        GL20.glUniformMatrix4fv(location, transpose, matrix);
    }

    public static void uniformMatrix4fvArray(int location, boolean transpose, float[] matrix) {
        uniformMatrix4fvArrayRaw(location, transpose, matrix);
    }

    /**
     * ARB extension form taking a heap array, also counted in groups of 16 floats.
     */
    private static final void uniformMatrix4fvArbArrayRaw(int location, boolean transpose, float[] matrix) {
        ARBShaderObjects.glUniformMatrix4fvARB(location, transpose, matrix);
    }

    public static void uniformMatrix4fvArbArray(int location, boolean transpose, float[] matrix) {
        uniformMatrix4fvArbArrayRaw(location, transpose, matrix);
    }
}
// CSON: ClassFanOutComplexity
