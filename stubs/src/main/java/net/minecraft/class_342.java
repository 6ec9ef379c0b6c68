// Stand-in for Minecraft 1.21.1's TextFieldWidget (intermediary class_342): a click on it focuses it; while
// focused it takes typed characters and backspace, and, as in 1.21.1, answers false to letter keys,
// which arrive through charTyped.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 implements class_364 {
    private final class_327 textRenderer;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** setText */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** isFocused */
    public boolean method_25370() {
        return focused;
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25303(textRenderer, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Minecraft's field also handles arrows, Home, End, Delete and copy-paste shortcuts here,
        // and deletes before its cursor; this one handles only backspace, always at the end.
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        // Minecraft rejects characters that are not valid in text; any character is appended here.
        if (text.length() < maxLength) {
            text += chr;
        }
        return true;
    }
}
