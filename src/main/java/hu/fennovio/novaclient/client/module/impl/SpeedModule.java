/*
 * Measures horizontal speed in blocks per second. tick stores the player's X and Z on each call
 * and turns the distance since the previous call into a speed; renderModule only formats the last
 * stored value. Vertical movement never counts.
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

@Environment(EnvType.CLIENT)
public final class SpeedModule extends HudModule {
    /**
     * These stay at 0,0 until the first tick that has a player. That first measurement is
     * therefore taken from the origin.
     */
    private double previousX;
    private double previousZ;
    private double blocksPerSecond;

    public SpeedModule() {
        super("speed", "Speed", "Shows your movement speed in blocks per second.", Category.HUD, false, 12, 168);
    }

    @Override
    public int getWidth(class_310 client) {
        return 82;
    }

    @Override
    public int getHeight(class_310 client) {
        return 18;
    }

    @Override
    public void tick(class_310 client) {
        if (client.field_1724 == null) {
            // The speed is cleared so the display reads 0.00 without a player, but previousX and
            // previousZ keep their old values.
            blocksPerSecond = 0.0;
            return;
        }

        // Horizontal distance moved since the last tick, scaled by 20 ticks per second.
        double dx = client.field_1724.method_23317() - previousX;
        double dz = client.field_1724.method_23321() - previousZ;
        previousX = client.field_1724.method_23317();
        previousZ = client.field_1724.method_23321();
        // For example, moving 0.2 on X and 0.1 on Z in one tick gives sqrt(0.05) * 20 ≈ 4.47 b/s.
        blocksPerSecond = Math.sqrt((dx * dx) + (dz * dz)) * 20.0;
    }

    @Override
    protected void renderModule(class_332 context, class_310 client, InputTracker inputTracker) {
        // Locale.ROOT keeps a period as the decimal separator in any system locale.
        String text = String.format(Locale.ROOT, "%.2f b/s", blocksPerSecond);
        context.method_25294(-2, -2, 64, 14, 0x80212933);
        context.method_25303(client.field_1772, text, 0, 0, 0xFFFFFFFF);
    }
}
