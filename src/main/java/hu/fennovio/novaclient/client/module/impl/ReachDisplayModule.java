/*
 * Shows the distance from the local player to the entity under the crosshair, to two decimal
 * places. It shows "Reach --" when there is no player or the crosshair hit is not an entity.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.module.Category;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public final class ReachDisplayModule extends HudModule {
    public ReachDisplayModule() {
        super("reach_display", "Reach", "Shows the distance to your current crosshair target.", Category.PVP, false, 12, 128);
    }

    @Override
    public int getWidth(class_310 client) {
        return 74;
    }

    @Override
    public int getHeight(class_310 client) {
        return 18;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        String text = "Reach --";
        // Only entity hits replace the placeholder; block hits and misses keep "Reach --".
        if (client.field_1724 != null && client.field_1765 instanceof class_3966 entityHitResult) {
            // The squared distance is square-rooted for display, so 9.0 shows as "Reach 3.00".
            // Locale.ROOT keeps the decimal separator a period.
            double squaredDistance = client.field_1724.method_5858(entityHitResult.method_17782());
            text = String.format(Locale.ROOT, "Reach %.2f", Math.sqrt(squaredDistance));
        }

        context.method_25294(-2, -2, 70, 14, 0x80212933);
        context.method_25303(client.field_1772, text, 0, 0, 0xFFFFFFFF);
    }
}
