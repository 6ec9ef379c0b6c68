// Stand-in for Minecraft 1.21.1's Heightmap (intermediary class_2902); only the type the mod asks for.
package net.minecraft;

public class class_2902 {
    /** Type; field_13202 is WORLD_SURFACE */
    public enum class_2903 {
        field_13202
    }
}
