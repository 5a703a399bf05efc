/*
 * A scrollable list of cooldown items, where each row shows the item's icon and name, with edit,
 * delete and show/hide icon buttons on the right. The list draws a white outline faded in by its
 * own animation, lets the base list draw the rows, then draws the darkening overlay. Each
 * ItemEntry builds its three buttons in init, places them in updatePos, and forwards clicks and
 * hit tests to them. It also ticks their animations along with its own hover and fade animations.
 * Deleting removes the item from the current category and asks the screen to rebuild the list.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.MainScreen;
import me.dallalia.itemcooldown.screen.widget.CustomTooltip;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.screen.widget.api.ListWidget;
import me.dallalia.itemcooldown.util.Textures;
import me.dallalia.itemcooldown.util.Util;
import me.dallalia.itemcooldown.util.helper.ColorHelper;

import net.minecraft.class_4587;

public class ItemsListWidget extends ListWidget<ItemsListWidget.ItemEntry> {

	private final EaseAnim anim = new EaseAnim(100);
	
	public ItemsListWidget(float x, float y, float width, float height, float spacing, float entryHeight) {
		super(x, y, width, height, spacing, entryHeight);
	}

	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		float animProgress = (float) anim.getAnimationd();
		// The outline reaches 4 above and 3 below the bounds (y - 4, height + 7), and both its
		// thickness and alpha scale with progress; at half progress it is 0.5 thick with alpha
		// 127.5.
		RenderHelper.drawArc(matrixStack, x, y - 4, width, height + 7, 4, 1 * animProgress, ColorHelper.injectAlpha(Color.WHITE, 255 * animProgress));
		super.method_25394(matrixStack, mouseX, mouseY, partialTicks);
		renderDarkening(matrixStack, animProgress, 4 * animProgress);
	}
	
	@Override
	public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
		// Entry buttons are checked before the list itself, and a hit only counts when its row is
		// visible, so scrolled-out rows cannot take the pointer.
		for (ItemEntry entry : entries) {
			AbstractWidget widget = entry.getWidgetAtPos(mouseX, mouseY);
			if (widget != null && isEntryVisible(entry)) return widget;
		}
		return super.getWidgetAtPos(mouseX, mouseY);
	}

	@Override
	public void updateAnim() {
		super.updateAnim();
		anim.update();
	}
	
	public static class ItemEntry extends ListWidget.ListEntry<ItemEntry> {

		private IconButton settingButton, removeButton, visibleButton;
		
		private final AbstractItemCooldown item;
		private final MainScreen screen;
		private final List<AbstractWidget> widgets = new ArrayList<>();
		private final EaseAnim hoveredAnim = new EaseAnim(60);
		private final EaseAnim anim = new EaseAnim(10);
		
		public ItemEntry(AbstractItemCooldown item, float height, MainScreen screen) {
			this.height = height;
			this.item = item;
			this.screen = screen;
		}
		
		@Override
		public void init() {
			// The two-argument IconButton constructor makes each button 16 by 16 at the origin;
			// updatePos moves them into place.
			settingButton = new IconButton(b -> {
				screen.openEditMenu(item);
			}, Textures.GEAR);
			settingButton.setTooltip(CustomTooltip.of(settingButton, "Нажмите, чтобы редактировать", 100f));
			
			removeButton = new IconButton(b -> {
				// The list is rebuilt right after the removal so the deleted row disappears.
				ItemsCategory.getCurrentCategory().getItems().remove(item);
				screen.recreateList(true, screen.itemsList, screen::fillItemsToList);
			}, Textures.TRASH);
			removeButton.setTooltip(CustomTooltip.of(removeButton, "Нажмите, чтобы удалить", 100f));
			
			visibleButton = new IconButton(b -> {
				item.setVisible(!item.isVisible());
			}, Textures.EYE);
			visibleButton.setTooltip(CustomTooltip.of(visibleButton, "Нажмите, чтобы скрыть/раскрыть отображение кулдауна этого предмета", 100f));

			addWidget(settingButton);
			addWidget(removeButton);
			addWidget(visibleButton);
		}
		
		@Override
		public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
			// The hover fill follows hoveredAnim, driven by method_25405 for the pointer; at full
			// progress it is white at alpha 60.
			hoveredAnim.setUpdate(this.method_25405(mouseX, mouseY));
			float hovAnimProgress = (float) hoveredAnim.getAnimationd();
			Color hovColor = ColorHelper.injectAlpha(Color.WHITE, 60 * hovAnimProgress);
			RenderHelper.drawRoundedRect(matrixStack, x + 2, y, width - 4, height, 4, hovColor);
			
			// The name is cut to half the row width minus 10, which leaves the right side for the
			// buttons.
			String renderText = Util.substringToWidth(item.getCustomName(), width / 2 - 10);
			
			float animProgress = (float) anim.getAnimationd();
			RenderHelper.drawAnimatedText(matrixStack, renderText, x + 24, y + 7.5f, animProgress, 1, Color.WHITE);
			RenderHelper.drawAnimatedItem(matrixStack, item.getItemStack(), x + 4, y + 1, animProgress, 1);

			for (AbstractWidget widget : widgets) {
				// The eye icon is recoloured every frame from the item's current visibility (green
				// when shown, red when hidden), so a toggle shows on the next frame.
				if (widget == visibleButton)
					visibleButton.setTextureColor(item.isVisible() ? Color.GREEN : Color.RED);
				widget.method_25394(matrixStack, mouseX, mouseY, partialTicks);
			}
		}
		
		@Override
		public void resetAnim() {
			hoveredAnim.reset();
			anim.reset();
			widgets.forEach(AbstractWidget::resetAnim);
		}
		
		@Override
		public void updateAnim() {
			hoveredAnim.update();
			anim.update();
			widgets.forEach(AbstractWidget::updateAnim);
		}
		
		@Override
		public void updatePos(float x, float y, float width, float height) {
			super.updatePos(x, y, width, height);
			
			// Buttons sit 22 apart from right to left (remove at width - 20, settings at - 42,
			// visibility at - 64), all 2 below the row top.
			settingButton.updatePos(this.x + this.width - 42, this.y + 2);
			removeButton.updatePos(this.x + this.width - 20, this.y + 2);
			visibleButton.updatePos(this.x + this.width - 64, this.y + 2);
		}
		
		@Override
		public boolean method_25402(double mouseX, double mouseY, int button) {
			// Buttons get the click in the order they were added, and the first one that handles
			// it stops the loop.
			for (AbstractWidget widget : widgets) {
				if (widget.method_25402(mouseX, mouseY, button))
					return true;
			}
			
			return false;
		}
		
		@Override
		public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
			// Returns the child button itself, not the possibly deeper widget it reports.
			for (AbstractWidget widget : widgets) {
				if (widget.getWidgetAtPos(mouseX, mouseY) != null)
					return widget;
			}
	
			return null;
		}
		
		public <T extends AbstractWidget> void addWidget(T widget) {
			widgets.add(widget);
		}
	}
	
}
