// Stand-in for Minecraft 1.21.1's Biome (intermediary class_1959): one grass colour everywhere.
package net.minecraft;

public class class_1959 {
    private final int grassColor;

    public class_1959(int grassColor) {
        this.grassColor = grassColor;
    }

    /** getGrassColorAt */
    public int method_8711(double x, double z) {
        return grassColor;
    }
}
