// Stand-in for Minecraft 1.21.1's CloudRenderMode (intermediary class_4063).
package net.minecraft;

public enum class_4063 {
    OFF,
    FAST,
    FANCY
}
