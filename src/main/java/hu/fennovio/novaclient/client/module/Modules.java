/*
 * Builds the 13 built-in modules into the given ModuleManager and keeps static handles to the zoom
 * and toggle-sneak modules, so key-binding code can drive them without a lookup by id. register
 * must run before setZooming or toggleSneakState, because both fields stay null until it does. The
 * waypoint and minimap modules are each given the result of NovaClientClient.getWaypointManager()
 * at registration time.
 */
package hu.fennovio.novaclient.client.module;

import hu.fennovio.novaclient.client.NovaClientClient;
import hu.fennovio.novaclient.client.module.impl.KeystrokesModule;
import hu.fennovio.novaclient.client.module.impl.MinimapModule;
import hu.fennovio.novaclient.client.module.impl.PingDisplayModule;
import hu.fennovio.novaclient.client.module.impl.PotionEffectsModule;
import hu.fennovio.novaclient.client.module.impl.ReachDisplayModule;
import hu.fennovio.novaclient.client.module.impl.ServerInfoModule;
import hu.fennovio.novaclient.client.module.impl.SpeedModule;
import hu.fennovio.novaclient.client.module.impl.TargetInfoModule;
import hu.fennovio.novaclient.client.module.impl.ToggleSneakModule;
import hu.fennovio.novaclient.client.module.impl.ToggleSprintModule;
import hu.fennovio.novaclient.client.module.impl.UltraFpsModeModule;
import hu.fennovio.novaclient.client.module.impl.WaypointsModule;
import hu.fennovio.novaclient.client.module.impl.ZoomModule;
import hu.fennovio.novaclient.module.ModuleManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Creates the built-in modules and keeps the ones that key bindings drive from outside.
 */
@Environment(EnvType.CLIENT)
public final class Modules {
    private static ZoomModule zoom;
    private static ToggleSneakModule toggleSneak;

    private Modules() {
    }

    /**
     * Registration order is the HUD draw order and the click GUI row order.
     */
    public static void register(ModuleManager moduleManager) {
        // Kept in fields as well as registered, so setZooming and toggleSneakState act on the same
        // instances the manager holds.
        zoom = new ZoomModule();
        toggleSneak = new ToggleSneakModule();

        moduleManager.register(new UltraFpsModeModule());
        moduleManager.register(new KeystrokesModule());
        moduleManager.register(new ReachDisplayModule());
        moduleManager.register(new TargetInfoModule());
        moduleManager.register(new ToggleSprintModule());
        moduleManager.register(toggleSneak);
        moduleManager.register(zoom);
        moduleManager.register(new WaypointsModule(NovaClientClient.getWaypointManager()));
        moduleManager.register(new MinimapModule(NovaClientClient.getWaypointManager()));
        moduleManager.register(new PingDisplayModule());
        moduleManager.register(new PotionEffectsModule());
        moduleManager.register(new ServerInfoModule());
        moduleManager.register(new SpeedModule());
    }

    public static void setZooming(boolean zooming) {
        // Throws NullPointerException if called before register, since zoom is still null then.
        zoom.setZooming(zooming);
    }

    public static void toggleSneakState() {
        // Same precondition as setZooming: toggleSneak is null until register has run.
        toggleSneak.flipSneak();
    }

    /**
     * Whether an incoming message is shown; no module filters messages, so all are.
     */
    public static boolean handleIncomingMessage(String message) {
        // The message is ignored.
        return true;
    }
}
