// Stand-in for Minecraft's InGameHud (net.minecraft.class_329): the boss-bar HUD; render hands the HUD to HudRenderCallback.
package net.minecraft;


import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_337 bossBarHud = new class_337();

    public void method_1753(class_4587 matrices, float tickDelta) {
        HudRenderCallback.EVENT.invoker().onHudRender(matrices, tickDelta);
    }

    public class_337 method_1740() {
        return bossBarHud;
    }
}
