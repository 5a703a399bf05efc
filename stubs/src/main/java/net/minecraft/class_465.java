// Stand-in for Minecraft's HandledScreen (net.minecraft.class_465): a screen over a screen handler that calls drawSlot (mixin target; draws nothing itself) for each slot; the inventory key closes it.
package net.minecraft;


public class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /**
     * Only visits the slots, while Minecraft also draws the background, tooltip and cursor stack.
     */
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        matrices.method_22903();
        matrices.method_22904(this.field_2776, this.field_2800, 0.0D);
        for (class_1735 slot : this.field_2797.field_7761) this.drawSlot(matrices, slot);
        matrices.method_22909();
    }

    /**
     * Empty here, while Minecraft draws the slot's item stack.
     */
    private void drawSlot(class_4587 matrices, class_1735 slot) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) return true;
        if (this.field_22787.inventoryKey.matches(keyCode)) {
            this.method_25419();
            return true;
        }
        return false;
    }
}
