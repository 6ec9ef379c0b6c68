// Stand-in for Minecraft 1.21.1's DrawContext (intermediary class_332): records each draw call with the
// screen coordinates the matrix stack gives, so the stand-in game can print what was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** Stand-in only: one line a draw call, e.g. "fill 10 20 30 40 #FF89D185". */
    public final List<String> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are recorded as given, where Minecraft swaps reversed corners before filling.
        calls.add("fill " + box(x1, y1, x2, y2) + " " + hex(color));
    }

    /** fillGradient: top colour to bottom colour */
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        calls.add("gradient " + box(x1, y1, x2, y2) + " " + hex(colorStart) + " " + hex(colorEnd));
    }

    /** drawBorder, recorded by its corners */
    public void method_49601(int x, int y, int width, int height, int color) {
        calls.add("border " + box(x, y, x + width, y + height) + " " + hex(color));
    }

    /** drawText; returns the x after the text */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        calls.add("text " + matrices.x(x) + " " + matrices.y(y) + " " + hex(color) + " \"" + text + "\"");
        return x + textRenderer.method_1727(text);
    }

    /** drawTextWithShadow */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    /** drawCenteredTextWithShadow */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
        calls.add("scissor " + box(x1, y1, x2, y2));
    }

    /** disableScissor */
    public void method_44380() {
        calls.add("scissor off");
    }

    private String box(int x1, int y1, int x2, int y2) {
        return matrices.x(x1) + " " + matrices.y(y1) + " " + matrices.x(x2) + " " + matrices.y(y2);
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
