// Stand-in for Minecraft's SharedConstants (net.minecraft.class_155): the chat-character check.
package net.minecraft;


public class class_155 {
    public static boolean method_643(char chr) {
        return chr != 167 && chr >= ' ' && chr != 127;
    }
}
