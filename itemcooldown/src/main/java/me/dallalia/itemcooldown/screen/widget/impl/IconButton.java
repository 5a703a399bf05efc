/*
 * A button that draws a texture in place of a text label, inset from its edges and tinted with a
 * colour that can be set. Every constructor funnels into the ten-argument one. The shorter forms
 * default the texture and region sizes to 256, and the two-argument form also uses a 16 by 16 size
 * at the origin. The label is always empty, and the outline and background are set to white and
 * black. renderHeader scales the texture to the button's current size each frame.
 */
package me.dallalia.itemcooldown.screen.widget.impl;

import java.awt.Color;
import java.util.function.Consumer;

import me.dallalia.itemcooldown.render.RenderHelper;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public class IconButton extends ButtonWidget {

	protected final class_2960 TEXTURE;
	protected final float textureWidth;
	protected final float textureHeight;
	protected final float textureRegionWidth;
	protected final float textureRegionHeight;
	
	protected Color textureColor = Color.WHITE;
	
	public IconButton(float x, float y, float width, float height, Consumer<ButtonWidget> onPress, class_2960 texture,
			float textureWidth, float textureHeight, float textureRegionWidth, float textureRegionHeight) {
		super(x, y, width, height, onPress, "");
		this.TEXTURE = texture;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		this.textureRegionWidth = textureRegionWidth;
		this.textureRegionHeight = textureRegionHeight;
		setArcAndBackgroundColor(Color.WHITE, Color.BLACK);
	}

	public IconButton(float x, float y, float width, float height, Consumer<ButtonWidget> onPress, class_2960 texture,
			float textureWidth, float textureHeight) {
		// Region size defaults to the full texture size.
		this(x, y, width, height, onPress, texture, textureWidth, textureHeight, textureWidth, textureHeight);
	}

	public IconButton(Consumer<ButtonWidget> onPress, class_2960 texture) {
		this(0, 0, 16, 16, onPress, texture, 256, 256, 256, 256);
	}

	public IconButton(float width, float height, Consumer<ButtonWidget> onPress, class_2960 texture) {
		this(0, 0, width, height, onPress, texture, 256, 256, 256, 256);
	}	
	
	public IconButton(float x, float y, float width, float height, Consumer<ButtonWidget> onPress, class_2960 texture) {
		this(x, y, width, height, onPress, texture, 256, 256, 256, 256);
	}
	
	@Override
	public void renderHeader(class_4587 matrixStack, float animProgress) {
		// An inset of 0.125 on each side leaves the texture three quarters of the button, so a 16
		// by 16 button at (0,0) draws a 12 by 12 texture at (2,2).
		float buttonPadding = 0.125f;

		float textureX = x + width * buttonPadding;
		float textureY = y + height * buttonPadding;

		float textureWidth = width - width * (buttonPadding * 2);
		float textureHeight = height - height * (buttonPadding * 2);

		RenderHelper.drawAnimatedTextureWithColor(matrixStack, TEXTURE, textureX, textureY, textureWidth, textureHeight, animProgress, textureColor);
		if (!active) {
		}
	}

	/**
	 * Takes effect at the next renderHeader call; ItemsListWidget sets this every frame on its
	 * visibility button.
	 */
	public void setTextureColor(Color textureColor) {
		this.textureColor = textureColor;
	}
}
