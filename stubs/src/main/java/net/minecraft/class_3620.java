// Stand-in for Minecraft 1.21.1's MapColor (intermediary class_3620).
package net.minecraft;

public class class_3620 {
    /** CLEAR: blocks that do not show on maps */
    public static final class_3620 field_16008 = new class_3620(0);

    /** color, RGB */
    public final int field_16011;

    public class_3620(int color) {
        this.field_16011 = color;
    }
}
