/*
 * Latches the sneak key binding. flipSneak toggles a stored flag, and each tick while the module
 * is enabled writes that flag into the binding's pressed state. Disabling clears the flag and
 * releases the binding.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.ClientModule;
import hu.fennovio.novaclient.module.Category;
import hu.fennovio.novaclient.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ToggleSneakModule extends Module implements ClientModule {
    /**
     * Keeps the latched state between ticks; flipSneak toggles it and onDisable resets it.
     */
    private boolean sneaking;

    public ToggleSneakModule() {
        super("toggle_sneak", "Toggle Sneak", "Press G to latch sneaking on or off.", Category.MOVEMENT, false);
    }

    @Override
    protected void onDisable() {
        sneaking = false;
        // onDisable receives no client, so the client is fetched statically; the null check covers
        // a call made before a client exists.
        class_310 client = class_310.method_1551();
        if (client != null) {
            client.field_1690.field_1832.method_23481(false);
        }
    }

    @Override
    public void tick(class_310 client) {
        if (!isEnabled()) {
            return;
        }

        // The flag is written every tick, so it keeps overriding whatever the binding held before.
        client.field_1690.field_1832.method_23481(sneaking);
    }

    public void flipSneak() {
        sneaking = !sneaking;
    }
}
