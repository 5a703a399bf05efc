// Stand-in for Minecraft's PositionedSoundInstance (net.minecraft.class_1109): a GUI sound; only its sound is kept.
package net.minecraft;


public class class_1109 implements class_1113 {
    public final class_3414 sound;

    private class_1109(class_3414 sound) {
        this.sound = sound;
    }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound);
    }
}
