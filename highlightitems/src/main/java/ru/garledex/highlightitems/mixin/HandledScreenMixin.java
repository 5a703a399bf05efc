/*
 * Tints inventory slots that hold tracked items. Injected at the head of the target screen's
 * drawSlot, the hook reads the slot's stack and checks it against the enabled TrackedItem
 * constants. If one matches, it fills the slot's 16x16 area with a packed ARGB color taken from
 * that item's config entry, or from the global alpha and color fields when the entry is absent.
 */
package ru.garledex.highlightitems.mixin;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.garledex.highlightitems.config.HighlightConfig;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @Shadow protected int field_2776;
    @Shadow protected int field_2800;

    @Inject(method = "drawSlot", at = @At("HEAD"))
    private void highlightitems$beforeDrawSlot(class_4587 matrices, class_1735 slot, CallbackInfo ci) {
        class_1799 stack = slot.method_7677();
        if (stack == null || stack.method_7960()) return;

        HighlightConfig.Root cfg = HighlightConfig.get();

        // Проверяем, есть ли такой предмет среди отслеживаемых
        boolean match = false;
        for (HighlightConfig.TrackedItem t : HighlightConfig.TrackedItem.values()) {
            // Items are compared by reference, and only constants whose config entry is enabled
            // count.
            if (cfg.items.get(t).enabled && stack.method_7909() == t.item) { match = true; break; }
        }
        if (!match) return;

        final int drawX = slot.field_7873;
        final int drawY = slot.field_7872;


        var entry = cfg.items.get(getTrackedFor(stack));
        int a = (entry != null) ? entry.a : cfg.alpha;
        int r = (entry != null) ? entry.r : cfg.colorR;
        int g = (entry != null) ? entry.g : cfg.colorG;
        int b = (entry != null) ? entry.b : cfg.colorB;
        // Each channel is masked to 8 bits and shifted into place; a=128, r=255, g=0, b=0 gives
        // 0x80FF0000.
        int color = ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);

        fill(matrices, drawX, drawY, drawX + 16, drawY + 16, color);
    }

    private static void fill(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        class_332.method_25294(matrices, x1, y1, x2, y2, color);
    }

    /**
     * Returns the first constant whose item matches, ignoring the enabled flag, or null when none
     * does.
     */
    private static HighlightConfig.TrackedItem getTrackedFor(class_1799 stack) {
        for (HighlightConfig.TrackedItem t : HighlightConfig.TrackedItem.values()) {
            if (stack.method_7909() == t.item) return t;
        }
        return null;
    }
}
