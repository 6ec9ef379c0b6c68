/*
 * Starts the game twice in one folder: the first run, with no config, must write defaults for all
 * 13 modules, and the second must apply a hand-written file that holds only the speed module.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void firstStartWritesDefaultsAndSecondStartAppliesTheSavedFile() throws Exception {
        Path folder = Game.folder("start");
        String[] out = Game.play(folder, "tick", "render");
        assertTrue(out[0].contains("initialized with 13 modules") && out[0].contains("ready"), out[0]);
        JsonObject modules = CommandsTest.config(folder).getAsJsonObject("modules");
        assertEquals(13, modules.size());
        assertTrue(modules.getAsJsonObject("keystrokes").get("enabled").getAsBoolean());
        assertTrue(!modules.getAsJsonObject("speed").get("enabled").getAsBoolean());
        // Ping display is on by default and shows 0 ms with no server; speed is off, so no b/s
        // text is drawn.
        assertTrue(out[2].contains("\"0 ms\"") && !out[2].contains("b/s"), out[2]);

        // A file listing one module is enough: speed takes the saved place and is drawn at 300,40.
        Game.writeConfig(folder, "{\"modules\": {\"speed\": {\"enabled\": true, \"x\": 300, \"y\": 40}}}");
        out = Game.play(folder, "tick", "render");
        assertTrue(out[2].contains("text 300 40 #FFFFFFFF \"0.00 b/s\""), out[2]);
    }

    @Test
    void incomingMessagesAreShown() throws Exception {
        String[] out = Game.play(Game.folder("messages"), "chat hello");
        assertTrue(out[1].contains("game message shown: true") && out[1].contains("chat message shown: true"), out[1]);
    }
}
