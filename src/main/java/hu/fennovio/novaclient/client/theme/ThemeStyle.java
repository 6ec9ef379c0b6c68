/*
 * Fixed theme presets, each with a display label, an ARGB panel colour, an ARGB accent colour and
 * a corner radius. Declaration order sets ordinals, which ThemeManager.cycleStyle follows.
 */
package hu.fennovio.novaclient.client.theme;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum ThemeStyle {
    SQUARE_MODERN("Square Modern", 0xE018202A, 0xFF53C77A, 0),
    NEON_ROUNDED("Neon Rounded", 0xDA111722, 0xFF5BE7A9, 6),
    MINIMAL("Minimal", 0xF00B0F14, 0xFFE6EDF3, 0),
    /**
     * Panel alpha 0xAA is the lowest of the four presets, so this panel shows the most of what
     * lies behind it; every accent colour uses alpha 0xFF.
     */
    TRANSLUCENT("Translucent", 0xAA131A23, 0xFF89D185, 3);

    private final String label;
    private final int panelColor;
    private final int accentColor;
    private final int cornerRadius;

    ThemeStyle(String label, int panelColor, int accentColor, int cornerRadius) {
        this.label = label;
        this.panelColor = panelColor;
        this.accentColor = accentColor;
        this.cornerRadius = cornerRadius;
    }

    public String getLabel() {
        return label;
    }

    public int getPanelColor() {
        return panelColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
