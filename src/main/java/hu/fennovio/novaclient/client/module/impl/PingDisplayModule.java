/*
 * Shows the local player's latency as text such as "42 ms". Each frame it reads the connection's
 * per-player entry for the local player, and shows 0 when there is no player, no connection or no
 * entry.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;

@Environment(EnvType.CLIENT)
public final class PingDisplayModule extends HudModule {
    public PingDisplayModule() {
        super("ping_display", "Ping", "Shows your current connection latency.", Category.HUD, true, 12, 72);
    }

    @Override
    public int getWidth(class_310 client) {
        return 70;
    }

    @Override
    public int getHeight(class_310 client) {
        return 18;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // Any failed lookup leaves this at 0, so "0 ms" can also mean no data.
        int ping = 0;
        if (client.field_1724 != null && client.method_1562() != null) {
            class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
            if (entry != null) {
                ping = entry.method_2959();
            }
        }

        String text = ping + " ms";
        // The background is a fixed 60 by 16 box starting at -2,-2 and is not sized to the text.
        context.method_25294(-2, -2, 58, 14, 0x80212933);
        context.method_25303(client.field_1772, text, 0, 0, 0xFFFFFFFF);
    }
}
