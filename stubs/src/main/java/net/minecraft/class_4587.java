// Stand-in for Minecraft's MatrixStack (net.minecraft.class_4587): a stack of model matrices with push/pop/translate/scale.
package net.minecraft;


import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        class_1159 model = new class_1159();
        model.method_22668();
        stack.add(new class_4665(model));
    }

    public void method_22904(double x, double y, double z) {
        stack.getLast().model.method_22672(class_1159.method_24021((float) x, (float) y, (float) z));
    }

    public void method_22905(float x, float y, float z) {
        stack.getLast().model.method_22672(class_1159.method_24019(x, y, z));
    }

    public void method_22903() {
        stack.addLast(new class_4665(new class_1159(stack.getLast().model)));
    }

    public void method_22909() {
        stack.removeLast();
    }

    public class_4665 method_23760() {
        return stack.getLast();
    }

    /**
     * Holds only the model matrix, while Minecraft's entry also carries a normal matrix.
     */
    public static final class class_4665 {
        private final class_1159 model;

        class_4665(class_1159 model) {
            this.model = model;
        }

        public class_1159 method_23761() {
            return model;
        }
    }
}
