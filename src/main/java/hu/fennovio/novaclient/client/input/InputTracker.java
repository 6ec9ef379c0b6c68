package hu.fennovio.novaclient.client.input;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Ticked every client tick and handed to every HUD module's render; no module reads input from it
 * yet, so there is nothing to record.
 */
@Environment(EnvType.CLIENT)
public final class InputTracker {
    /**
     * Keeps no state, so calling it any number of times per tick changes nothing.
     */
    public void tick(class_310 client) {
    }
}
