// Stand-in for Minecraft's DrawableHelper (net.minecraft.class_332): fill records each filled rectangle (after the matrix translation) in fills, cleared when a frame starts, for tests to read.
package net.minecraft;


import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public static final List<int[]> fills = new ArrayList<>();

    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        class_1159 m = matrices.method_23760().method_23761();
        int dx = (int) m.get(0, 3);
        int dy = (int) m.get(1, 3);
        fills.add(new int[]{x1 + dx, y1 + dy, x2 + dx, y2 + dy, color});
    }
}
