/*
 * Lists every waypoint from the WaypointManager, one 12-pixel text row each, as the name followed
 * by X, Y, Z in brackets. With no waypoints it shows a "No waypoints" line. The background grows
 * with the count, while getHeight always reports 56.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.client.waypoint.Waypoint;
import hu.fennovio.novaclient.client.waypoint.WaypointManager;
import hu.fennovio.novaclient.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class WaypointsModule extends HudModule {
    private final WaypointManager waypointManager;

    public WaypointsModule(WaypointManager waypointManager) {
        super("waypoints", "Waypoints", "Displays saved waypoints as a quick list.", Category.UTILITY, true, 12, 188);
        this.waypointManager = waypointManager;
    }

    @Override
    public int getWidth(class_310 client) {
        return 150;
    }

    @Override
    public int getHeight(class_310 client) {
        return 56;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // The background ends at count * 12 + 6, but never above 18: four waypoints give 54, and
        // each further waypoint adds 12.
        context.method_25294(-2, -2, 154, Math.max(18, waypointManager.getWaypoints().size() * 12 + 6), 0x80212933);
        int lineY = 0;
        if (waypointManager.getWaypoints().isEmpty()) {
            context.method_25303(client.field_1772, "No waypoints", 0, lineY, 0xFFFFFFFF);
            return;
        }

        // Rows follow the manager's iteration order, with no limit on how many are drawn.
        for (Waypoint waypoint : waypointManager.getWaypoints()) {
            String line = waypoint.getName() + " [" + waypoint.getX() + ", " + waypoint.getY() + ", " + waypoint.getZ() + "]";
            context.method_25303(client.field_1772, line, 0, lineY, 0xFFFFFFFF);
            lineY += 12;
        }
    }
}
