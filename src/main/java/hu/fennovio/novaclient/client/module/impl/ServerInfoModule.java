/*
 * Shows the current server entry's address string, or "Singleplayer" when the client has no server
 * entry. The background widens with the text.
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
public final class ServerInfoModule extends HudModule {
    public ServerInfoModule() {
        super("server_info", "Server Info", "Shows the current server address.", Category.HUD, false, 12, 192);
    }

    @Override
    public int getWidth(class_310 client) {
        return 140;
    }

    @Override
    public int getHeight(class_310 client) {
        return 18;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        String text = client.method_1558() != null ? client.method_1558().field_3761 : "Singleplayer";
        // The background is the text width plus 4, but never less than 82: a 120-pixel string gets
        // 124, while short text keeps 82. The width can go past the fixed 140 that getWidth
        // reports.
        context.method_25294(-2, -2, Math.max(82, client.field_1772.method_1727(text) + 4), 14, 0x80212933);
        context.method_25303(client.field_1772, text, 0, 0, 0xFFFFFFFF);
    }
}
