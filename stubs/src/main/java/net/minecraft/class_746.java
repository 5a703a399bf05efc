// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.class_746): the player after joining, with the item cooldowns the server sent.
package net.minecraft;


import java.util.HashMap;
import java.util.Map;

public class class_746 extends class_1657 {
    public final Map<class_1792, Integer> cooldowns = new HashMap<>();
}
