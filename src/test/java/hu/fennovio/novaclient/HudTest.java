/*
 * Renders the HUD after the game is fed player moves, a server ping, an aim target and a potion
 * effect, then looks for exact draw calls in the render output. Each expected line is a fill or
 * text call with screen position and ARGB colour. The second test checks where the waypoint
 * overlay places a marker as the player turns.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class HudTest {
    @Test
    void eachEnabledModuleDrawsAtItsPlaceAndScaleWithTheWaypointOverlay() throws Exception {
        Path folder = Game.folder("hud");
        Game.writeConfig(folder, "{\"modules\": {"
            + "\"keystrokes\": {\"enabled\": true, \"x\": 100, \"y\": 50, \"scale\": 2.0},"
            + "\"reach_display\": {\"enabled\": true, \"x\": 300, \"y\": 10},"
            + "\"target_info\": {\"enabled\": true, \"x\": 300, \"y\": 30},"
            + "\"server_info\": {\"enabled\": true, \"x\": 300, \"y\": 70},"
            + "\"speed\": {\"enabled\": true, \"x\": 300, \"y\": 90},"
            + "\"minimap\": {\"enabled\": true, \"x\": 600, \"y\": 200}}}");
        // out[10] is the first render and out[12] the one after f1. Between the ticks the player
        // moves 0.2 blocks sideways and 6 up; the speed line reads 4.00 b/s, so only horizontal
        // distance counts, at 20 ticks a second: 0.2 × 20 = 4.
        String[] out = Game.play(folder, "player 0 64 -20", "/nova waypoint add Home", "player 0 64 0", "tick",
            "player 0.2 70 0", "tick", "server localhost:25565 42", "aim Zombie 10 20 3", "effect Speed 30 1", "render", "f1", "render");
        String frame = out[10];
        // Ping display and potion effects are not in the file, yet they draw at 12,72 and 12,200,
        // their default places.
        for (String drawn : new String[] {
            "fill 162 50 222 86 #AA2D3440",
            "text 12 72 #FFFFFFFF \"42 ms\"",
            "text 12 200 #FFFFFFFF \"Speed II\"",
            "text 124 200 #FFFFFFFF \"30s\"",
            "text 300 10 #FFFFFFFF \"Reach 3.00\"",
            "text 300 30 #FFFFFFFF \"Zombie\"",
            "text 300 42 #FFFFD166 \"HP 10.0 / 20.0\"",
            "fill 300 54 360 58 #FF53C77A",
            "text 300 70 #FFFFFFFF \"localhost:25565\"",
            "text 300 90 #FFFFFFFF \"4.00 b/s\"",
            "text 12 188 #FFFFFFFF \"Home [0, 64, -20]\"",
            "text 645 204 #FFFFFFFF \"N\"",
            "fill 648 243 651 246 #FFFFD166",
            "text 236 11 #FFFFFFFF \"Home 19m\""}) {
            assertTrue(frame.contains(drawn), drawn + " in\n" + frame);
        }
        // After F1 the game reports the HUD hidden; the next frame drops the overlay label but
        // still draws the waypoint list line.
        assertTrue(out[11].contains("hud hidden true"));
        assertTrue(!out[12].contains("Home 19m") && out[12].contains("Home [0, 64, -20]"), out[12]);
    }

    @Test
    void overlayBearingWrapsToMinus180UpTo180() throws Exception {
        // North of a player facing south (yaw 0) is -180, the left edge; south of a player facing
        // east (yaw 270) wraps from -270 to 90, the right edge.
        String[] out = Game.play(Game.folder("bearing"), "player 0 64 -100", "/nova waypoint add North",
            "player 0 64 100", "/nova waypoint add South", "player 0.5 64 0.5 0", "tick", "render", "player 0.5 64 0.5 270", "render");
        // out[7] is the render while facing south and out[9] the render while facing east.
        assertTrue(out[7].contains("fill 232 9 288 20 #CC18212B"), out[7]);
        assertTrue(out[9].contains("fill 672 23 728 34 #CC18212B"), out[9]);
    }
}
