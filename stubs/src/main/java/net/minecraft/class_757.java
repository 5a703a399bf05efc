// Stand-in for Minecraft's GameRenderer (net.minecraft.class_757): each frame the world projection (getBasicProjectionMatrix, a mixin target) when a world is loaded, then the HUD and the open screen on a GUI projection.
package net.minecraft;


import org.lwjgl.opengl.GL11;

public class class_757 {
    private final class_310 field_4015;
    private final class_4184 camera = new class_4184();
    private float field_4025 = 192.0F;
    private float field_4005 = 1.0F;
    private float field_3988;
    private float field_4004;
    public class_1159 lastProjection;

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    /**
     * Fixed at 70 and ignores every argument, while Minecraft takes the FOV option and adjusts it
     * for the camera and player.
     */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return 70.0D;
    }

    public class_1159 getBasicProjectionMatrix(class_4184 camera, float tickDelta, boolean changingFov) {
        class_4587 matrices = new class_4587();
        if (field_4005 != 1.0F) {
            matrices.method_22904(field_3988, -field_4004, 0.0D);
            matrices.method_22905(field_4005, field_4005, 1.0F);
        }
        matrices.method_23760().method_23761().method_22672(class_1159.method_4929(method_3196(camera, tickDelta, changingFov),
                (float) field_4015.method_22683().method_4489() / (float) field_4015.method_22683().method_4506(), 0.05F, field_4025 * 4.0F));
        return matrices.method_23760().method_23761();
    }

    /**
     * Renders no world here: when one is loaded, it only computes the projection into
     * lastProjection before drawing the HUD and screen.
     */
    public void method_3192(float tickDelta, long startTime, boolean tick) {
        class_1041 window = field_4015.method_22683();
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (field_4015.field_1687 != null) lastProjection = getBasicProjectionMatrix(camera, tickDelta, true);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, window.method_4486(), window.method_4502(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        class_4587 matrices = new class_4587();
        if (field_4015.field_1724 != null) field_4015.field_1705.method_1753(matrices, tickDelta);
        if (field_4015.field_1755 != null) {
            int mouseX = (int) (field_4015.field_1729.method_1603() * window.method_4486() / window.method_4480());
            int mouseY = (int) (field_4015.field_1729.method_1604() * window.method_4502() / window.method_4507());
            field_4015.field_1755.method_25394(matrices, mouseX, mouseY, tickDelta);
        }
    }
}
