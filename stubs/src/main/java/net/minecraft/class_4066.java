// Stand-in for Minecraft 1.21.1's ParticlesMode (intermediary class_4066).
package net.minecraft;

public enum class_4066 {
    ALL,
    DECREASED,
    MINIMAL
}
