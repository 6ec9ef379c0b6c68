/*
 * Static drawing helpers shared by the mod's screens: a two-pixel accent strip across the top,
 * bordered panels, and text with a one-pixel black outline that can also be centered. Theme colors
 * are read from the theme manager on every call, so nothing is cached and a theme change shows on
 * the next frame.
 */
package hu.fennovio.novaclient.client.gui;

import hu.fennovio.novaclient.client.NovaClientClient;
import hu.fennovio.novaclient.client.theme.ThemeStyle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class UiRender {
    private UiRender() {
    }

    public static void drawSharpOverlay(class_332 context, int width, int height) {
        context.method_25294(0, 0, width, 2, NovaClientClient.getThemeManager().getAccentColor());
    }


    public static void drawPanel(class_332 context, int x, int y, int width, int height, int fillColor) {
        ThemeStyle style = NovaClientClient.getThemeManager().getStyle();
        // A fill of exactly 0 (fully transparent) means "use the theme's panel color"; any other
        // value, even a nearly transparent one such as 0x01000000, is drawn as given.
        int themedFill = fillColor == 0x00000000 ? style.getPanelColor() : fillColor;
        context.method_25294(x, y, x + width, y + height, themedFill);
        // Two nested borders follow: a fixed dark outer outline, then the theme accent one pixel
        // inside it.
        context.method_49601(x, y, width, height, 0xFF0D1117);
        context.method_49601(x + 1, y + 1, width - 2, height - 2, style.getAccentColor());
    }

    public static void drawOutlinedText(class_332 context, class_327 renderer, String text, int x, int y, int color) {
        // The text is drawn four times in black, shifted one pixel left, right, up and down, then
        // once in the real color on top, so each call costs five text draws.
        context.method_51433(renderer, text, x - 1, y, 0xFF000000, false);
        context.method_51433(renderer, text, x + 1, y, 0xFF000000, false);
        context.method_51433(renderer, text, x, y - 1, 0xFF000000, false);
        context.method_51433(renderer, text, x, y + 1, 0xFF000000, false);
        context.method_51433(renderer, text, x, y, color, false);
    }

    public static void drawCenteredOutlinedText(class_332 context, class_327 renderer, String text, int centerX, int y, int color) {
        // Shifts left by half the rendered width: text 50 px wide at centerX 200 starts at x=175,
        // and a 51 px width also gives an offset of 25 through integer division.
        int x = centerX - renderer.method_1727(text) / 2;
        drawOutlinedText(context, renderer, text, x, y, color);
    }
}
