/*
 * A singleton links window and input hooks to a UI state tree, and draws that tree each frame.
 * windowSize must come first: it stores the window handle, installs the callback registries,
 * initialises the state and builds the root. The static key, char, mouse and scroll entry points
 * only forward their arguments to callbacks held by CallbackRegistry and InputDispatcher. Each
 * frame, runFrame reads the window size and toggles active from whether the menu key is held. It
 * then draws the state when a layer exists or a fade is still running, and restores the GL
 * bindings it changed. ScreenHolder.fadeTicks is static and is shared across frames.
 */
package allevan;

import java.nio.IntBuffer;
import java.util.List;

import net.welmevia.topkaui.bridge.forge.TopkaUIForgeBridge;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL20;
import org.lwjgl.system.MemoryStack;

/**
 * Every static method routes to INSTANCE, which is created when the class loads, so any other
 * instance built through the public constructor is never reached by the hooks.
 */
public class HookBridge {
    private boolean pending;
    public static HookBridge INSTANCE = new HookBridge();
    /**
     * Starts true, so if the menu key is not held on the first frame, runFrame takes the release
     * branch and calls state.setRoot(null). pauseCheck also reads this flag.
     */
    public boolean active = true;
    public long window;
    public UiRoot root;
    public UiState state;
    /**
     * Overwritten from GLFW at the start of each runFrame; the sizes passed to initWindow go only
     * to the state and are never stored here.
     */
    public int width, height;
    public HookBridge () {
        this.state = new UiState();
    }

    public static HookBridge getInstance() { return INSTANCE; }
    public UiState getState () { return state; }
    public UiRoot getRoot () { return root; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public static void windowSize(long w, int width, int height) {
        INSTANCE.initWindow(w, width, height);
    }

    /**
     * Any exception after the callbacks are installed is printed and swallowed, so root can stay
     * null or only partly attached.
     */
    private void initWindow(long w, int width, int height) {
        this.window = w;
        // hook the window's input callbacks
        CallbackRegistry.install(w, 0x311FA9CC);
        InputDispatcher.install(w, 0x311FA9CC);

        try {
            System.out.println((String) StringTable.mudilla(new byte[]{36, 18, -119, 68, 34, -111, -56, -28, 114, 57, 28, 14, 7,
                    3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 8));
            RenderConfig.setup(0x311FA9CC);
            // The state is initialised before the root is built, because the UiRoot constructor
            // takes state.getWidthState().
            state.init(w, width, height);

            root = new UiRoot(state.getWidthState(), 0x311FA9CC);
            state.attachRoot(root);
            state.registerRoot(root);

            // Runs ten layout updates at the initial size so the tree is settled before the first
            // frame.
            for (int i = 0; i < 10; i++) state.update(width, height);
        } catch (Exception e) { e.printStackTrace(); }
    }

    // picks the entry for the known aspect ratios 7:3, 16:10, 16:9 and 4:3
    public void onScale(float scale) {
        // Uses exact float equality, so only a bit-identical scale matches; any other value
        // selects nothing and leaves the screen unchanged.
        if (Float.intBitsToFloat(0x40155555) == scale) showEntry((String) StringTable.mudilla(new byte[]{-74, -37, -19, -10, -5, 125, -66, 95, -81, 87, 43, 21, 10, 5,
                    2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4));
        else if (Float.intBitsToFloat(0x3FCCCCCD) == scale) showEntry((String) StringTable.mudilla(new byte[]{-79, -40, 108, 54, 27, -115, 70, 35, 17, 8, 4, 2, 1, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 5));
        else if (Float.intBitsToFloat(0x3FE38E39) == scale) showEntry((String) StringTable.mudilla(new byte[]{-28, -14, -7, -4, 126, -65, 95, -81, 87, 43, 21, 10, 5, 2, 1,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 4));
        else if (Float.intBitsToFloat(0x3FAAAAAB) == scale) showEntry((String) StringTable.mudilla(new byte[]{119, -69, -35, 110, 55, -101, -51, 102, -77, 89, 44, 22, 11,
                    5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 3));
    }

    /**
     * Walks the entries in list order and stops at the first tag that matches, so with duplicate
     * tags only the first is selected. The screen is refreshed against the width state and then
     * invalidated; with no match nothing changes.
     */
    public void showEntry(String tag) {
        ScreenHolder screen = root.getScreen(0xE06957EB);
        for (UiEntry entry : (List<UiEntry>) screen.getEntries(0xE06957EB)) {
            if (entry.getTag(0xE06957EB).equals(tag)) {
                entry.setSelected(true, 0xE06957EB);
                screen.refresh(screen, getState().getWidthState(), 0xE06957EB);
                screen.invalidate(0xE06957EB);
                break;
            }
        }
    }

    /**
     * Wraps runFrame so that a throwing frame is logged and the caller carries on. renderStatic
     * has no such guard.
     */
    public void tick() {
        try {
            runFrame();
        } catch (Throwable t) {
            System.out.println((String) StringTable.mudilla(new byte[]{63, 31, -113, -57, 99, -79, 88, 44, 22, 11, 5, 2, 1, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 24));
            t.printStackTrace();
        }
    }

    public static void renderStatic() {
        INSTANCE.runFrame();
    }

    public static void key(long w, int key, int scancode, int action, int mods) {
        INSTANCE.keyEvent(w, key, scancode, action, mods);
    }

    /**
     * Keyboard and char events go to CallbackRegistry, while button, cursor and scroll events go
     * to InputDispatcher; each callback must already be set by install.
     */
    private void keyEvent(long w, int key, int scancode, int action, int mods) {
        CallbackRegistry.keyCallback.invoke(w, key, scancode, action, mods);
    }

    public static void charTyped(long w, int codepoint, int mods) {
        INSTANCE.charEvent(w, codepoint, mods);
    }

    private void charEvent(long w, int codepoint, int mods) {
        CallbackRegistry.charModsCallback.invoke(w, codepoint, mods);
    }

    public static void mouseButton(long w, int button, int action, int mods) {
        INSTANCE.buttonEvent(w, button, action, mods);
    }

    private void buttonEvent(long w, int button, int action, int mods) {
        InputDispatcher.buttonCallback.invoke(w, button, action, mods);
    }

    public static void mouseMove(long w, double x, double y) {
        INSTANCE.cursorPos(w, x, y);
    }

    private void cursorPos(long w, double x, double y) {
        InputDispatcher.cursorPosCallback.invoke(w, x, y);
    }

    public static void mouseScroll(long w, double x, double y) {
        INSTANCE.scroll(w, x, y);
    }

    private void scroll(long w, double x, double y) {
        InputDispatcher.scrollCallback.invoke(w, x, y);
    }

    public static void resetStateFlagStatic() {
        INSTANCE.resetStateFlag();
    }

    private void resetStateFlag() {
        state.getWidthState().resetFlag(0x0E4E7EA0);
    }

    public static void pauseCheckStatic() {
        INSTANCE.pauseCheck();
    }

    /**
     * Opens PauseScreen only while a layer exists and active is set, and only when field_1755 is
     * null. Otherwise it closes the screen, but only if the current one is a PauseScreen, so other
     * screens are left alone. Each change plays the matching open or close sound at volume 1.0 and
     * pitch 2.0.
     */
    private void pauseCheck() {
        UiLayer layer = state.getLayer();
        if (layer != null && active) {
            // show the pause overlay only when no other screen is open
            if (net.minecraft.class_310.method_1551().field_1755 == null) {
                net.minecraft.class_310.method_1551().method_1507(new PauseScreen());
                net.minecraft.class_310.method_1551().method_1483().method_4873(net.minecraft.class_1109.method_4757(
                        TopkaUIForgeBridge.openSound, 1.0f, 2.0f));
            }
        } else {
            if (net.minecraft.class_310.method_1551().field_1755 instanceof PauseScreen) {
                net.minecraft.class_310.method_1551().method_1507(null);
                net.minecraft.class_310.method_1551().method_1483().method_4873(net.minecraft.class_1109.method_4757(
                        TopkaUIForgeBridge.closeSound, 1.0f, 2.0f));
            }
        }
    }

    private void runFrame() {
        // The stack frame is popped when the try block ends, so the two int buffers live only long
        // enough to read the size.
        try (MemoryStack stack = MemoryStack.stackPush()) {
            IntBuffer wb = stack.mallocInt(1);
            IntBuffer hb = stack.mallocInt(1);
            GLFW.glfwGetWindowSize(window, wb, hb);
            width = wb.get(0);
            height = hb.get(0);
        }

        try {
            // Only the first character of the processed key name is used below, as a key code.
            String title = TopkaUIForgeBridge.menuKey.method_1428()
                    .replace((String) StringTable.mudilla(new byte[]{3, -127, -64, -32, 112, -72, 92, -82, 87, 43, 21, 10, 5,
                        2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 13),
                        (String) StringTable.mudilla(new byte[]{119, -69, 93, -82, 87, 43, 21, -118, 69, 34, 17, 8, 4, 2, 1, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0))
                    .toUpperCase()
                    .replace((String) StringTable.mudilla(new byte[]{20, 10, -123, 66, 33, 16, -120, -60, -30, 113, 56, 28,
                        14, 7, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1),
                        (String) StringTable.mudilla(new byte[]{-119, -60, -30, -15, 120, -68, 94, -81, 87, 43, 21, 10, 5, 2, 1,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 1));

            // An empty name makes charAt throw; the catch below swallows it, and toggling is
            // skipped for that frame.
            int keyCode = title.charAt(0);
            if (keyCode > 0 && CallbackRegistry.isKeyDown(keyCode, 0xEF5652B7)) {
                // Re-armed to 200 on every frame the key is held. After release it drops by one
                // per frame, so drawing continues for 200 more frames, e.g. from 200 down to 0.
                ScreenHolder.fadeTicks = 200;
                // Opens only when moving from inactive to active with no screen in field_1755. If
                // a layer's animation returns a value above zero, the root is not set again.
                if (net.minecraft.class_310.method_1551().field_1755 == null && !active) {
                    active = true;
                    UiLayer layer = state.getLayer();
                    boolean shouldOpen = true;
                    if (layer != null) {
                        float targetAlpha = layer.getAnimation(0xEF5652B7).animate(1.0f, 0xEF5652B7);
                        if (targetAlpha > 0.0f) shouldOpen = false;
                    }
                    if (shouldOpen) {
                        state.setRoot(root);
                    }
                }
            } else {
                // The release branch always clears the root once when active drops, whatever the
                // animation value.
                if (active) {
                    active = false;
                    UiLayer layer = state.getLayer();
                    boolean close = true;
                    if (layer != null) {
                        float targetAlpha = layer.getAnimation(0xEF5652B7).animate(1.0f, 0xEF5652B7);
                        if (targetAlpha > 0.0f) close = false;
                    }
                    state.setRoot(null);
                }
            }
        } catch (Throwable t) { t.printStackTrace(); }

        // Skips all drawing for a zero-sized window, or when there is neither a layer nor a
        // running fade.
        if (width != 0 && height != 0 && (state.getLayer() != null || ScreenHolder.fadeTicks > 0)) {
            // Saves the 2D texture bindings of units 1 and 0, the framebuffer and the current
            // program, so that the restore steps below can put them back.
            RenderOps.activeTexture(GL13.GL_TEXTURE1);
            int unit1Texture = RenderOps.getInteger(GL11.GL_TEXTURE_BINDING_2D);
            RenderOps.activeTexture(GL13.GL_TEXTURE0);
            int unit0Texture = RenderOps.getInteger(GL11.GL_TEXTURE_BINDING_2D);
            int fb;
            ColorState.currentTarget = fb = RenderConfig.getFramebuffer(0xEF5652B7);
            int program = RenderOps.getInteger(GL20.GL_CURRENT_PROGRAM);

            FrameBuffer.begin(0xEF5652B7);
            RenderOps.matrixMode(GL11.GL_PROJECTION);
            RenderOps.loadIdentity();
            // Top-left origin with y pointing down, in window pixels, and a deep z range so
            // layered UI is not clipped.
            RenderOps.ortho(0.0d, getWidth(), getHeight(), 0.0d, -9999.0d, 9999.0d);
            RenderOps.matrixMode(GL11.GL_MODELVIEW);
            RenderOps.loadIdentity();

            com.mojang.blaze3d.systems.RenderSystem.enableBlend();
            com.mojang.blaze3d.systems.RenderSystem.blendFunc(net.minecraft.class_4493.class_4535.field_22541, net.minecraft.class_4493.class_4534.field_22523);
            com.mojang.blaze3d.systems.RenderSystem.disableCull();
            com.mojang.blaze3d.systems.RenderSystem.enableAlphaTest();
            com.mojang.blaze3d.systems.RenderSystem.alphaFunc(GL11.GL_NOTEQUAL, 0.0f);

            RenderOps.enable(GL11.GL_TEXTURE_2D);
            com.mojang.blaze3d.systems.RenderSystem.depthFunc(GL11.GL_LEQUAL);

            // The width state is prepared before update so the layout pass uses the current
            // frame's data.
            state.getWidthState().prepare(0xEF5652B7);
            state.update(getWidth(), getHeight());

            net.minecraft.class_4493.method_22042(RenderConfig.target, fb);
            net.minecraft.class_4493.method_22042(RenderConfig.target, fb);

            com.mojang.blaze3d.systems.RenderSystem.blendFunc(net.minecraft.class_4493.class_4535.field_22541, net.minecraft.class_4493.class_4534.field_22523);

            // Bindings are restored in the reverse unit order, so texture unit 0 ends up active,
            // as it was after the save.
            RenderOps.activeTexture(GL13.GL_TEXTURE1);
            RenderOps.bindTexture(GL11.GL_TEXTURE_2D, unit1Texture);

            RenderOps.activeTexture(GL13.GL_TEXTURE0);
            RenderOps.bindTexture(GL11.GL_TEXTURE_2D, unit0Texture);

            RenderOps.useProgram(program);
            FrameBuffer.end(0xEF5652B7);
        }

        // Counts down only while above zero, so it stops at 0 and never goes negative.
        if (ScreenHolder.fadeTicks > 0) ScreenHolder.fadeTicks -= 1;
        // Both registries tick on every frame, even when nothing was drawn.
        CallbackRegistry.tick(0xEF5652B7);
        InputDispatcher.tick(0xEF5652B7);
    }
}
