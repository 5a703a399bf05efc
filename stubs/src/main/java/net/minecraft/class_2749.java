// Stand-in for Minecraft's HealthUpdateS2CPacket (net.minecraft.class_2749): the player's health.
package net.minecraft;


public class class_2749 {
    private final float health;

    public class_2749(float health) {
        this.health = health;
    }

    public float method_11833() {
        return health;
    }
}
