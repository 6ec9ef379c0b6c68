// Stand-in for Minecraft 1.21.1's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

/**
 * Minecraft's class also keeps ambient, particle and icon flags and counts the duration down each
 * tick; here the duration stays as given.
 */
public class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getEffectType */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** getDuration, in ticks */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier, zero-based */
    public int method_5578() {
        return amplifier;
    }
}
