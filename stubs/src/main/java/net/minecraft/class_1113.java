// Stand-in for Minecraft's SoundInstance (net.minecraft.class_1113): a sound to play.
package net.minecraft;


public interface class_1113 {
}
