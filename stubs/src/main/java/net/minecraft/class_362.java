// Stand-in for Minecraft's AbstractParentElement (net.minecraft.class_362): passes input to its children, first taker wins.
package net.minecraft;


import java.util.List;

/**
 * Each handler tries every child in order, unlike Minecraft, which routes keys, typed chars and
 * drags to the focused child and scrolls to the hovered one.
 */
public abstract class class_362 extends class_332 implements class_364 {
    public abstract List<? extends class_364> method_25396();

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : method_25396()) if (child.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        for (class_364 child : method_25396()) if (child.method_25406(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        for (class_364 child : method_25396()) if (child.method_25403(mouseX, mouseY, button, deltaX, deltaY)) return true;
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 child : method_25396()) if (child.method_25401(mouseX, mouseY, amount)) return true;
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        for (class_364 child : method_25396()) if (child.method_25404(keyCode, scanCode, modifiers)) return true;
        return false;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        for (class_364 child : method_25396()) if (child.method_25400(chr, modifiers)) return true;
        return false;
    }
}
