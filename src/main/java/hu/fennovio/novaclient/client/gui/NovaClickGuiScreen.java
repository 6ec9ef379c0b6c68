/*
 * Main settings menu with three parts. A left column lists every category, the right area shows
 * the selected category's modules as scrollable rows with an ON/OFF switch, and a footer holds six
 * buttons for presets, the HUD editor, the waypoint map and theme cycling. Rendering and click
 * handling each recompute the same layout from the constants, so a change to one geometry value
 * must be made in both to keep hit boxes on what is drawn. The selected category and the scroll
 * offset are the only state. A change made through a switch or a footer button is saved to the
 * config straight away.
 */
package hu.fennovio.novaclient.client.gui;

import hu.fennovio.novaclient.NovaClient;
import hu.fennovio.novaclient.client.HudPresets;
import hu.fennovio.novaclient.client.NovaClientClient;
import hu.fennovio.novaclient.module.Category;
import hu.fennovio.novaclient.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class NovaClickGuiScreen extends class_437 {
    /**
     * Layout origin and size: the panel spans 680 by 252 pixels from (40, 40), category column
     * included.
     */
    private static final int PANEL_X = 40;
    private static final int PANEL_Y = 40;
    private static final int PANEL_HEIGHT = 252;
    private static final int CATEGORY_WIDTH = 120;
    private static final int MODULE_WIDTH = 560;
    private static final int FOOTER_BUTTON_WIDTH = 74;
    private static final int FOOTER_BUTTON_GAP = 8;
    /**
     * Each row is 38 pixels drawn plus a 2-pixel gap.
     */
    private static final int MODULE_ROW_HEIGHT = 40;
    /**
     * Switching category does not reset moduleScroll; it is clamped to the new list's range on the
     * next render.
     */
    private Category selectedCategory = Category.PVP;
    private int moduleScroll;

    public NovaClickGuiScreen() {
        super(class_2561.method_43470("Nova Client"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Any error during drawing is logged and the frame is skipped, so a failing render does
        // not propagate out of the screen.
        try {
            this.renderSafe(context, mouseX, mouseY, delta);
        } catch (Throwable throwable) {
            NovaClient.LOGGER.warn("Nova Click GUI render was skipped because the renderer was not ready.", throwable);
        }
    }

    private void renderSafe(class_332 context, int mouseX, int mouseY, float delta) {
        UiRender.drawSharpOverlay(context, this.field_22789, this.field_22790);
        UiRender.drawPanel(context, PANEL_X, PANEL_Y, CATEGORY_WIDTH + MODULE_WIDTH, PANEL_HEIGHT, 0xCC151B24);
        UiRender.drawPanel(context, PANEL_X, PANEL_Y, CATEGORY_WIDTH, PANEL_HEIGHT, 0xD8202A36);
        final int accent = NovaClientClient.getThemeManager().getAccentColor();
        // Header strip across the module area, down to y 74. Its two colors are the theme accent's
        // RGB at 0x90 alpha and a nearly transparent dark tone.
        context.method_25296(PANEL_X + CATEGORY_WIDTH, PANEL_Y, PANEL_X + CATEGORY_WIDTH + MODULE_WIDTH, 74, 0x90000000 | (accent & 0x00FFFFFF), 0x10151B24);
        UiRender.drawOutlinedText(context, this.field_22793, "Nova Client 1.2", PANEL_X + 12, 52, 0xFFFFFFFF);
        UiRender.drawOutlinedText(context, this.field_22793, NovaClientClient.getThemeManager().getStyle().getLabel(), PANEL_X + 12, 67, 0xFFB8C7D9);

        // Category boxes start at y 92 and sit 24 apart, 20 tall plus a 4-pixel gap; the click
        // handler uses the same spacing.
        int categoryY = PANEL_Y + 52;
        for (Category category : Category.values()) {
            boolean hovered = mouseX >= PANEL_X + 8 && mouseX <= PANEL_X + 112 && mouseY >= categoryY && mouseY <= categoryY + 20;
            // The selected color wins over the hover color.
            int color = category == this.selectedCategory ? 0xFF89D185 : hovered ? 0xFFB7C4D1 : 0xFFFFFFFF;
            UiRender.drawPanel(context, PANEL_X + 8, categoryY, 104, 20, category == this.selectedCategory ? 0xE0214B37 : 0xD8293241);
            UiRender.drawOutlinedText(context, this.field_22793, category.name(), PANEL_X + 16, categoryY + 6, color);
            categoryY += 24;
        }

        // The module area runs from x 176 and y 58 down to y 252, so 194 pixels are visible. With
        // 7 modules (280 pixels of rows) maxScroll is 86; with 4 or fewer it is 0.
        final int moduleX = PANEL_X + CATEGORY_WIDTH + 16;
        final int moduleAreaTop = PANEL_Y + 18;
        final int moduleAreaBottom = PANEL_Y + PANEL_HEIGHT - 40;
        final int visibleHeight = moduleAreaBottom - moduleAreaTop;
        final int totalRows = NovaClientClient.getModuleManager().getByCategory(this.selectedCategory).size();
        final int totalHeight = totalRows * MODULE_ROW_HEIGHT;
        final int maxScroll = Math.max(0, totalHeight - visibleHeight);
        // Clamped here as well, because the list may have shrunk since the last scroll, for
        // example after picking a smaller category.
        this.moduleScroll = Math.max(0, Math.min(this.moduleScroll, maxScroll));

        // Row drawing is clipped to the module area. The finally block below removes the clip even
        // if a draw throws; otherwise later drawing would stay clipped.
        context.method_44379(moduleX, moduleAreaTop, moduleX + MODULE_WIDTH - 24, moduleAreaBottom);
        try {
            int moduleY = moduleAreaTop - this.moduleScroll;
            for (Module module : NovaClientClient.getModuleManager().getByCategory(this.selectedCategory)) {
                // Rows entirely outside the area are skipped; partly visible rows are drawn and
                // cut off by the clip.
                if (moduleY + MODULE_ROW_HEIGHT - 2 >= moduleAreaTop && moduleY <= moduleAreaBottom) {
                    boolean hovered = mouseX >= moduleX && mouseX <= moduleX + MODULE_WIDTH - 24 && mouseY >= moduleY && mouseY <= moduleY + 34;
                    UiRender.drawPanel(context, moduleX, moduleY, 536, 38, hovered ? 0xE0303B4A : 0xD8252E3B);
                    context.method_25294(moduleX + 1, moduleY + 1, moduleX + 4, moduleY + 37, module.isEnabled() ? accent : 0xFF4A5562);
                    UiRender.drawOutlinedText(context, this.field_22793, module.getDisplayName(), moduleX + 10, moduleY + 7, 0xFFFFFFFF);
                    UiRender.drawOutlinedText(context, this.field_22793, module.getDescription(), moduleX + 10, moduleY + 21, 0xFFD2D9E0);
                    // The switch panel covers x 644 to 700 and is 24 pixels tall. The click box in
                    // the click handler is slightly smaller: x 648 to 700 and 20 pixels tall.
                    UiRender.drawPanel(context, moduleX + MODULE_WIDTH - 92, moduleY + 6, 56, 24, module.isEnabled() ? 0xFF3FAF66 : 0xFFAF3F4A);
                    UiRender.drawCenteredOutlinedText(context, this.field_22793, module.isEnabled() ? "ON" : "OFF", moduleX + MODULE_WIDTH - 64, moduleY + 14, 0xFFFFFFFF);
                }

                moduleY += MODULE_ROW_HEIGHT;
            }
        } finally {
            context.method_44380();
        }

        // The scrollbar is drawn only when there is something to scroll, which also keeps
        // maxScroll from being a zero divisor below.
        if (maxScroll > 0) {
            final int trackX = moduleX + MODULE_WIDTH - 18;
            final int trackY = moduleAreaTop;
            final int trackHeight = visibleHeight;
            context.method_25294(trackX, trackY, trackX + 6, trackY + trackHeight, 0x80212A33);
            // The thumb's size is the visible share of the track, at least 20 pixels: 194 visible
            // of 280 gives 134. Its top moves over the remaining 60 pixels in proportion to the
            // scroll, reaching y 118 at scroll 86.
            final int thumbHeight = Math.max(20, (int) ((float) visibleHeight / totalHeight * trackHeight));
            final int thumbY = trackY + (int) ((float) this.moduleScroll / maxScroll * (trackHeight - thumbHeight));
            context.method_25294(trackX, thumbY, trackX + 6, thumbY + thumbHeight, 0xFF89D185);
        }

        // Footer buttons sit at y 262, 74 wide with 8-pixel gaps, so they start at x 176, 258,
        // 340, 422, 504 and 586. The click handler finds them by the same arithmetic and in the
        // same order.
        final int footerY = PANEL_Y + PANEL_HEIGHT - 30;
        final int footerStartX = PANEL_X + CATEGORY_WIDTH + 16;
        this.drawFooterButton(context, footerStartX, footerY, "PvP");
        this.drawFooterButton(context, footerStartX + FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP, footerY, "Survival");
        this.drawFooterButton(context, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 2, footerY, "Minimal");
        this.drawFooterButton(context, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 3, footerY, "HUD");
        this.drawFooterButton(context, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 4, footerY, "Map");
        this.drawFooterButton(context, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 5, footerY, "Theme");
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button is handled here.
        if (button != 0) {
            return super.method_25402(mouseX, mouseY, button);
        }

        int categoryY = PANEL_Y + 52;
        for (Category category : Category.values()) {
            if (mouseX >= PANEL_X + 8 && mouseX <= PANEL_X + 112 && mouseY >= categoryY && mouseY <= categoryY + 20) {
                this.selectedCategory = category;
                return true;
            }

            categoryY += 24;
        }

        final int moduleX = PANEL_X + CATEGORY_WIDTH + 16;
        final int moduleAreaTop = PANEL_Y + 18;
        final int moduleAreaBottom = PANEL_Y + PANEL_HEIGHT - 40;
        // Row positions follow the current scroll, so clicks line up with what was drawn.
        int moduleY = moduleAreaTop - this.moduleScroll;
        for (Module module : NovaClientClient.getModuleManager().getByCategory(this.selectedCategory)) {
            // Only the ON/OFF switch toggles a module, and only when the click is inside the
            // visible area, so hidden rows and clipped parts cannot be clicked through the clip.
            if (mouseY >= moduleAreaTop && mouseY <= moduleAreaBottom && mouseX >= moduleX + MODULE_WIDTH - 88 && mouseX <= moduleX + MODULE_WIDTH - 36 && mouseY >= moduleY + 7 && mouseY <= moduleY + 27) {
                module.toggle();
                this.saveConfig();
                return true;
            }

            moduleY += MODULE_ROW_HEIGHT;
        }

        final int footerStartX = PANEL_X + CATEGORY_WIDTH + 16;
        final int footerY = PANEL_Y + PANEL_HEIGHT - 30;
        // Every footer hit, including the ones that open another screen, falls through to the save
        // below. A miss goes to the default handling and nothing is saved.
        if (this.within(mouseX, mouseY, footerStartX, footerY, FOOTER_BUTTON_WIDTH, 22)) {
            HudPresets.applyPreset("pvp", NovaClientClient.getModuleManager());
        } else if (this.within(mouseX, mouseY, footerStartX + FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP, footerY, FOOTER_BUTTON_WIDTH, 22)) {
            HudPresets.applyPreset("survival", NovaClientClient.getModuleManager());
        } else if (this.within(mouseX, mouseY, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 2, footerY, FOOTER_BUTTON_WIDTH, 22)) {
            HudPresets.applyPreset("minimal", NovaClientClient.getModuleManager());
        } else if (this.within(mouseX, mouseY, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 3, footerY, FOOTER_BUTTON_WIDTH, 22)) {
            class_310.method_1551().method_1507(new HudEditorScreen());
        } else if (this.within(mouseX, mouseY, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 4, footerY, FOOTER_BUTTON_WIDTH, 22)) {
            class_310.method_1551().method_1507(new WaypointMapScreen());
        } else if (this.within(mouseX, mouseY, footerStartX + (FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP) * 5, footerY, FOOTER_BUTTON_WIDTH, 22)) {
            NovaClientClient.getThemeManager().cycleStyle();
        } else {
            return super.method_25402(mouseX, mouseY, button);
        }

        this.saveConfig();
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        final int moduleX = PANEL_X + CATEGORY_WIDTH + 16;
        final int moduleAreaTop = PANEL_Y + 18;
        final int moduleAreaBottom = PANEL_Y + PANEL_HEIGHT - 40;
        // Scrolls only while the cursor is over the module area. Each unit of vertical amount
        // moves 24 pixels, and positive values scroll toward the top. The cast truncates, so 0.5
        // gives 12, and the result is clamped between 0 and maxScroll.
        if (mouseX >= moduleX && mouseX <= moduleX + MODULE_WIDTH - 24 && mouseY >= moduleAreaTop && mouseY <= moduleAreaBottom) {
            final int visibleHeight = moduleAreaBottom - moduleAreaTop;
            final int totalHeight = NovaClientClient.getModuleManager().getByCategory(this.selectedCategory).size() * MODULE_ROW_HEIGHT;
            final int maxScroll = Math.max(0, totalHeight - visibleHeight);
            this.moduleScroll = Math.max(0, Math.min(this.moduleScroll - (int) (verticalAmount * 24.0), maxScroll));
            return true;
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    private void drawFooterButton(class_332 context, int x, int y, String label) {
        UiRender.drawPanel(context, x, y, FOOTER_BUTTON_WIDTH, 22, 0xD82C3644);
        // Draws an outline in the theme accent over the filled button.
        context.method_49601(x, y, FOOTER_BUTTON_WIDTH, 22, NovaClientClient.getThemeManager().getAccentColor());
        UiRender.drawCenteredOutlinedText(context, this.field_22793, label, x + FOOTER_BUTTON_WIDTH / 2, y + 7, 0xFFFFFFFF);
    }

    /**
     * Both edges count as inside on each axis.
     */
    private boolean within(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    private void saveConfig() {
        NovaClientClient.getConfigManager().save(
            NovaClientClient.getModuleManager(),
            NovaClientClient.getWaypointManager(),
            NovaClientClient.getExploredMapManager(),
            NovaClientClient.getThemeManager()
        );
    }

}
