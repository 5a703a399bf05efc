// Stand-in for Minecraft's Items (net.minecraft.class_1802): the items the project names, registered under their ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8693 = register("jack_o_lantern");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_8463 = register("golden_apple");
    public static final class_1792 field_8233 = register("chorus_fruit");
    public static final class_1792 field_8662 = register("prismarine_shard");
    public static final class_1792 field_8882 = register("popped_chorus_fruit");
    public static final class_1792 field_8137 = register("nether_star");
    public static final class_1792 field_8543 = register("snowball");
    public static final class_1792 field_8634 = register("ender_pearl");
    public static final class_1792 field_8814 = register("fire_charge");
    public static final class_1792 field_8574 = register("potion");
    public static final class_1792 field_8287 = register("experience_bottle");
    public static final class_1792 field_22021 = register("netherite_scrap");
    public static final class_1792 field_22022 = register("netherite_sword");
    public static final class_1792 field_8614 = register("phantom_membrane");
    public static final class_1792 field_8479 = register("sugar");
    public static final class_1792 field_8449 = register("ender_eye");
    public static final class_1792 field_8102 = register("bow");
    public static final class_1792 field_8399 = register("crossbow");
    public static final class_1792 field_8547 = register("trident");
    public static final class_1792 field_8469 = register("glass_bottle");

    /**
     * Each entry is a bare item with no settings; Minecraft's Items also gives each one its
     * settings, such as stack size and group.
     */
    private static class_1792 register(String id) {
        return class_2378.method_10230(class_2378.field_11142, id, new class_1792());
    }
}
