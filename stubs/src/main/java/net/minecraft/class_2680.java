// Stand-in for Minecraft 1.21.1's BlockState (intermediary class_2680): only its map colour.
package net.minecraft;

public class class_2680 {
    private final class_3620 mapColor;

    public class_2680(class_3620 mapColor) {
        this.mapColor = mapColor;
    }

    /** getMapColor */
    public class_3620 method_26205(class_638 world, class_2338 pos) {
        return mapColor;
    }
}
