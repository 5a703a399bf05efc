// Stand-in for Minecraft's Screen (net.minecraft.class_437): size, children; Esc closes it.
package net.minecraft;


import java.util.ArrayList;
import java.util.List;

public class class_437 extends class_362 implements class_4068 {
    protected final List<class_364> children = new ArrayList<>();
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
    }

    @Override
    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        this.method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public void method_25432() {
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    }

    /**
     * Always the texture background here, while Minecraft draws a gradient while a world is
     * loaded.
     */
    public void method_25420(class_4587 matrices) {
        this.method_25434(0);
    }

    public void method_25434(int vOffset) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Esc always closes here, without Minecraft's shouldCloseOnEsc check.
        if (keyCode == 256) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }
}
