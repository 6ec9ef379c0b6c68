// Stand-in for Minecraft 1.21.1's Screen (intermediary class_437): input reaches the screen's children,
// ESC closes it, and Shift is what the stand-in game holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364 {
    /** Stand-in only: whether Shift is held, set by the stand-in game. */
    public static boolean shiftDown;

    /** client */
    protected class_310 field_22787;
    /** textRenderer */
    protected class_327 field_22793;
    /** width, height */
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();

    /**
     * The title is dropped here, unlike Minecraft, which keeps it.
     */
    protected class_437(class_2561 title) {
    }

    /** init(client, width, height): sets the screen up anew for this size */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    /** init: where a screen adds its widgets */
    protected void method_25426() {
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** addSelectableChild */
    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** hasShiftDown */
    public static boolean method_25442() {
        return shiftDown;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Every child sees the click, so one outside a text field takes its focus away.
        boolean handled = false;
        for (class_364 child : children) {
            handled |= child.method_25402(mouseX, mouseY, button);
        }
        return handled;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // This closes without asking shouldCloseOnEsc, which Minecraft checks first.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        for (class_364 child : children) {
            if (child.method_25404(keyCode, scanCode, modifiers)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        for (class_364 child : children) {
            if (child.method_25400(chr, modifiers)) {
                return true;
            }
        }
        return false;
    }
}
