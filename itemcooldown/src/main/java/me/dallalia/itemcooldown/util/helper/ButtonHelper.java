/*
 * One factory for fixed-size text buttons, so callers give only the position, the action and the
 * label.
 */
package me.dallalia.itemcooldown.util.helper;

import java.util.function.Consumer;

import me.dallalia.itemcooldown.screen.widget.impl.ButtonWidget;

public class ButtonHelper {

    /**
     * A 60 by 15 text button.
     */
    public static ButtonWidget simpleButton(float x, float y, Consumer<ButtonWidget> onPress, String label) {
        return new ButtonWidget(x, y, 60, 15, onPress, label);
    }
}
