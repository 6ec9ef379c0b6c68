// Stand-in for Fabric API's key binding registration; a binding is already known to the game by its
// translation key once created, so registering hands it back.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
