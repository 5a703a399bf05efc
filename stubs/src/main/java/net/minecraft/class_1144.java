// Stand-in for Minecraft's SoundManager (net.minecraft.class_1144): keeps the sounds played; there is no audio.
package net.minecraft;


import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        played.add(sound);
    }
}
