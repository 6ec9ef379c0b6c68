package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.ClientModule;
import hu.fennovio.novaclient.client.performance.PerformanceTuner;
import hu.fennovio.novaclient.module.Category;
import hu.fennovio.novaclient.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class UltraFpsModeModule extends Module implements ClientModule {
    private final PerformanceTuner tuner = new PerformanceTuner();
    /**
     * Starts at 0, so the first enabled tick with no screen open triggers a collection
     * immediately, because now - 0 is far above 180000.
     */
    private long lastCleanupAt;
    /**
     * Makes apply and restore run once per enable or disable rather than every tick.
     */
    private boolean applied;

    public UltraFpsModeModule() {
        super("ultra_fps_mode", "Ultra FPS Mode", "Aggressively reduces non-essential visuals for competitive gameplay.", Category.PERFORMANCE, false);
    }

    @Override
    protected void onDisable() {
        // Restores at once instead of waiting for a tick. Clearing applied afterwards keeps tick
        // from calling restore a second time.
        tuner.restore(class_310.method_1551());
        applied = false;
    }

    @Override
    public void tick(class_310 client) {
        if (!isEnabled()) {
            if (applied) {
                tuner.restore(client);
                applied = false;
            }
            return;
        }

        if (!applied) {
            tuner.apply(client);
            applied = true;
        }

        // Request a garbage collection at most every three minutes, only while no screen is open.
        long now = System.currentTimeMillis();
        if (client.field_1755 == null && now - lastCleanupAt > 180000) {
            System.gc();
            lastCleanupAt = now;
        }
    }
}
