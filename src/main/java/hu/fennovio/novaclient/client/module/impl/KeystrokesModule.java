/*
 * Draws a fixed 94 by 68 HUD panel of six key boxes: one box on top, a row of three under it, and
 * two wider click boxes at the bottom. Each box is filled with the accent colour while its key
 * binding reports pressed. renderModule gives each box its offset, size, label and pressed state
 * and hands them to drawKey, which does all the drawing.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class KeystrokesModule extends HudModule {
    public KeystrokesModule() {
        super("keystrokes", "Keystrokes", "Shows movement and click keys on screen.", Category.PVP, true, 12, 80);
    }

    @Override
    public int getWidth(class_310 client) {
        // The width covers the widest row: the two 46-wide click boxes start at x 0 and 48, so the
        // second one ends at 94.
        return 94;
    }

    @Override
    public int getHeight(class_310 client) {
        // The bottom row starts at y 46 and is 18 high, so it ends at 64, leaving 4 spare pixels
        // below it.
        return 68;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // The 30-wide middle-row boxes sit at x 0, 31 and 62 with 1-pixel gaps, so x 31 puts this
        // top box directly above the middle one.
        drawKey(context, client, 31, 0, 30, 18, "W", client.field_1690.field_1894.method_1434());
        drawKey(context, client, 0, 22, 30, 18, "A", client.field_1690.field_1913.method_1434());
        drawKey(context, client, 31, 22, 30, 18, "S", client.field_1690.field_1881.method_1434());
        drawKey(context, client, 62, 22, 30, 18, "D", client.field_1690.field_1849.method_1434());
        drawKey(context, client, 0, 46, 46, 18, "LMB", client.field_1690.field_1886.method_1434());
        drawKey(context, client, 48, 46, 46, 18, "RMB", client.field_1690.field_1904.method_1434());
    }

    private void drawKey(class_332 context, class_310 client, int x, int y, int width, int height, String label, boolean pressed) {
        // The fill call takes corner coordinates (x + width, y + height), while the outline call
        // below takes width and height directly.
        context.method_25294(x, y, x + width, y + height, pressed ? getRenderAccentColor() : 0xAA2D3440);
        context.method_49601(x, y, width, height, 0xFF0F1218);
        // The label is anchored at the box's horizontal midpoint (31 + 30/2 = 46 for W) and placed
        // 5 pixels down inside the 18-high box.
        context.method_25300(client.field_1772, label, x + width / 2, y + 5, 0xFFFFFFFF);
    }
}
