/*
 * Draws a 96-pixel square radar. It shows terrain from TerrainMapRenderer with a translucent
 * overlay, a border, a 2-pixel centre marker and an N label, then one dot per waypoint from the
 * WaypointManager. The map never rotates: north stays at the top, and each waypoint's X and Z
 * offsets from the player map straight to screen x and y.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.gui.TerrainMapRenderer;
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
public final class MinimapModule extends HudModule {
    /**
     * Read on every render; this module never changes it.
     */
    private final WaypointManager waypointManager;

    public MinimapModule(WaypointManager waypointManager) {
        super("minimap", "Minimap", "Lightweight radar-style minimap with waypoints.", Category.UTILITY, false, 220, 24);
        this.waypointManager = waypointManager;
    }

    @Override
    public int getWidth(class_310 client) {
        return 96;
    }

    @Override
    public int getHeight(class_310 client) {
        return 96;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // The terrain is drawn first so the overlay, border and markers land on top of it.
        TerrainMapRenderer.drawTerrain(context, client, 0, 0, 96, 4);
        context.method_25294(0, 0, 96, 96, 0x30101820);
        context.method_49601(0, 0, 96, 96, 0xFF89D185);
        // This 2 by 2 marker at 47..49 sits at the 48,48 origin that the waypoint dots below are
        // placed from.
        context.method_25294(47, 47, 49, 49, 0xFFFFFFFF);
        context.method_25303(client.field_1772, "N", 45, 4, 0xFFFFFFFF);

        // With no player there is no position to measure from, so the frame keeps the terrain,
        // border and N label but shows no waypoints.
        if (client.field_1724 == null) {
            return;
        }

        // Waypoints are placed at 1 pixel per 4 blocks, pinned to the map edge when further away.
        for (Waypoint waypoint : waypointManager.getWaypoints()) {
            int dx = waypoint.getX() - client.field_1724.method_31477();
            int dz = waypoint.getZ() - client.field_1724.method_31479();
            // Integer division truncates toward zero, so dx = -7 gives -1, while dx = 300 gives
            // 75, which is clamped to 40 and puts the dot at x 88. The ±40 limit keeps the 3-pixel
            // dot between 8 and 91, inside the frame.
            int dotX = 48 + clamp(dx / 4, -40, 40);
            int dotY = 48 + clamp(dz / 4, -40, 40);
            context.method_25294(dotX, dotY, dotX + 3, dotY + 3, 0xFFFFD166);
            // Names are drawn only while both offsets are under 180 blocks and are cut to 8
            // characters, so far-off waypoints show as bare dots.
            if (Math.abs(dx) < 180 && Math.abs(dz) < 180) {
                String shortName = waypoint.getName().length() > 8 ? waypoint.getName().substring(0, 8) : waypoint.getName();
                context.method_51433(client.field_1772, shortName, dotX + 5, dotY - 2, 0xFFFFFFFF, true);
            }
        }
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
