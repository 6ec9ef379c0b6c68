/*
 * Draws a square, top-down terrain map around the player, one filled square of sampleStep pixels
 * per sampled block. Colors come from a static grid that is rebuilt only when the size or step
 * changes or when the player has moved far enough from where it was built. Each frame then draws
 * the grid and darkens the cells the explored-map manager has not marked, unless a static check on
 * the screen class returns true. The cache is static, so every caller shares it.
 */
package hu.fennovio.novaclient.client.gui;

import hu.fennovio.novaclient.client.NovaClientClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3620;
import net.minecraft.class_437;
import net.minecraft.class_6880;

@Environment(EnvType.CLIENT)
public final class TerrainMapRenderer {
    /**
     * The cache key is the size and step the grid was built for and the player position at build
     * time. MIN_VALUE and the empty array force a rebuild on first use.
     */
    private static int cachedSize = -1;
    private static int cachedStep = -1;
    private static int cachedCenterX = Integer.MIN_VALUE;
    private static int cachedCenterZ = Integer.MIN_VALUE;
    private static int[][] cachedColors = new int[0][0];

    private TerrainMapRenderer() {
    }

    public static void drawTerrain(class_332 context, class_310 client, int x, int y, int size, int sampleStep) {
        // Without a world or player, the area is filled with a plain color and the cache is left
        // untouched.
        if (client.field_1687 == null || client.field_1724 == null) {
            context.method_25294(x, y, x + size, y + size, 0xFF203233);
            return;
        }

        // Number of samples per side: 128 pixels at step 4 gives 32. It is at least 1, so a size
        // smaller than the step still draws one cell.
        int samples = Math.max(1, size / sampleStep);
        // sampleStep is blocks per pixel, so a cell of sampleStep pixels covers sampleStep squared
        // blocks: 16 with step 4, one explored-map cell.
        int cellBlocks = sampleStep * sampleStep;
        int centerX = client.field_1724.method_31477();
        int centerZ = client.field_1724.method_31479();
        // The grid starts half the samples back from the player. With step 4 that is 16 cells of
        // 16 blocks, 256 blocks back on each axis.
        int startX = centerX - (samples / 2) * cellBlocks;
        int startZ = centerZ - (samples / 2) * cellBlocks;

        if (needsRefresh(size, sampleStep, centerX, centerZ)) {
            rebuildCache(client, size, sampleStep, samples, startX, startZ);
        }

        for (int sx = 0; sx < samples; sx++) {
            for (int sz = 0; sz < samples; sz++) {
                int worldX = startX + sx * cellBlocks;
                int worldZ = startZ + sz * cellBlocks;
                int color = cachedColors[sx][sz];

                // Exploration is checked every frame rather than cached, so newly explored cells
                // lighten without a rebuild.
                if (!NovaClientClient.getExploredMapManager().isExplored(worldX, worldZ) && !class_437.method_25442()) {
                    color = darken(color);
                }

                int drawX = x + sx * sampleStep;
                int drawY = y + sz * sampleStep;
                context.method_25294(drawX, drawY, drawX + sampleStep, drawY + sampleStep, color);
            }
        }
    }

    private static boolean needsRefresh(int size, int sampleStep, int centerX, int centerZ) {
        // Triggers a rebuild once the player has moved twice a cell's block span on either axis,
        // which is 32 blocks with step 4.
        return cachedSize != size
            || cachedStep != sampleStep
            || cachedColors.length == 0
            || Math.abs(centerX - cachedCenterX) >= sampleStep * sampleStep * 2
            || Math.abs(centerZ - cachedCenterZ) >= sampleStep * sampleStep * 2;
    }

    private static void rebuildCache(class_310 client, int size, int sampleStep, int samples, int startX, int startZ) {
        cachedSize = size;
        cachedStep = sampleStep;
        // Stores the player's current block position as the new reference point for needsRefresh.
        cachedCenterX = client.field_1724 != null ? client.field_1724.method_31477() : Integer.MIN_VALUE;
        cachedCenterZ = client.field_1724 != null ? client.field_1724.method_31479() : Integer.MIN_VALUE;
        cachedColors = new int[samples][samples];

        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int sx = 0; sx < samples; sx++) {
            for (int sz = 0; sz < samples; sz++) {
                int worldX = startX + sx * sampleStep * sampleStep;
                int worldZ = startZ + sz * sampleStep * sampleStep;
                // Samples the block one below the height the world reports for this column.
                int topY = client.field_1687.method_8624(class_2902.class_2903.field_13202, worldX, worldZ) - 1;
                mutable.method_10103(worldX, topY, worldZ);
                cachedColors[sx][sz] = terrainColor(client, mutable);
            }
        }
    }

    private static int terrainColor(class_310 client, class_2338 pos) {
        if (client.field_1687 == null) {
            return 0xFF203233;
        }

        try {
            class_3620 mapColor = client.field_1687.method_8320(pos).method_26205(client.field_1687, pos);
            // A null map color or the field_16008 constant falls through to the biome color.
            // Otherwise the map color's RGB is returned fully opaque.
            if (mapColor != null && mapColor != class_3620.field_16008) {
                return 0xFF000000 | mapColor.field_16011;
            }
        } catch (Exception ignored) {
            // Fall back to the biome grass color.
        }

        class_6880<class_1959> biome = client.field_1687.method_23753(pos);
        int grass = biome.comp_349().method_8711(pos.method_10263(), pos.method_10260());
        return 0xFF000000 | grass;
    }

    private static int darken(int color) {
        // Each channel is divided by 4 and alpha is forced opaque, so 0xFF89D185 becomes
        // 0xFF223421.
        int r = ((color >> 16) & 0xFF) / 4;
        int g = ((color >> 8) & 0xFF) / 4;
        int b = (color & 0xFF) / 4;
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
