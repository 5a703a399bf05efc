/*
 * Holds one shared styled font, which is created by init and must be built before mainFont is
 * read.
 */
package me.dallalia.itemcooldown.render.font;

import me.dallalia.itemcooldown.render.font.common.Lang;
import me.dallalia.itemcooldown.render.font.styled.StyledFont;

public class FontRenderers {

    public static StyledFont mainFont;

    public static void init() {
        mainFont = new StyledFont(18, -1f, 0.0f, -7.0f, Lang.ENG_RU);
    }

}
