/*
 * Registers a config screen factory with Mod Menu; Mod Menu calls it with the parent screen, which
 * builds a MainScreen.
 */
package me.dallalia.itemcooldown.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.dallalia.itemcooldown.screen.MainScreen;

public class ModMenuImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return MainScreen::new;
    }
}
