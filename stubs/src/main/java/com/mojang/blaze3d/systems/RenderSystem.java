// Stand-in for Minecraft's RenderSystem: GL state calls the project makes; each is a no-op, nothing is drawn.
package com.mojang.blaze3d.systems;

import net.minecraft.class_4493;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void blendFunc(class_4493.class_4535 src, class_4493.class_4534 dst) {
    }

    public static void enableAlphaTest() {
    }

    public static void disableAlphaTest() {
    }

    public static void alphaFunc(int func, float ref) {
    }

    public static void defaultAlphaFunc() {
    }

    public static void depthFunc(int func) {
    }

    public static void disableCull() {
    }

    public static void enableRescaleNormal() {
    }

    public static void disableRescaleNormal() {
    }

    public static void enableTexture() {
    }

    public static void disableTexture() {
    }

    public static void color4f(float r, float g, float b, float a) {
    }

    /**
     * Minecraft's RenderSystem clips later drawing to this rectangle. In this stub it does
     * nothing.
     */
    public static void enableScissor(int x, int y, int width, int height) {
    }

    public static void disableScissor() {
    }
}
