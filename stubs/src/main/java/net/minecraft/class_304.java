// Stand-in for Minecraft's KeyBinding (net.minecraft.class_304): a bound key counting its presses; all bindings by key code.
package net.minecraft;


import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();

    private final class_3675.class_307 type;
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    /**
     * Every binding on the key counts the press; Minecraft's lookup map reaches only one binding
     * per key.
     */
    public static void onKey(class_3675.class_307 type, int code, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.type == type && binding.code == code) {
                if (pressed) binding.timesPressed++;
            }
        }
    }

    public boolean matches(int keyCode) {
        return type == class_3675.class_307.field_1668 && code == keyCode;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String method_1428() {
        return (type == class_3675.class_307.field_1671 ? "key.mouse." : "key.keyboard.") + code;
    }
}
