/*
 * Lists the local player's active effects, one 16-pixel row each. A row holds the name, the level
 * in Roman numerals, the remaining seconds and a duration bar. With no effects it shows a "No
 * effects" line instead. The background height follows the effect count, while getHeight always
 * reports 76.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class PotionEffectsModule extends HudModule {
    public PotionEffectsModule() {
        super("potion_effects", "Potion Effects", "Lists active potion effects and durations.", Category.HUD, true, 12, 200);
    }

    @Override
    public int getWidth(class_310 client) {
        return 140;
    }

    @Override
    public int getHeight(class_310 client) {
        return 76;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // With no player there is no effect collection, so nothing at all is drawn.
        if (client.field_1724 == null) {
            return;
        }

        // The background ends at count * 16 + 6, but never above 18: three effects give 54, and
        // zero effects give 18 for the placeholder line.
        context.method_25294(-2, -2, 144, Math.max(18, client.field_1724.method_6026().size() * 16 + 6), 0x80212933);
        int lineY = 0;
        if (client.field_1724.method_6026().isEmpty()) {
            context.method_25303(client.field_1772, "No effects", 0, lineY, 0xFFFFFFFF);
            return;
        }

        for (class_1293 effect : client.field_1724.method_6026()) {
            // The raw duration is divided by 20 with integer division, so 610 shows as 30s.
            int seconds = effect.method_5584() / 20;
            String label = effect.method_5579().comp_349().method_5560().getString() + " " + roman(effect.method_5578() + 1);
            // The bar is the seconds value clamped to 8..120 pixels. At 3 seconds it is still 8
            // wide, and from 120 seconds up it fills 120 of the 124-pixel track.
            int barWidth = Math.min(120, Math.max(8, seconds));
            context.method_25294(0, lineY + 10, 124, lineY + 13, 0xAA111820);
            context.method_25294(0, lineY + 10, barWidth, lineY + 13, getRenderAccentColor());
            context.method_25303(client.field_1772, label, 0, lineY, 0xFFFFFFFF);
            context.method_25303(client.field_1772, seconds + "s", 112, lineY, 0xFFFFFFFF);
            lineY += 16;
        }
    }

    /**
     * Only levels 1 to 5 get numerals; any other level, such as 6 or one at or below 0, is printed
     * as a plain number.
     */
    private String roman(int level) {
        return switch (level) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> String.valueOf(level);
        };
    }
}
