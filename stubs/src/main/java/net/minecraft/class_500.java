// Stand-in for Minecraft's MultiplayerScreen (net.minecraft.class_500): a screen type (mixin target).
package net.minecraft;


public class class_500 extends class_437 {
    public class_500(class_437 parent) {
        super(class_2561.method_30163("Play Multiplayer"));
    }
}
