// Stand-in for Minecraft's LivingEntity (net.minecraft.class_1309): the stack in a hand.
package net.minecraft;


public abstract class class_1309 {
    public abstract class_1799 method_5998(class_1268 hand);
}
