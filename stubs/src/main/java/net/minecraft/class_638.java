// Stand-in for Minecraft 1.21.1's ClientWorld (intermediary class_638): flat land with its surface at y 64
// everywhere; water where x >= 100, blocks with the clear map colour where z >= 100 (so a map falls
// back to the biome's grass colour), dirt elsewhere; one biome.
package net.minecraft;

public class class_638 {
    private static final class_2680 WATER = new class_2680(new class_3620(0x4040FF));
    private static final class_2680 CLEAR = new class_2680(class_3620.field_16008);
    private static final class_2680 DIRT = new class_2680(new class_3620(0x976D4D));
    private final class_6880<class_1959> biome = class_6880.method_40223(new class_1959(0x91BD59));

    /** getTopY: the first free y above the top block */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // This is fixed, unlike Minecraft, which reads the heightmap at x and z.
        return 64;
    }

    /** getBlockState; only the column matters here */
    public class_2680 method_8320(class_2338 pos) {
        if (pos.method_10263() >= 100) {
            return WATER;
        }
        return pos.method_10260() >= 100 ? CLEAR : DIRT;
    }

    /** getBiome */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }
}
