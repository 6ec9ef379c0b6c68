/*
 * Holds the selected theme style and whether the HUD accent cycles through colours; the plain
 * accent always comes from the style.
 */
package hu.fennovio.novaclient.client.theme;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ThemeManager {
    private ThemeStyle style = ThemeStyle.SQUARE_MODERN;
    private boolean chromaHud;

    public ThemeStyle getStyle() {
        return style;
    }

    public void setStyle(ThemeStyle style) {
        // Null falls back to the default style, so style is never null.
        this.style = style == null ? ThemeStyle.SQUARE_MODERN : style;
    }

    public void cycleStyle() {
        ThemeStyle[] values = ThemeStyle.values();
        // Steps to the next constant and wraps around; e.g. TRANSLUCENT has ordinal 3, and (3 + 1)
        // % 4 = 0 gives SQUARE_MODERN.
        this.style = values[(this.style.ordinal() + 1) % values.length];
    }

    public int getAccentColor() {
        return style.getAccentColor();
    }

    public int getHudAccentColor() {
        if (!chromaHud) {
            return style.getAccentColor();
        }

        // The hue repeats every 3000 ms; at 1500 ms into a cycle the hue is 0.5.
        float hue = (System.currentTimeMillis() % 3000L) / 3000.0F;
        // The OR keeps the alpha byte at 0xFF, so the chroma colour is fully opaque.
        return 0xFF000000 | Color.HSBtoRGB(hue, 0.72F, 1.0F);
    }

    public boolean isChromaHud() {
        return chromaHud;
    }

    public void setChromaHud(boolean chromaHud) {
        this.chromaHud = chromaHud;
    }

    public void toggleChromaHud() {
        this.chromaHud = !this.chromaHud;
    }
}
