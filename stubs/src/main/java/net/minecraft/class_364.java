// Stand-in for Minecraft 1.21.1's Element (intermediary class_364): input a screen or widget may handle;
// each answers whether it did.
package net.minecraft;

public interface class_364 {
    /** mouseClicked */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseReleased */
    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseDragged */
    default boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    /** mouseScrolled */
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed, with a GLFW key code */
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** charTyped */
    default boolean method_25400(char chr, int modifiers) {
        return false;
    }
}
