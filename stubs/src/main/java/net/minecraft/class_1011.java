// Stand-in for Minecraft's NativeImage (net.minecraft.class_1011): pixels held in native memory at pointer.
package net.minecraft;


import org.lwjgl.system.MemoryUtil;

public class class_1011 implements AutoCloseable {
    private long pointer;

    public class_1011(int width, int height, boolean useStb) {
        this.pointer = MemoryUtil.nmemCalloc(1, (long) width * height * 4);
    }

    @Override
    public void close() {
        MemoryUtil.nmemFree(pointer);
        pointer = 0L;
    }
}
