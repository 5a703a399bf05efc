// Stand-in for Minecraft's LivingEntity (net.minecraft.class_1309): health and the stack in a hand.
package net.minecraft;


public abstract class class_1309 {
    private float health = 20.0F;

    public abstract class_1799 method_5998(class_1268 hand);

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }
}
