/*
 * Full-screen editor for HUD modules. Each frame draws every HUD module's editor frame, then
 * either its live render or a "Disabled" label, and mouse input edits the module under the cursor.
 * The left button drags a module, scrolling changes its scale, right click cycles its accent
 * through a fixed palette and middle click toggles chroma. The dragged module and grab offset are
 * kept from press through drag to release. Every edit is written to the config at once, except
 * dragging, which saves once on release.
 */
package hu.fennovio.novaclient.client.gui;

import hu.fennovio.novaclient.client.NovaClientClient;
import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class HudEditorScreen extends class_437 {
    /**
     * Palette walked by nextColor; its first entry equals the default accent used by the config.
     */
    private static final int[] HUD_COLORS = {0xFF89D185, 0xFF5BE7A9, 0xFFFFD166, 0xFFFF6B6B, 0xFF74C0FC, 0xFFE599F7};
    private HudModule dragging;
    private int dragOffsetX;
    private int dragOffsetY;

    public HudEditorScreen() {
        super(class_2561.method_43470("Nova HUD Editor"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        UiRender.drawSharpOverlay(context, this.field_22789, this.field_22790);
        UiRender.drawCenteredOutlinedText(context, this.field_22793, "Nova HUD Editor", this.field_22789 / 2, 14, 0xFFFFFFFF);
        UiRender.drawCenteredOutlinedText(
            context,
            this.field_22793,
            "Left drag: move | Scroll: scale | Right click: color | Middle click: chroma",
            this.field_22789 / 2,
            28,
            0xFFD2D9E0
        );

        for (Module module : NovaClientClient.getModuleManager().getModules()) {
            if (module instanceof HudModule hudModule) {
                // The editor frame is drawn first so that the module's own content, or the label,
                // lands on top of it.
                hudModule.renderEditor(context, this.field_22787);
                if (module.isEnabled()) {
                    hudModule.render(context, this.field_22787, NovaClientClient.getInputTracker());
                } else {
                    UiRender.drawOutlinedText(context, this.field_22793, "Disabled", hudModule.getX() + 4, hudModule.getY() + 4, 0xFFFFB4B4);
                }
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (Module module : NovaClientClient.getModuleManager().getModules()) {
            if (module instanceof HudModule hudModule) {
                // The hit box is the scaled size but at least 70 by 18, grown by 2 pixels on every
                // side, so tiny or empty modules can still be grabbed. Where boxes overlap, the
                // first module in manager order that contains the point wins.
                int moduleWidth = Math.max(hudModule.getScaledWidth(this.field_22787), 70);
                int moduleHeight = Math.max(hudModule.getScaledHeight(this.field_22787), 18);
                if (mouseX >= hudModule.getX() - 2 && mouseX <= hudModule.getX() + moduleWidth + 2 && mouseY >= hudModule.getY() - 2 && mouseY <= hudModule.getY() + moduleHeight + 2) {
                    if (button == 1) {
                        hudModule.setAccentColor(this.nextColor(hudModule.getAccentColor()));
                        this.saveConfig();
                        return true;
                    }

                    if (button == 2) {
                        hudModule.toggleChroma();
                        this.saveConfig();
                        return true;
                    }

                    // Any button other than left, right or middle goes to the default handling,
                    // even over a module.
                    if (button != 0) {
                        return super.method_25402(mouseX, mouseY, button);
                    }

                    this.dragging = hudModule;
                    // Stores the offset from the module's corner to the cursor, so the module does
                    // not jump to the cursor. A module at x 100 grabbed at 110 gives an offset of
                    // 10, and a later cursor at 150 puts it at 140.
                    this.dragOffsetX = (int) mouseX - hudModule.getX();
                    this.dragOffsetY = (int) mouseY - hudModule.getY();
                    return true;
                }
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (button == 0 && this.dragging != null) {
            // Only moves the module; the config is saved once, when the button is released.
            this.dragging.setPosition((int) mouseX - this.dragOffsetX, (int) mouseY - this.dragOffsetY);
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (Module module : NovaClientClient.getModuleManager().getModules()) {
            if (module instanceof HudModule hudModule) {
                int moduleWidth = Math.max(hudModule.getScaledWidth(this.field_22787), 70);
                int moduleHeight = Math.max(hudModule.getScaledHeight(this.field_22787), 18);
                if (mouseX >= hudModule.getX() - 2 && mouseX <= hudModule.getX() + moduleWidth + 2 && mouseY >= hudModule.getY() - 2 && mouseY <= hudModule.getY() + moduleHeight + 2) {
                    // Each scroll event changes the scale by a fixed 0.1 step whatever the wheel
                    // amount; only the sign of the vertical amount counts.
                    hudModule.changeScale(verticalAmount > 0.0 ? 0.1F : -0.1F);
                    this.saveConfig();
                    return true;
                }
            }
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Clearing the drag here ends it even if the cursor has left the module.
        if (button == 0 && this.dragging != null) {
            this.dragging = null;
            this.saveConfig();
            return true;
        }

        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Returns the palette entry after the current one, wrapping from the last back to the first. A
     * color not in the palette, such as one loaded from the file, restarts at the first entry.
     */
    private int nextColor(int currentColor) {
        for (int index = 0; index < HUD_COLORS.length; index++) {
            if (HUD_COLORS[index] == currentColor) {
                return HUD_COLORS[(index + 1) % HUD_COLORS.length];
            }
        }

        return HUD_COLORS[0];
    }

    /**
     * Writes all settings, not just the HUD ones, through the shared config manager.
     */
    private void saveConfig() {
        NovaClientClient.getConfigManager().save(
            NovaClientClient.getModuleManager(),
            NovaClientClient.getWaypointManager(),
            NovaClientClient.getExploredMapManager(),
            NovaClientClient.getThemeManager()
        );
    }
}
