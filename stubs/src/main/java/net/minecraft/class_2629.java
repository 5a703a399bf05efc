// Stand-in for Minecraft's BossBarS2CPacket (net.minecraft.class_2629): add, rename or remove a boss bar.
package net.minecraft;


import java.util.UUID;

public class class_2629 {
    private final class_2630 type;
    private final UUID uuid;
    private final class_2561 name;

    public class_2629(class_2630 type, UUID uuid, class_2561 name) {
        this.type = type;
        this.uuid = uuid;
        this.name = name;
    }

    public class_2630 method_11324() {
        return type;
    }

    public UUID method_11322() {
        return uuid;
    }

    public class_2561 method_11328() {
        return name;
    }

    /**
     * Minecraft's enum also has percent, style and property updates.
     */
    public enum class_2630 {
        field_12078,
        field_12082,
        field_12084
    }
}
