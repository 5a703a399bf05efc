/*
 * Draws the list-style cooldown panel: a titled rounded box placed relative to the screen center,
 * with one row per tracked item. Each render first runs updateAnim, which eases the panel open or
 * shut, lets rows fade only once it is fully open, and recomputes the eased size used for layout;
 * tick() drops rows that have finished.
 */
package me.dallalia.itemcooldown.hud;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.Anim;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.render.font.FontRenderers;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.api.Animation;
import me.dallalia.itemcooldown.setting.Settings;
import me.dallalia.itemcooldown.util.WidgetAnim;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_4587;

public class CooldownItemsList implements Animation {

    /**
     * Keyed by item, so adding an item already present replaces its slot with a new one;
     * LinkedHashMap keeps insertion order, which is the row order.
     */
    private final Map<AbstractItemCooldown, CooldownSlot> slots = new LinkedHashMap<>();

    /**
     * x and y are offsets from the screen center; width and height are target sizes, and animWidth
     * and animHeight ease toward them each frame and are what layout and clamping use.
     */
    private float x, y, width, height, animWidth, animHeight;
    private final EaseAnim anim = new EaseAnim(7);

    public CooldownItemsList(Settings settings) {
        this.x = settings.cooldownListPos.getValue().x;
        this.y = settings.cooldownListPos.getValue().y;
    }

    public void addSlot(AbstractItemCooldown item) {
        slots.put(item, new CooldownSlot(item));
    }

    public void clear() {
        slots.clear();
    }

    public void tick() {
        // A slot is removed only when its item's cooldown has gone below zero and its fade has
        // fully reached 0, so ended cooldowns still animate out before disappearing.
        slots.values().removeIf(slot -> {
            AbstractItemCooldown itemCooldown = slot.item;

            return itemCooldown.getCooldown() < 0 && slot.anim.getAnimationd() == 0.0;
        });
    }

    public void render(class_4587 matrixStack, boolean isHud) {
        updateAnim(isHud);

        final float animProgress = (float) anim.getAnimationd();

        class_1041 window = class_310.method_1551().method_22683();
        float sWidth = window.method_4486();
        float sHeight = window.method_4502();

        // По центру экрана
        float centerX = sWidth / 2f;
        float centerY = sHeight / 2f;

        // Ограничиваем смещение
        float maxX = sWidth - animWidth;
        float maxY = sHeight - animHeight;
        // Example: a 400-wide screen, animWidth 100 and x 250 give centerX + x = 450, clamped to
        // maxX 300; a negative result is clamped to 0.
        float renderX = Math.max(0, Math.min(centerX + x, maxX));
        float renderY = Math.max(0, Math.min(centerY + y, maxY));

        WidgetAnim arcAnim = WidgetAnim.getAnim(
                renderX, renderY,
                animWidth, animHeight,
                6f, animProgress
        );

        WidgetAnim backAnim = WidgetAnim.getAnim(
                renderX + 1f, renderY + 1f,
                animWidth - 2f, animHeight - 2f,
                5f, animProgress
        );

        RenderHelper.drawArcAndBackground(matrixStack, arcAnim, backAnim, animProgress, true);
        RenderHelper.drawAnimatedText(matrixStack, "TopkaCooldown",
                renderX + 5f, renderY + 8f,
                animProgress, 1f, Color.WHITE);

        // Rows start 20 px below the panel top and are 17 px apart; hidden items are skipped
        // without taking space, matching the height computed in updateSize.
        float offsetY = renderY + 20;
        for (CooldownSlot slot : slots.values()) {
            if (!slot.getItem().isVisible()) continue;

            slot.updatePos(renderX, offsetY, animWidth);
            slot.render(matrixStack);
            offsetY += 17;
        }
    }

    @Override
    public void updateAnim(boolean isHud) {
        // In the HUD the panel stays open only while some visible item is cooling down or some row
        // is still fading out; outside the HUD it is always open.
        boolean hasVisibleSlots = slots.values().stream().anyMatch(slot -> slot.getItem().isVisibleAndCooldown());
        boolean hasAnimatingSlots = slots.values().stream().anyMatch(slot -> slot.anim.getAnimationd() > 0.0);
        boolean update = !isHud || hasVisibleSlots || hasAnimatingSlots;

        anim.update(update);
        // Rows are told to show only when the panel is fully open, so they fade in after it and
        // start fading out as soon as it begins to close.
        boolean slotUpdate = anim.getAnimationd() == 1.0;

        for (CooldownSlot slot : slots.values()) {
            slot.updateAnim(slotUpdate);
        }

        updateSize();
    }

    @Override
    public void updateAnim() {
    }

    @Override
    public void resetAnim() {
        anim.reset();

        for (CooldownSlot slot : slots.values()) {
            slot.resetAnim();
        }
    }

    public void updateSize() {
        // Height is a 23 px header plus 17 px per visible slot, e.g. three visible slots give 23 +
        // 51 = 74; visibility here ignores cooldown, so a visible idle item still reserves a row.
        this.height = slots.isEmpty() ? 23f
                : 23 + (int) slots.values().stream()
                .filter(slot -> slot.getItem().isVisible())
                .count() * 17;

        // Width is the widest item's list width over all slots, hidden ones included, but never
        // under 100.
        float maxWidth = slots.values().stream()
                .map(slot -> slot.getItem().getListWidth())
                .max(Float::compare)
                .orElse(100f);

        this.width = Math.max(100f, maxWidth);

        this.animHeight = Anim.fast(animHeight, height, 40f);
        this.animWidth = Anim.fast(animWidth, width, 40f);
    }

    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setWidth(float width) { this.width = width; }
    public void setHeight(float height) { this.height = height; }
    public void setAnimWidth(float animWidth) { this.animWidth = animWidth; }
    public void setAnimHeight(float animHeight) { this.animHeight = animHeight; }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getAnimWidth() { return animWidth; }
    public float getAnimHeight() { return animHeight; }

    public static class CooldownSlot implements Animation {

        private final AbstractItemCooldown item;
        private final EaseAnim anim = new EaseAnim(7);

        private float x, y, width;

        public CooldownSlot(AbstractItemCooldown item) {
            this.item = item;
        }

        public void updatePos(float x, float y, float width) {
            this.x = x;
            this.y = y;
            this.width = width;
        }

        public void render(class_4587 matrixStack) {
            final float animProgress = (float) anim.getAnimationd();

            WidgetAnim borderAnim = WidgetAnim.getAnim(
                    x + 19, y + 2,
                    1, 12f,
                    1f, animProgress
            );

            // The cooldown is divided by 20 with integer division, so 59 shows 2 and values from
            // -19 to 19 show 0.
            String cooldown = Integer.toString(this.item.getCooldown() / 20);

            final float cooldownWidth = FontRenderers.mainFont.getWidth(cooldown);

            // timerX is the text's center, placed so its right edge sits 5.8 px inside the slot's
            // right edge; the grey backing extends 2 px past the text on each side.
            final float timerX = x + width - (cooldownWidth / 2) - 5.8f;

            final WidgetAnim timerBack = WidgetAnim.getAnim(
                    timerX - (cooldownWidth / 2) - 2f, y + 3f,
                    cooldownWidth + 4, FontRenderers.mainFont.getFontHeight(),
                    3f, animProgress
            );

            RenderHelper.drawRoundedRect(matrixStack, timerBack.x, timerBack.y, timerBack.width, timerBack.height, timerBack.radius, ColorHelper.injectAlpha(Color.GRAY, 90f));
            RenderHelper.drawCenteredAnimatedText(matrixStack, cooldown, timerX, y + 4,
                    animProgress, item.getTimerColor(), 0.9f);

            RenderHelper.drawRoundedRect(matrixStack, borderAnim.x, borderAnim.y, borderAnim.width, borderAnim.height, borderAnim.radius, Color.GRAY);
            RenderHelper.drawAnimatedItem(matrixStack, item.getItemStack(), x + 2, y, animProgress, 0.8f);

            RenderHelper.drawAnimatedText(matrixStack, item.getCustomName(), x + 22, y + 5.5f,
                    animProgress, 0.92f, Color.WHITE);
        }

        @Override
        public void updateAnim(boolean active) {
            // A row shows only while the parent passes true and its item is visible and on
            // cooldown.
            anim.update(active && item.isVisibleAndCooldown());
        }

        @Override
        public void updateAnim() { }

        @Override
        public void resetAnim() {
            anim.reset();
        }

        public AbstractItemCooldown getItem() {
            return item;
        }
    }
}
