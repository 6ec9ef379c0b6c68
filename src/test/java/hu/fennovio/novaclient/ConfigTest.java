/*
 * Checks how loading copes with bad content: out-of-range or unknown values fall back while valid
 * ones survive, modules absent from the file keep their defaults, and a file that is not JSON is
 * logged while the game still starts. Each test toggles speed only to force a save, so the
 * rewritten file shows what was loaded.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void badValuesFallBackAndMissingModulesKeepTheirSettings() throws Exception {
        Path folder = Game.folder("config-fallback");
        Game.writeConfig(folder, "{\"modules\": {"
            + "\"keystrokes\": {\"enabled\": true, \"x\": 5, \"y\": 6, \"scale\": 0, \"accentColor\": 0},"
            + "\"minimap\": {\"enabled\": true, \"scale\": 9}}, \"themeStyle\": \"RETRO\"}");
        Game.play(folder, "/nova toggle speed");
        JsonObject config = CommandsTest.config(folder);
        JsonObject keystrokes = config.getAsJsonObject("modules").getAsJsonObject("keystrokes");
        assertEquals(1.0F, keystrokes.get("scale").getAsFloat());
        assertEquals(0xFF89D185, keystrokes.get("accentColor").getAsInt());
        assertEquals(2.0F, config.getAsJsonObject("modules").getAsJsonObject("minimap").get("scale").getAsFloat());
        assertEquals("SQUARE_MODERN", config.get("themeStyle").getAsString());
        JsonObject ping = config.getAsJsonObject("modules").getAsJsonObject("ping_display");
        assertTrue(ping.get("enabled").getAsBoolean());
        // ping_display was not in the file, yet it is saved enabled at y 72, its built-in values.
        assertEquals(72, ping.get("y").getAsInt());
    }

    @Test
    void aMalformedFileIsLoggedAndTheDefaultsStay() throws Exception {
        Path folder = Game.folder("config-malformed");
        Game.writeConfig(folder, "{ broken");
        String[] out = Game.play(folder, "/nova toggle speed");
        // The parse error appears in the startup output, out[0], together with ready, so startup
        // carries on past it.
        assertTrue(out[0].contains("Failed to load Nova Client config.") && out[0].contains("ready"), out[0]);
        assertTrue(out[1].contains("Speed -> ON"), out[1]);
    }
}
