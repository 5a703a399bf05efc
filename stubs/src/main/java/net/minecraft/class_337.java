// Stand-in for Minecraft's BossBarHud (net.minecraft.class_337): keeps no boss bars; mixin targets handlePacket and clear.
package net.minecraft;


public class class_337 {
    public void handlePacket(class_2629 packet) {
    }

    public void clear() {
    }
}
