// Stand-in for Minecraft 1.21.1's PlayerListEntry (intermediary class_640).
package net.minecraft;

public class class_640 {
    private final int latency;

    public class_640(int latency) {
        this.latency = latency;
    }

    /** getLatency, in ms */
    public int method_2959() {
        return latency;
    }
}
