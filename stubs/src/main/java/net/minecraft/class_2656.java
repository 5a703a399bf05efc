// Stand-in for Minecraft's CooldownUpdateS2CPacket (net.minecraft.class_2656): an item and its cooldown in ticks.
package net.minecraft;


public class class_2656 {
    private final class_1792 item;
    private final int cooldown;

    public class_2656(class_1792 item, int cooldown) {
        this.item = item;
        this.cooldown = cooldown;
    }

    public class_1792 method_11453() {
        return item;
    }

    public int method_11454() {
        return cooldown;
    }
}
