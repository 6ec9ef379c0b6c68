/*
 * Shows the name, health numbers and a health bar for the living entity under the crosshair. When
 * the hit is not a living entity it shows a two-line prompt instead.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.module.Category;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public final class TargetInfoModule extends HudModule {
    public TargetInfoModule() {
        super("target_info", "Target Info", "Shows basic info about the player or mob you aim at.", Category.PVP, false, 220, 126);
    }

    @Override
    public int getWidth(class_310 client) {
        return 130;
    }

    @Override
    public int getHeight(class_310 client) {
        return 32;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // The background is drawn before the branch so the panel looks the same size with or
        // without a target.
        context.method_25294(-2, -2, 132, 30, 0x90212933);
        // Both checks are needed: an entity hit can be an entity that is not a class_1309, which
        // has no health values to show.
        if (client.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1309 living) {
            String name = living.method_5476().getString();
            String hp = String.format(Locale.ROOT, "HP %.1f / %.1f", living.method_6032(), living.method_6063());
            context.method_25303(client.field_1772, name, 0, 0, 0xFFFFFFFF);
            context.method_25303(client.field_1772, hp, 0, 12, 0xFFFFD166);

            int barWidth = 120;
            // The fill is current health over maximum health, scaled to 120 and truncated, so 7 of
            // 20 gives 42 pixels. A maximum of 0 or below gives an empty bar instead of dividing
            // by it.
            int fill = living.method_6063() <= 0 ? 0 : (int) ((living.method_6032() / living.method_6063()) * barWidth);
            context.method_25294(0, 24, barWidth, 28, 0xFF3A414B);
            context.method_25294(0, 24, fill, 28, 0xFF53C77A);
        } else {
            context.method_25303(client.field_1772, "No target", 0, 0, 0xFFFFFFFF);
            context.method_25303(client.field_1772, "Aim at entity", 0, 12, 0xFFB8C7D9);
        }
    }
}
