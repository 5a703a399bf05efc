// Stand-in for Fabric API's KeyBindingHelper: the binding joins the client's key bindings, which the keyboard updates.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (!class_304.ALL.contains(keyBinding)) class_304.ALL.add(keyBinding);
        return keyBinding;
    }
}
