/*
 * Opens the waypoint map with /nova map and drives it with clicks, key codes and typing, then
 * checks either draw calls from render or the waypoints and explored cells saved to the config.
 * Click positions convert to block positions through the centre and the 4-blocks-per-pixel scale
 * given in the class comment.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The map is 220 px square at 370,52 on the 960 px wide screen, so its centre is 480,162; 1 px is 4 blocks.
 */
class MapTest {
    @Test
    void clicksAddAndRemoveWaypoints() throws Exception {
        Path folder = Game.folder("map-clicks");
        // Left click at 490,172 is 10 px right of and below the centre, so 40 blocks each way.
        // Four backspaces (keycode 259) empty the name field at 400,320, which holds Home, after
        // which the click at 470,152 adds WP-2 at -40,-40. Right click at 491,173, one pixel off
        // the first waypoint, removes it, and a right click on empty map removes nothing.
        Game.play(folder, "/nova map", "click 490 172 0", "click 400 320 0", "keycode 259", "keycode 259", "keycode 259",
            "keycode 259", "click 470 152 0", "click 491 173 1", "click 600 250 1");
        assertEquals("[{\"name\":\"WP-2\",\"x\":-40,\"y\":64,\"z\":-40}]", CommandsTest.config(folder).get("waypoints").toString());
    }

    @Test
    void unexploredCellsAreDarkenedUnlessShift() throws Exception {
        // Explored cells reach 47 blocks east of the player; the cell at 48 is drawn at 490.
        String[] out = Game.play(Game.folder("map-explored"), "tick", "/nova map", "render", "shift on", "render");
        // #FF976D4D is the normal terrain colour and #FF251B13 the darkened one; with shift held
        // the same cell is drawn undarkened.
        assertTrue(out[3].contains("fill 486 160 490 164 #FF976D4D") && out[3].contains("fill 490 160 494 164 #FF251B13"), out[3]);
        assertTrue(out[5].contains("fill 490 160 494 164 #FF976D4D"), out[5]);
    }

    @Test
    void mapKeyAndEscCloseButTypingDoesNot() throws Exception {
        // Keycode 69 (E) leaves the map open and 77 (M) closes it. Once the name field at 400,320
        // has focus, typing Memo appends to its text Home and the map stays open; Esc (256) then
        // closes it.
        String[] out = Game.play(Game.folder("map-keys"), "/nova map", "keycode 69", "screen", "keycode 77", "screen",
            "/nova map", "click 400 320 0", "type Memo", "screen", "render", "keycode 256", "screen");
        assertEquals("WaypointMapScreen", out[3].trim());
        assertEquals("none", out[5].trim());
        assertEquals("WaypointMapScreen", out[9].trim());
        assertTrue(out[10].contains("\"HomeMemo\""), out[10]);
        assertEquals("none", out[12].trim());
    }

    @Test
    void terrainIsDrawnAtTheScaleOfWaypoints() throws Exception {
        // Water starts at x = 100; a waypoint there is drawn 25 px right of the centre.
        String[] out = Game.play(Game.folder("map-scale"), "player 100 64 0", "/nova waypoint add Lake", "player 0 64 0",
            "tick", "/nova map", "render");
        // The Lake waypoint, 100 blocks east, is a 4 px marker at 503-507, centred on 505 = 480 +
        // 100 / 4; the first water cell must start within 4 px of that, so terrain uses the same
        // scale.
        assertTrue(out[6].contains("fill 503 160 507 164 #FFFFD166"), out[6]);
        Matcher water = Pattern.compile("fill (\\d+) 160 \\d+ 164 #FF10103F").matcher(out[6]);
        assertTrue(water.find(), out[6]);
        assertTrue(Math.abs(Integer.parseInt(water.group(1)) - 505) <= 4, water.group());
    }

    @Test
    void exploredCellsAreTheFiveByFiveAroundThePlayerOnNegativeCoordinates() throws Exception {
        Path folder = Game.folder("explored");
        // The player at -1,64,-1 lies in cell -1:-1, so the 5×5 block runs -3 to 1 on each axis;
        // cells are saved as "x:z" strings and the toggle only forces a save.
        Game.play(folder, "player -1 64 -1", "tick", "/nova toggle speed");
        JsonArray cells = CommandsTest.config(folder).getAsJsonArray("exploredCells");
        assertEquals(25, cells.size());
        assertTrue(cells.toString().contains("\"-3:-3\"") && cells.toString().contains("\"1:1\""), cells.toString());
    }
}
