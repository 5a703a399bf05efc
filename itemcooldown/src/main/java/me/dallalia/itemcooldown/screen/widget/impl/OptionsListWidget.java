/*
 * A dropdown selector in which entry 0 shows the current selection and the other entries are the
 * choices revealed on expansion. When collapsed, only entry 0 is drawn and the drawn height eases
 * toward that entry's height. When expanded, the height eases toward the full widget height and
 * scrolling is allowed. A click on a visible entry toggles expansion; collapsing onto a choice
 * copies its value into entry 0 and calls the choice's apply only when the value changed. A click
 * that handles no entry collapses the list.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;

import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.render.animation.Anim;
import me.dallalia.itemcooldown.render.animation.EaseAnim;
import me.dallalia.itemcooldown.screen.widget.api.AbstractWidget;
import me.dallalia.itemcooldown.screen.widget.api.ListWidget;
import me.dallalia.itemcooldown.screen.widget.impl.option.entry.api.OptionEntry;
import me.dallalia.itemcooldown.util.WidgetAnim;

import net.minecraft.class_4587;

public class OptionsListWidget<T> extends ListWidget<OptionsListWidget.OptionsListWidgetEntry<T>> {

	/**
	 * animHeight is the drawn height, eased toward its target in updateHeight; clipping, bounds,
	 * hit tests and getHeight all use it instead of height.
	 */
	private boolean expanded;
	private float animHeight;
	private final EaseAnim anim = new EaseAnim(10);
	
	public OptionsListWidget(float x, float y, float width, float height, float spacing, float entryHeight) {
		super(x, y, width, height, spacing, entryHeight);
	}
	
	/**
	 * Inserts at index 0, so this option becomes the header and any entries already present shift
	 * down to become choices.
	 */
	public void setSelected(OptionEntry<T> option) {
		OptionsListWidgetEntry<T> entry = new OptionsListWidgetEntry<>(getEntryHeight(), option);
		entry.init();
		entries.add(0, entry);
	}
	
	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float deltaTick) {
		float animProgress = (float) anim.getAnimationd();
		WidgetAnim arcAnim = WidgetAnim.getAnim(x, y, width, animHeight, 4, animProgress);
		WidgetAnim roundAnim = WidgetAnim.getAnim(x + 1, y + 1, width - 2, animHeight - 2, 3, animProgress);
		RenderHelper.drawArc(matrixStack, arcAnim.x, arcAnim.y, arcAnim.width, arcAnim.height, arcAnim.radius, 1 * animProgress, Color.LIGHT_GRAY);
		RenderHelper.drawRoundedRect(matrixStack, roundAnim.x, roundAnim.y, roundAnim.width, roundAnim.height, roundAnim.radius, Color.DARK_GRAY);
		super.method_25394(matrixStack, mouseX, mouseY, deltaTick);
		renderDarkening(matrixStack, animProgress, arcAnim.radius);
	}
	
	@Override
	public void updateAnim() {
		anim.update();
		animScroll();
		// Entry animations only advance once the widget's own fade has fully finished, and then
		// only for visible entries.
		if (anim.getAnimationd() == 1)
			for (OptionsListWidgetEntry<T> entry : entries)
				if (isEntryVisible(entry))
					entry.updateAnim();
		updateHeight();
	}
	
	@Override
	public void renderList(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		// The clip runs from y + 2 to y + animHeight, so rows beyond the animated height stay
		// hidden.
		RenderHelper.enableScissor((int)x, (int)y + 2, (int)(x + width), (int)(y + animHeight));
		float offset = 0;
		for (int i = 0; i < entries.size(); i++) {
			OptionsListWidgetEntry<T> entry = entries.get(i);
			if (!expanded && i >= 1)
				break;
			entry.updatePos(x, (float) (y - getScrollAmount() + offset), width, entry.height);
			if (isEntryVisible(entry))
				entry.render(matrixStack, mouseX, mouseY, partialTicks);
			else if (i > 0)
				entry.resetAnim();
			offset += entry.height + spacing;
		}
		RenderHelper.disableScissor();
	}
	
	@Override
	public float getScrollMax() {
		// A collapsed list reports zero scroll range, so it cannot scroll.
		return expanded ? super.getScrollMax() : 0;
	}
	
	private void updateHeight() {
		// Needs at least one entry, since entry 0's height is the collapsed target.
		float currentHeight = expanded ? height : entries.get(0).height;
		animHeight = Anim.fast(animHeight, currentHeight, 20);
	}
	
	@Override
	public boolean isEntryVisible(OptionsListWidgetEntry<T> entry) {		
		return entry.y + entry.height >= y && entry.y <= y + animHeight;
	}
	
	@Override
	public boolean method_25405(double mouseX, double mouseY) {
		return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + animHeight;
	}
	
	@Override
	public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
		for (OptionsListWidgetEntry<T> entry : entries) {
			AbstractWidget widget = entry.getWidgetAtPos(mouseX, mouseY);
			if (widget != null) return widget;
		}
		return super.getWidgetAtPos(mouseX, mouseY);
	}
	
	@Override
	public float getHeight() {
		return animHeight;
	}
	
	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (method_25405(mouseX, mouseY) && active) {
			for (OptionsListWidgetEntry<T> entry : entries) {
				// The option's own click handling runs first, a lone entry just consumes the
				// click, and otherwise the click toggles expansion.
				if (entry.method_25402(mouseX, mouseY, button) && isEntryVisible(entry)) {
					if (entry.option.method_25402(mouseX, mouseY, button))
						return true;
					
					if (entries.size() <= 1)
						return true;
					
					expanded = !expanded;
					OptionsListWidgetEntry<T> selected = entries.get(0);
					if (!expanded) {
						T oldValue = selected.getOption().getValue();
						T newValue = entry.option.getValue();
						
						// apply is skipped when the old value is null or equals the new one, but
						// the new value is still copied into the header below.
						if (oldValue != null && !oldValue.equals(newValue))
							entry.option.apply();
						
						selected.option.setValue(newValue);
						// Scroll returns to the top so the header is in view once collapsed.
						resetScroll();
					} 
					// Each non-header option restarts its animation on every toggle.
					entries.forEach(e -> {
						if (e != selected)
							e.option.resetAnim();
					});
					return true;
				}
			}
		}
		// Reached for clicks outside the list or when no visible entry handles the click; the list
		// collapses and returns false.
		collapseAndResetScroll();
		return false;
	}
	
	public void collapseAndResetScroll() {
		expanded = false;
		resetScroll();
	}
	
	@Override
	public void resetAnim() {
		anim.reset();
	}
	
	public boolean isExpanded() {
		return expanded;
	}
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	/**
	 * Wraps one OptionEntry and forwards init, rendering, animation, hit tests and layout to it.
	 */
	public static class OptionsListWidgetEntry<T> extends ListWidget.ListEntry<OptionsListWidgetEntry<T>> {
	
		private final OptionEntry<T> option;
		
		public OptionsListWidgetEntry(float height, OptionEntry<T> option) {
			this.height = height;
			this.option = option;
		}
		
		@Override
		public void init() {
			option.init();
		}
		
		@Override
		public void render(class_4587 matrixStack, int mouseX, int mouseY, float deltaTick) {
			option.render(matrixStack, mouseX, mouseY, deltaTick);
		}
		
		@Override
		public void updateAnim() {
			option.updateAnim();
		}
		
		@Override
		public void resetAnim() {
			option.resetAnim();
		}

		@Override
		public AbstractWidget getWidgetAtPos(int mouseX, int mouseY) {
			return option.getWidgetAtPos(mouseX, mouseY);
		}
		
		@Override
		public void updatePos(float x, float y, float width, float height) {
			super.updatePos(x, y, width, height);
			// The option receives the position only after the base updatePos has stored it on this
			// entry.
			option.updatePos(this.x, this.y, this.width, this.height);
		}
		
		public OptionEntry<T> getOption() {
			return option;
		}
	}

}
