/*
 * Draws a label for each waypoint near the top of the screen. Its horizontal position follows the
 * waypoint's bearing relative to the player's yaw. The label shows the name and the horizontal
 * distance in metres. Rows cycle so labels stack at most six deep.
 */
package hu.fennovio.novaclient.client.waypoint;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class WaypointOverlayRenderer {
    private WaypointOverlayRenderer() {
    }

    public static void render(class_332 context, class_310 client, WaypointManager waypointManager) {
        // Draws nothing without a player or when this option flag is set.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        List<Waypoint> waypoints = waypointManager.getWaypoints();
        if (waypoints.isEmpty()) {
            return;
        }

        int centerX = client.method_22683().method_4486() / 2;
        int baseY = 10;
        int row = 0;

        for (Waypoint waypoint : waypoints) {
            // The 0.5 offset measures to the centre of the waypoint's block; height is ignored, so
            // the distance is horizontal only.
            double dx = waypoint.getX() + 0.5D - client.field_1724.method_23317();
            double dz = waypoint.getZ() + 0.5D - client.field_1724.method_23321();
            double distance = Math.sqrt(dx * dx + dz * dz);
            // The subtraction makes a point straight along +Z come out as 0; e.g. dx = 0, dz = 10
            // gives atan2 90 degrees, minus 90 equals 0.
            double angleToWaypoint = Math.toDegrees(Math.atan2(dz, dx)) - 90.0D;
            double relative = wrapDegrees(angleToWaypoint - client.field_1724.method_36454());
            // Horizontal position follows the waypoint's bearing relative to the player's yaw
            int offsetX = (int) Math.max(-220, Math.min(220, relative * 4.0D));
            int drawX = centerX + offsetX;
            // Rows are 14 px apart starting at y = 10.
            int drawY = baseY + row * 14;

            // A 56-px-wide panel centred on drawX, with a small marker square drawn just to its
            // left.
            context.method_25294(drawX - 28, drawY - 1, drawX + 28, drawY + 10, 0xCC18212B);
            context.method_49601(drawX - 28, drawY - 1, 56, 11, 0xFF89D185);
            context.method_25294(drawX - 36, drawY + 1, drawX - 31, drawY + 8, 0xFFFFD166);
            // The distance is truncated, not rounded; e.g. 12.9 shows as 12m.
            String text = waypoint.getName() + " " + (int) distance + "m";
            context.method_25300(client.field_1772, text, drawX, drawY + 1, 0xFFFFFFFF);

            // The seventh waypoint wraps back to row 0.
            row = (row + 1) % 6;
        }
    }

    /**
     * Java's % keeps the sign of the dividend, so both corrections are needed to land in [-180,
     * 180); e.g. 270 becomes -90 and -200 becomes 160.
     */
    private static double wrapDegrees(double degrees) {
        double wrapped = degrees % 360.0D;
        if (wrapped >= 180.0D) {
            wrapped -= 360.0D;
        }
        if (wrapped < -180.0D) {
            wrapped += 360.0D;
        }
        return wrapped;
    }
}
