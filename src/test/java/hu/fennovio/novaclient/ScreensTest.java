/*
 * Drives the click GUI and the HUD editor with mouse clicks, drags and scrolls at fixed
 * coordinates, then checks the labels drawn and the settings saved. Mouse lines give x, y and a
 * button, 0 left, 1 right, 2 middle; scroll lines give a wheel delta.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScreensTest {
    @Test
    void clickGuiCategorySwitchPresetAndTheme() throws Exception {
        Path folder = Game.folder("click-gui");
        // UTILITY is the fifth category; Zoom is its first row, whose switch is at 648-700, 65-85.
        String[] out = Game.play(folder, "/nova menu", "click 100 195 0", "render", "click 670 75 0",
            "click 200 270 0", "click 600 270 0", "render");
        assertTrue(out[3].contains("text 186 65 #FFFFFFFF \"Zoom\""), out[3]);
        assertTrue(out[7].contains("text 52 67 #FFB8C7D9 \"Neon Rounded\""), out[7]);
        JsonObject config = CommandsTest.config(folder);
        assertTrue(!config.getAsJsonObject("modules").getAsJsonObject("zoom").get("enabled").getAsBoolean());
        assertTrue(config.getAsJsonObject("modules").getAsJsonObject("reach_display").get("enabled").getAsBoolean());
        assertEquals("NEON_ROUNDED", config.get("themeStyle").getAsString());
    }

    @Test
    void hudEditorMovesScalesAndRecolours() throws Exception {
        Path folder = Game.folder("hud-editor");
        List<String> lines = new ArrayList<>(List.of("/nova hud", "click 50 120 0", "drag 150 220 0", "up 150 220 0",
            "scroll 150 220 1", "render"));
        // Each step up adds 0.1 to the scale, 1.0 to 1.1 at out[6]; fifteen more would reach 2.6,
        // but out[22] shows 2.0, the upper bound. Twenty steps down would reach 0.0, and out[43]
        // shows the lower bound 0.5.
        lines.addAll(Collections.nCopies(15, "scroll 150 220 1"));
        lines.add("render");
        lines.addAll(Collections.nCopies(20, "scroll 150 220 -1"));
        // The right and middle clicks at 130,190 leave a new accent colour and chroma switched on.
        lines.addAll(List.of("render", "click 130 190 1", "click 130 190 2"));
        String[] out = Game.play(folder, lines.toArray(String[]::new));
        assertTrue(out[6].contains("text 112 170 #FFFFFFFF \"Keystrokes x1.1\""), out[6]);
        assertTrue(out[22].contains("\"Keystrokes x2.0\""), out[22]);
        assertTrue(out[43].contains("\"Keystrokes x0.5\""), out[43]);
        JsonObject keystrokes = CommandsTest.module(folder, "keystrokes");
        assertEquals(112, keystrokes.get("x").getAsInt());
        assertEquals(180, keystrokes.get("y").getAsInt());
        assertEquals(0.5F, keystrokes.get("scale").getAsFloat());
        assertEquals(0xFF5BE7A9, keystrokes.get("accentColor").getAsInt());
        assertTrue(keystrokes.get("chroma").getAsBoolean());
    }
}
