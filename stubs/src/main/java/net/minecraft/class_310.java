// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310): the client state the mod
// reads, set up and changed by the stand-in game (net.minecraft.client.main.Main).
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    /** player; null outside a world */
    public class_746 field_1724;
    /** world; null outside a world */
    public class_638 field_1687;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** text renderer */
    public class_327 field_1772 = new class_327();
    /** current screen */
    public class_437 field_1755;
    /** crosshair target */
    public class_239 field_1765;

    // Stand-in only: what the real client keeps behind its getters.
    public class_1041 window;
    public class_634 networkHandler;
    public class_642 serverEntry;

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getNetworkHandler */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** getCurrentServerEntry; null in singleplayer */
    public class_642 method_1558() {
        return serverEntry;
    }

    /** setScreen: a new screen is initialised with this client and the scaled window size. */
    public void method_1507(class_437 screen) {
        // The old screen gets no removed call here, unlike Minecraft.
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }
}
