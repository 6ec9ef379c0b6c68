/*
 * Records which 16x16-block cells near the player have been seen, as a set of "x:z" string keys.
 * Each tick adds the 5x5 square of cells centered on the player's cell, and isExplored maps any
 * world position to its cell and checks the set. The set can be read as an unmodifiable view or
 * replaced wholesale.
 */
package hu.fennovio.novaclient.client.map;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ExploredMapManager {
    private static final int CELL_SIZE = 16;
    private final Set<String> exploredCells = new HashSet<>();

    public void tick(class_310 client) {
        if (client.field_1724 == null) {
            return;
        }

        int cellX = floorDiv(client.field_1724.method_31477(), CELL_SIZE);
        int cellZ = floorDiv(client.field_1724.method_31479(), CELL_SIZE);
        // The player's cell plus two cells on each side covers an 80-block square, at least 32
        // blocks in every direction.
        for (int x = cellX - 2; x <= cellX + 2; x++) {
            for (int z = cellZ - 2; z <= cellZ + 2; z++) {
                exploredCells.add(key(x, z));
            }
        }
    }

    public boolean isExplored(int worldX, int worldZ) {
        return exploredCells.contains(key(floorDiv(worldX, CELL_SIZE), floorDiv(worldZ, CELL_SIZE)));
    }

    public Set<String> getExploredCells() {
        return Collections.unmodifiableSet(exploredCells);
    }

    /**
     * The same set instance is kept, so views returned earlier by getExploredCells see the new
     * contents.
     */
    public void replaceAll(Set<String> cells) {
        exploredCells.clear();
        exploredCells.addAll(cells);
    }


    private String key(int x, int z) {
        return x + ":" + z;
    }


    /**
     * Rounds toward negative infinity, unlike plain "/": -1/16 gives 0 in Java and is corrected to
     * -1, so block -1 falls in cell -1 rather than cell 0, while -16/16 is exact and stays -1.
     */
    private int floorDiv(int value, int divisor) {
        int result = value / divisor;
        if ((value ^ divisor) < 0 && result * divisor != value) {
            result--;
        }
        return result;
    }
}
