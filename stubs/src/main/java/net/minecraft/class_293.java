// Stand-in for Minecraft's VertexFormat (net.minecraft.class_293): a type only.
package net.minecraft;


public class class_293 {
}
