/*
 * Keeps waypoints in an ordered in-memory list: insertion order is kept and duplicates are
 * allowed.
 */
package hu.fennovio.novaclient.client.waypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class WaypointManager {
    private final List<Waypoint> waypoints = new ArrayList<>();

    public void add(String name, int x, int y, int z) {
        waypoints.add(new Waypoint(name, x, y, z));
    }

    public void remove(Waypoint waypoint) {
        // Removes only the first element equal to the argument; nothing happens if none matches.
        waypoints.remove(waypoint);
    }

    public void clear() {
        waypoints.clear();
    }

    public List<Waypoint> getWaypoints() {
        // A read-only view of the live list, so later adds and removes show through it.
        return Collections.unmodifiableList(waypoints);
    }

    public void replaceAll(List<Waypoint> updatedWaypoints) {
        // Replaces the whole contents while keeping the same list instance that earlier views
        // wrap.
        waypoints.clear();
        waypoints.addAll(updatedWaypoints);
    }
}
