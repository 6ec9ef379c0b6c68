// Stand-in for Minecraft 1.21.1's TextRenderer (intermediary class_327): every character is 6 px wide.
package net.minecraft;

public class class_327 {
    /** getWidth */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
