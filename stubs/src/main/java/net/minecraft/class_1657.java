// Stand-in for Minecraft's PlayerEntity (net.minecraft.class_1657): the player's screen handlers; the main hand is hotbar slot 36.
package net.minecraft;


public abstract class class_1657 extends class_1309 {
    public final class_1723 field_7498 = new class_1723();
    public class_1703 field_7512 = field_7498;

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return field_7498.field_7761.get(36).method_7677();
    }
}
