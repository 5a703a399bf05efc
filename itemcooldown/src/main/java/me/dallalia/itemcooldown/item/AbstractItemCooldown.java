/*
 * Base for a tracked item: holds its saved settings, a running tick counter and a fade animation.
 * Settings come from a builder or from Gson through the no-argument constructor. Each game tick
 * calls tick(), use events call setCooldown or resetCooldown, and every frame calls render, which
 * fades the 32 by 34 widget in or out. canStart and getTimerColor consult the shared fight-mode
 * flag at the moment they are called.
 */
package me.dallalia.itemcooldown.item;

import com.google.gson.annotations.Expose;

import java.awt.Color;

import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.render.font.FontRenderers;
import me.dallalia.itemcooldown.util.WidgetAnim;

import net.minecraft.class_1041;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;

/**
 * One tracked item. The cooldown counts ticks down and rests at -1 when none runs; positions are
 * offsets from the screen centre of a 32 by 34 icon.
 */
public abstract class AbstractItemCooldown {
    @Expose
    protected class_1799 itemStack;
    @Expose
    protected String customName;
    @Expose
    protected int maxCooldown;
    @Expose
    protected float x;
    @Expose
    protected float y;
    @Expose
    protected boolean visible = true;
    @Expose
    protected boolean setWhenNoFightMode;
    @Expose
    protected boolean canUseWhenNoFightMode;
    @Expose
    protected boolean resetWhenNoFightMode;
    @Expose
    protected boolean resetWhenLeftTheServer;

    /**
     * Counts down to 0 and then rests at -1; only values above 0 count as a running cooldown for
     * display.
     */
    protected int cooldown = -1;
    private final EaseAnim anim = new EaseAnim(7);

    /**
     * Leaves every field at its initialiser: visible true, cooldown -1, numbers zero, references
     * null.
     */
    protected AbstractItemCooldown() {
    }

    /**
     * visible is not taken from the builder and stays true; the builder's nbt is not read here.
     */
    protected AbstractItemCooldown(AbstractItemBuilder<?, ?> builder) {
        this.itemStack = builder.item.method_7854();
        this.customName = builder.customName;
        this.maxCooldown = builder.maxCooldown;
        this.x = builder.x;
        this.y = builder.y;
        this.setWhenNoFightMode = builder.setWhenNoFightMode;
        this.canUseWhenNoFightMode = builder.canUseWhenNoFightMode;
        this.resetWhenNoFightMode = builder.resetWhenNoFightMode;
        this.resetWhenLeftTheServer = builder.resetWhenLeftTheServer;
    }

    private static boolean isPvp() {
        return ItemCooldown.getInstance().pvpManager.isPvp();
    }

    /**
     * Outside fight mode a cooldown starts only for items marked setWhenNoFightMode.
     */
    protected boolean canStart() {
        return setWhenNoFightMode || isPvp();
    }

    /**
     * The request is dropped, not deferred, when canStart() is false.
     */
    public void setCooldown(int ticks) {
        if (canStart()) {
            this.cooldown = ticks;
        }
    }

    /**
     * setCooldown(3) reads 3, 2, 1, 0, then -1 after four ticks, after which it stays at -1.
     */
    public void tick() {
        if (cooldown >= 0) {
            cooldown--;
        }
    }

    public void resetCooldown() {
        this.cooldown = -1;
    }

    public int getCooldown() {
        return cooldown;
    }

    /**
     * Turns false once the counter reaches 0, one tick before it comes to rest at -1.
     */
    public boolean isVisibleAndCooldown() {
        return visible && cooldown > 0;
    }

    /**
     * Green while the item may be used anyway, i.e. outside fight mode for items marked
     * canUseWhenNoFightMode.
     */
    public Color getTimerColor() {
        return canUseWhenNoFightMode && !isPvp() ? Color.GREEN : Color.WHITE;
    }

    /**
     * The width of this item's row in the list: icon and divider, name, timer badge and margins.
     */
    public float getListWidth() {
        float nameWidth = FontRenderers.mainFont.getWidth(customName) * 0.92f;
        // Integer division gives whole seconds: 45 ticks shows "2", and the resting -1 shows "0".
        float timerWidth = FontRenderers.mainFont.getWidth(Integer.toString(cooldown / 20)) + 4;
        // 22 covers the icon and divider, 6 the gap after the name, 5.8 the right margin.
        return 22 + nameWidth + 6 + timerWidth + 5.8f;
    }

    public void render(class_4587 matrixStack, boolean isHud) {
        // On the HUD the widget shows only while a cooldown runs; elsewhere it follows the visible
        // flag.
        anim.update(isHud ? isVisibleAndCooldown() : visible);

        final float animProgress = (float) anim.getAnimationd();
        if (animProgress == 0.0) {
            return;
        }

        class_1041 window = class_310.method_1551().method_22683();
        // The centre offset is clamped so the widget stays fully on screen: window width 320 and x
        // 200 give 360, which becomes 288.
        float renderX = Math.max(0, Math.min(window.method_4486() / 2f + x, window.method_4486() - 32));
        float renderY = Math.max(0, Math.min(window.method_4502() / 2f + y, window.method_4502() - 34));

        WidgetAnim arcAnim = WidgetAnim.getAnim(renderX, renderY, 32, 34, 6f, animProgress);
        // The background sits 1 pixel inside the arc on every side, with a smaller corner radius.
        WidgetAnim backAnim = WidgetAnim.getAnim(renderX + 1f, renderY + 1f, 30, 32, 5f, animProgress);

        RenderHelper.drawArcAndBackground(matrixStack, arcAnim, backAnim, animProgress, true);
        RenderHelper.drawAnimatedItem(matrixStack, itemStack, renderX + 8, renderY + 3, animProgress, 1f);

        // With no running cooldown the full length is shown instead, so 300 max ticks display
        // "15".
        String timer = Integer.toString((cooldown > 0 ? cooldown : maxCooldown) / 20);
        RenderHelper.drawCenteredAnimatedText(matrixStack, timer, renderX + 16, renderY + 26, animProgress, getTimerColor(), 0.9f);
    }

    public void resetAnim() {
        anim.reset();
    }

    public class_1799 getItemStack() {
        return itemStack;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public int getMaxCooldown() {
        return maxCooldown;
    }

    /**
     * Takes ticks, unlike the builder's setMaxCooldown, which takes seconds.
     */
    public void setMaxCooldown(int maxCooldown) {
        this.maxCooldown = maxCooldown;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSetWhenNoFightMode() {
        return setWhenNoFightMode;
    }

    public void setSetWhenNoFightMode(boolean setWhenNoFightMode) {
        this.setWhenNoFightMode = setWhenNoFightMode;
    }

    public boolean isCanUseWhenNoFightMode() {
        return canUseWhenNoFightMode;
    }

    public void setCanUseWhenNoFightMode(boolean canUseWhenNoFightMode) {
        this.canUseWhenNoFightMode = canUseWhenNoFightMode;
    }

    public boolean isResetWhenNoFightMode() {
        return resetWhenNoFightMode;
    }

    public void setResetWhenNoFightMode(boolean resetWhenNoFightMode) {
        this.resetWhenNoFightMode = resetWhenNoFightMode;
    }

    public boolean isResetWhenLeftTheServer() {
        return resetWhenLeftTheServer;
    }

    public void setResetWhenLeftTheServer(boolean resetWhenLeftTheServer) {
        this.resetWhenLeftTheServer = resetWhenLeftTheServer;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Options left unset keep the defaults below. The max cooldown is given in seconds.
     */
    @SuppressWarnings("unchecked")
    public static abstract class AbstractItemBuilder<T extends AbstractItemCooldown, B extends AbstractItemBuilder<T, B>> {
        protected final class_1792 item;
        /**
         * Kept for subclasses, which parse it themselves.
         */
        protected String nbt;
        protected String customName;
        protected int maxCooldown;
        protected float x;
        protected float y;
        protected boolean setWhenNoFightMode = true;
        protected boolean canUseWhenNoFightMode = false;
        protected boolean resetWhenNoFightMode = false;
        protected boolean resetWhenLeftTheServer = true;

        protected AbstractItemBuilder(class_1792 item) {
            this.item = item;
        }

        /**
         * The cast to B holds because each concrete builder names itself as B, as
         * VanillaItemCooldown.Builder does.
         */
        public B setNbt(String nbt) {
            this.nbt = nbt;
            return (B) this;
        }

        public B setCustomName(String customName) {
            this.customName = customName;
            return (B) this;
        }

        public B setMaxCooldown(int seconds) {
            // Stored in ticks at 20 per second: 15 seconds becomes 300.
            this.maxCooldown = seconds * 20;
            return (B) this;
        }

        public B setPos(float x, float y) {
            this.x = x;
            this.y = y;
            return (B) this;
        }

        public B setWhenNoFightMode(boolean setWhenNoFightMode) {
            this.setWhenNoFightMode = setWhenNoFightMode;
            return (B) this;
        }

        public B canUseWhenNoFightMode(boolean canUseWhenNoFightMode) {
            this.canUseWhenNoFightMode = canUseWhenNoFightMode;
            return (B) this;
        }

        public B resetWhenNoFightMode(boolean resetWhenNoFightMode) {
            this.resetWhenNoFightMode = resetWhenNoFightMode;
            return (B) this;
        }

        public B resetWhenLeftTheServer(boolean resetWhenLeftTheServer) {
            this.resetWhenLeftTheServer = resetWhenLeftTheServer;
            return (B) this;
        }

        public abstract T build();
    }
}
