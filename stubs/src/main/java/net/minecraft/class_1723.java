// Stand-in for Minecraft's PlayerScreenHandler (net.minecraft.class_1723): the player inventory's 46 slots at their screen places (0 craft result, 1-4 craft grid, 5-8 armour, 9-35 main, 36-44 hotbar, 45 off hand).
package net.minecraft;


public class class_1723 extends class_1703 {
    public class_1723() {
        super(0);
        method_7621(new class_1735(154, 28));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(8, 8 + i * 18));
        for (int i = 0; i < 27; i++) method_7621(new class_1735(8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(8 + i * 18, 142));
        method_7621(new class_1735(77, 62));
    }
}
