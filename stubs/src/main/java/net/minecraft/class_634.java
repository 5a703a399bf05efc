// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.class_634): puts slot packets into the player's screen handlers; mixin targets onCooldownUpdate, onScreenHandlerSlotUpdate, onHealthUpdate (cooldown and health keep nothing).
package net.minecraft;


public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public void onCooldownUpdate(class_2656 packet) {
    }

    public void onScreenHandlerSlotUpdate(class_2653 packet) {
        class_746 player = client.field_1724;
        class_1703 handler = packet.method_11452() == 0 ? player.field_7498 : player.field_7512;
        if (handler.field_7763 == packet.method_11452() && packet.method_11450() >= 0 && packet.method_11450() < handler.field_7761.size())
            handler.field_7761.get(packet.method_11450()).method_7673(packet.method_11449());
    }

    public void onHealthUpdate(class_2749 packet) {
    }
}
