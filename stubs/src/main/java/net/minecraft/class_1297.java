// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297): a named position and yaw.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_2561 name;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private boolean sprinting;

    public class_1297(String name) {
        this.name = class_2561.method_43470(name);
    }

    /** getX, getY, getZ */
    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** getBlockX, getBlockY, getBlockZ: the block the position is in */
    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31478() {
        return (int) Math.floor(y);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getYaw: 0 faces +Z, 90 faces -X */
    public float method_36454() {
        return yaw;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** isSneaking */
    public boolean method_5715() {
        // Always false here, where Minecraft reads the entity's sneaking flag.
        return false;
    }

    /** isSprinting */
    public boolean method_5624() {
        return sprinting;
    }

    /** setSprinting */
    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** squaredDistanceTo */
    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDisplayName */
    public class_2561 method_5476() {
        return name;
    }
}
