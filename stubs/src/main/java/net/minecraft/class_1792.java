// Stand-in for Minecraft's Item (net.minecraft.class_1792): an item type; its name is its registry id.
package net.minecraft;


public class class_1792 {
    public class_1799 method_7854() {
        return new class_1799(this, 1);
    }

    @Override
    public String toString() {
        return class_2378.field_11142.method_10221(this).method_12832();
    }
}
