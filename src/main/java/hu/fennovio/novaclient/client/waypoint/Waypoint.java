package hu.fennovio.novaclient.client.waypoint;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A named block position; the field names are its JSON keys in the config.
 */
@Environment(EnvType.CLIENT)
public final class Waypoint {
    /**
     * All fields are final, so a waypoint is replaced, never edited in place.
     */
    private final String name;
    private final int x;
    private final int y;
    private final int z;

    public Waypoint(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getName() {
        return name;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
