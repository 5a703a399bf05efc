// Stand-in for Minecraft's RenderSystem: GL state calls the project makes; each only sets a flag or value kept here, nothing is drawn.
package com.mojang.blaze3d.systems;

import net.minecraft.class_4493;

public final class RenderSystem {
    public static boolean blend;
    public static boolean alphaTest;
    public static boolean texture = true;
    public static boolean cull = true;
    public static boolean rescaleNormal;
    public static boolean scissor;
    public static int[] scissorBox = new int[4];
    public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    public static int blendSrc = 0x302;
    public static int blendDst = 0x303;
    public static int alphaFunc = 0x204;
    public static float alphaRef = 0.1F;
    public static int depthFunc = 0x203;

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        blendSrc = 0x302;
        blendDst = 0x303;
    }

    public static void blendFunc(class_4493.class_4535 src, class_4493.class_4534 dst) {
        blendSrc = src.field_22545;
        blendDst = dst.field_22527;
    }

    public static void enableAlphaTest() {
        alphaTest = true;
    }

    public static void disableAlphaTest() {
        alphaTest = false;
    }

    public static void alphaFunc(int func, float ref) {
        alphaFunc = func;
        alphaRef = ref;
    }

    public static void defaultAlphaFunc() {
        alphaFunc(0x204, 0.1F);
    }

    public static void depthFunc(int func) {
        depthFunc = func;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void enableRescaleNormal() {
        rescaleNormal = true;
    }

    public static void disableRescaleNormal() {
        rescaleNormal = false;
    }

    public static void enableTexture() {
        texture = true;
    }

    public static void disableTexture() {
        texture = false;
    }

    public static void color4f(float r, float g, float b, float a) {
        color = new float[]{r, g, b, a};
    }

    public static void enableScissor(int x, int y, int width, int height) {
        scissor = true;
        scissorBox = new int[]{x, y, width, height};
    }

    public static void disableScissor() {
        scissor = false;
    }
}
