/*
 * Checks the modules that act on each tick by holding or pressing keys, ticking, and reading back
 * game state with options, which prints values such as sprinting, sneak held and fov. Each test
 * compares that state before and after a key or a module switch.
 */
package hu.fennovio.novaclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TickModulesTest {
    @Test
    void toggleSprintSprintsForwardUnlessSneaking() throws Exception {
        // Nothing enables toggle sprint here, so it runs from its default; holding sneak keeps
        // sprinting off until sneak is released and another tick passes.
        String[] out = Game.play(Game.folder("sprint"), "hold key.forward", "hold key.sneak", "tick", "options",
            "release key.sneak", "tick", "options");
        assertTrue(out[4].contains("sprinting false"), out[4]);
        assertTrue(out[7].contains("sprinting true"), out[7]);
    }

    @Test
    void toggleSneakLatchesOnGAndDisablingReleases() throws Exception {
        // Turning the module off releases sneak at once, with no tick between the toggle and the
        // check.
        String[] out = Game.play(Game.folder("sneak"), "/nova toggle toggle_sneak", "press key.novaclient.toggle_sneak_state",
            "tick 2", "options", "/nova toggle toggle_sneak", "options");
        assertTrue(out[4].contains("sneak held true"), out[4]);
        assertTrue(out[6].contains("sneak held false"), out[6]);
    }

    @Test
    void zoomEasesTheFovToThirtyPercentAndBack() throws Exception {
        // After one tick the fov is already 43, between 70 and the target 21 = 70 × 0.3; ten more
        // ticks reach 21, and ten ticks after release bring it back to 70.
        String[] out = Game.play(Game.folder("zoom"), "hold key.novaclient.zoom", "tick", "options", "tick 10", "options",
            "release key.novaclient.zoom", "tick 10", "options");
        assertTrue(out[3].contains("fov 43"), out[3]);
        assertTrue(out[5].contains("fov 21"), out[5]);
        assertTrue(out[8].contains("fov 70"), out[8]);
    }

    @Test
    void zoomStartsFromAndRestoresAFovTheUserSetAfterTheFirstTick() throws Exception {
        // fov 90 is set after the first tick, yet zoom targets 27 = 90 × 0.3 and restores 90, so
        // the base is not fixed at the first tick.
        String[] out = Game.play(Game.folder("zoom-user-fov"), "tick", "fov 90", "hold key.novaclient.zoom", "tick 10",
            "options", "release key.novaclient.zoom", "tick 10", "options");
        assertTrue(out[5].contains("fov 27"), out[5]);
        assertTrue(out[8].contains("fov 90"), out[8]);
    }

    @Test
    void ultraFpsModeLowersVideoOptionsAndRestoresThem() throws Exception {
        // The lowered values show only after a tick, while switching the module off restores the
        // earlier values without one.
        String[] out = Game.play(Game.folder("ultra-fps"), "/nova toggle ultra_fps_mode", "tick", "options",
            "/nova toggle ultra_fps_mode", "options");
        String lowered = "clouds OFF\nparticles MINIMAL\nentity shadows false\nview bobbing false\nsmooth lighting false\n"
            + "distortion 0.0\ndarkness 0.0\nbiome blend 0\nentity distance 0.75\nmipmaps 0";
        String restored = "clouds FANCY\nparticles ALL\nentity shadows true\nview bobbing true\nsmooth lighting true\n"
            + "distortion 1.0\ndarkness 1.0\nbiome blend 2\nentity distance 1.0\nmipmaps 4";
        // Carriage returns are stripped so the multi-line match also works when the process prints
        // Windows line endings.
        assertTrue(out[3].replace("\r", "").contains(lowered), out[3]);
        assertTrue(out[5].replace("\r", "").contains(restored), out[5]);
    }

    @Test
    void speedCountsHorizontalMovementOnly() throws Exception {
        // In one tick the player moves 0.3 and 0.4 blocks horizontally and climbs to y 80; 0.5
        // blocks a tick at 20 ticks a second is 10.00 b/s, so the height change is ignored.
        String[] out = Game.play(Game.folder("speed"), "/nova toggle speed", "tick", "player 0.3 80 0.4", "tick", "render");
        assertTrue(out[5].contains("\"10.00 b/s\""), out[5]);
    }
}
