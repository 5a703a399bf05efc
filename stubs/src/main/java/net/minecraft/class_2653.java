// Stand-in for Minecraft's ScreenHandlerSlotUpdateS2CPacket (net.minecraft.class_2653): a stack for one slot of a screen handler.
package net.minecraft;


public class class_2653 {
    private final int syncId;
    private final int slot;
    private final class_1799 stack;

    public class_2653(int syncId, int slot, class_1799 stack) {
        this.syncId = syncId;
        this.slot = slot;
        this.stack = stack;
    }

    public int method_11452() {
        return syncId;
    }

    public int method_11450() {
        return slot;
    }

    public class_1799 method_11449() {
        return stack;
    }
}
