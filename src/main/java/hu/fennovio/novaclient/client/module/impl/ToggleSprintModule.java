/*
 * Each tick, while the module is enabled and a player exists, sets the player sprinting if the key
 * binding shown as W in KeystrokesModule is held and method_5715 reports false. It only ever
 * passes true, so it never stops a sprint itself.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.ClientModule;
import hu.fennovio.novaclient.module.Category;
import hu.fennovio.novaclient.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ToggleSprintModule extends Module implements ClientModule {
    public ToggleSprintModule() {
        super("toggle_sprint", "Toggle Sprint", "Automatically keeps sprint active while moving forward.", Category.MOVEMENT, true);
    }

    @Override
    public void tick(class_310 client) {
        if (!isEnabled() || client.field_1724 == null) {
            return;
        }

        if (client.field_1690.field_1894.method_1434() && !client.field_1724.method_5715()) {
            client.field_1724.method_5728(true);
        }
    }
}
