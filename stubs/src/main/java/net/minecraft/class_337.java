// Stand-in for Minecraft's BossBarHud (net.minecraft.class_337): the boss bars shown, by uuid; mixin targets handlePacket and clear.
package net.minecraft;


import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_337 {
    public final Map<UUID, class_2561> bossBars = new LinkedHashMap<>();

    public void handlePacket(class_2629 packet) {
        switch (packet.method_11324()) {
            case field_12078, field_12084 -> bossBars.put(packet.method_11322(), packet.method_11328());
            case field_12082 -> bossBars.remove(packet.method_11322());
        }
    }

    public void clear() {
        bossBars.clear();
    }
}
