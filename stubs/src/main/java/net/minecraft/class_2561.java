// Stand-in for Minecraft's Text (net.minecraft.class_2561): a literal text.
package net.minecraft;


public interface class_2561 {
    String getString();

    static class_2561 method_30163(String text) {
        return new class_2585(text);
    }
}
