/*
 * Drives the /nova command through a separate game process and checks both the chat reply and what
 * lands in config/novaclient.json. Each test gets its own folder from Game.folder and reads output
 * by index: out[i] is what the game printed after input line i, and out[0] is the startup text.
 * The static config and module helpers parse the saved file and are reused by the other test
 * classes.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CommandsTest {
    static JsonObject config(Path folder) throws Exception {
        return JsonParser.parseString(Files.readString(Game.config(folder))).getAsJsonObject();
    }

    static JsonObject module(Path folder, String id) throws Exception {
        // Gson's getAsJsonObject returns null for a missing key, so a file without a modules
        // object makes the chained call throw NullPointerException.
        return config(folder).getAsJsonObject("modules").getAsJsonObject(id);
    }

    @Test
    void toggleFlipsAndSavesOrNamesTheUnknownModule() throws Exception {
        Path folder = Game.folder("toggle");
        // out[1] answers the toggle of speed and out[2] the unknown name warp; the printed result
        // is 1 for the handled toggle and 0 for the unknown module.
        String[] out = Game.play(folder, "/nova toggle speed", "/nova toggle warp");
        assertTrue(out[1].contains("result 1") && out[1].contains("[chat] [Nova] Speed -> ON"), out[1]);
        assertTrue(module(folder, "speed").get("enabled").getAsBoolean());
        assertTrue(out[2].contains("result 0") && out[2].contains("[chat] [Nova] Unknown module: warp"), out[2]);
    }

    @Test
    void waypointAddAtThePlayersBlockAndClear() throws Exception {
        Path folder = Game.folder("waypoint");
        // The player stands at 30.7, 64, -40.2 and the saved block is 30, 64, -41, so coordinates
        // are floored, not cut toward zero, as -40.2 shows. After player none there is no player,
        // so adding Ghost returns 0, and the single saved entry shows it wrote nothing.
        String[] out = Game.play(folder, "player 30.7 64 -40.2", "/nova waypoint add My Home", "player none", "/nova waypoint add Ghost");
        assertTrue(out[2].contains("[chat] [Nova] Waypoint added: My Home"), out[2]);
        assertTrue(out[4].contains("result 0"), out[4]);
        assertEquals("[{\"name\":\"My Home\",\"x\":30,\"y\":64,\"z\":-41}]", config(folder).get("waypoints").toString());

        // A second game in the same folder loads the saved file first, so clear empties the list
        // the first game wrote.
        out = Game.play(folder, "/nova waypoint clear");
        assertTrue(out[1].contains("All waypoints cleared."), out[1]);
        assertEquals("[]", config(folder).get("waypoints").toString());
    }

    @Test
    void presetsSetTheListedModulesInAnyCase() throws Exception {
        Path folder = Game.folder("preset");
        // Preset names match regardless of case: PvP, SURVIVAL and minimal are all accepted.
        String[] out = Game.play(folder, "/nova preset PvP");
        assertTrue(out[1].contains("Applied preset: PvP"), out[1]);
        JsonObject reach = module(folder, "reach_display");
        assertTrue(reach.get("enabled").getAsBoolean());
        // The PvP preset moves reach_display to y 120 as well as enabling it.
        assertEquals(120, reach.get("y").getAsInt());
        assertTrue(!module(folder, "minimap").get("enabled").getAsBoolean());
        // Speed is not in the PvP preset, so it keeps its own place.
        assertEquals(168, module(folder, "speed").get("y").getAsInt());

        // Each play is a new game that loads what the previous one saved, so each preset is
        // applied on top of the last.
        Game.play(folder, "/nova preset SURVIVAL");
        assertTrue(module(folder, "minimap").get("enabled").getAsBoolean());
        Game.play(folder, "/nova preset minimal");
        assertTrue(!module(folder, "minimap").get("enabled").getAsBoolean());
    }

    @Test
    void anUnknownPresetSavesNothing() throws Exception {
        Path folder = Game.folder("preset-unknown");
        // A compact file: any save would rewrite it pretty-printed.
        Game.writeConfig(folder, "{\"themeStyle\":\"MINIMAL\"}");
        String[] out = Game.play(folder, "/nova preset raid");
        assertTrue(out[1].contains("result 0") && out[1].contains("Unknown preset: raid"), out[1]);
        assertEquals("{\"themeStyle\":\"MINIMAL\"}", Files.readString(Game.config(folder)));
    }

    @Test
    void screensOpenFromCommandsAndKeysButNotBeforeTheWindowIsReady() throws Exception {
        // Commands open their screen at once, while key presses take effect on the next tick;
        // keycode 256 (Esc) closes the screen between steps. With window none the open_menu press
        // during that tick opens nothing, and after window back one more tick still opens nothing,
        // so out[25] reports no screen: the press is not kept for later.
        String[] out = Game.play(Game.folder("screens"),
            "/nova menu", "screen", "/nova hud", "screen", "/nova map", "screen", "keycode 256",
            "press key.novaclient.open_menu", "tick", "screen", "keycode 256",
            "press key.novaclient.open_hud_editor", "tick", "screen", "keycode 256",
            "press key.novaclient.open_map", "tick", "screen", "keycode 256",
            "window none", "press key.novaclient.open_menu", "tick", "window back", "tick", "screen");
        assertEquals("NovaClickGuiScreen", out[2].trim());
        assertEquals("HudEditorScreen", out[4].trim());
        assertEquals("WaypointMapScreen", out[6].trim());
        assertEquals("NovaClickGuiScreen", out[10].trim());
        assertEquals("HudEditorScreen", out[14].trim());
        assertEquals("WaypointMapScreen", out[18].trim());
        assertEquals("none", out[25].trim());
    }
}
