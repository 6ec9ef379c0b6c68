/*
 * Zooms by scaling the game's field-of-view option. setZooming records whether zoom is requested.
 * Each tick eases a factor toward 0.30 while zoom is held and the module is enabled, or toward 1.0
 * otherwise, and writes originalFov times that factor into the option. Comparing the option with
 * lastAppliedFov tells this module's own writes apart from changes made elsewhere. onDisable
 * resets the factors and writes the captured value back.
 */
package hu.fennovio.novaclient.client.module.impl;

import hu.fennovio.novaclient.client.ClientModule;
import hu.fennovio.novaclient.module.Category;
import hu.fennovio.novaclient.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ZoomModule extends Module implements ClientModule {
    /**
     * Set only through setZooming; tick reads it but never writes it.
     */
    private boolean zooming;
    /**
     * -1 means the field of view has not been captured yet; the first tick records it, and a tick
     * that finds a value this module did not write records the user's new setting.
     */
    private int originalFov = -1;
    private double currentZoom = 1.0D;
    private double targetZoom = 1.0D;
    /**
     * MIN_VALUE never matches a real option value, so after construction or onDisable the next
     * tick takes the current value as the baseline.
     */
    private int lastAppliedFov = Integer.MIN_VALUE;

    public ZoomModule() {
        super("zoom", "Zoom", "Smooth hold-to-zoom feature similar to modern client zoom mods.", Category.UTILITY, true);
    }

    @Override
    protected void onDisable() {
        zooming = false;
        currentZoom = 1.0D;
        targetZoom = 1.0D;
        lastAppliedFov = Integer.MIN_VALUE;
        class_310 client = class_310.method_1551();
        // originalFov > 0 skips the write-back when no value was ever captured and it is still -1.
        if (client != null && originalFov > 0) {
            client.field_1690.method_41808().method_41748(originalFov);
        }
    }

    @Override
    public void tick(class_310 client) {
        // Any value other than the one this module last wrote becomes the new baseline, for
        // example the user changing 70 to 90 while not zooming.
        int fov = client.field_1690.method_41808().method_41753();
        if (fov != lastAppliedFov) {
            originalFov = fov;
        }

        if (!zooming && !isEnabled()) {
            // This branch returns before any easing, so a zoom released part-way while disabled
            // jumps straight back to the baseline.
            if (lastAppliedFov != originalFov && originalFov > 0) {
                client.field_1690.method_41808().method_41748(originalFov);
                lastAppliedFov = originalFov;
            }
            return;
        }

        // Ease the zoom factor toward its target each tick.
        targetZoom = zooming && isEnabled() ? 0.30D : 1.0D;
        // Each tick closes 55% of the remaining gap. From 1.0 toward 0.30 the factor goes 0.615,
        // 0.442, 0.364 and so on, and snaps to the target once within 0.015.
        currentZoom += (targetZoom - currentZoom) * 0.55D;
        if (Math.abs(targetZoom - currentZoom) < 0.015D) {
            currentZoom = targetZoom;
        }

        // With a baseline of 70 and a factor of 0.30 this gives 21; the max below keeps the
        // written value at least 5.
        int zoomFov = (int) Math.round(originalFov * currentZoom);
        int appliedFov = Math.max(5, zoomFov);
        if (appliedFov != lastAppliedFov) {
            client.field_1690.method_41808().method_41748(appliedFov);
            lastAppliedFov = appliedFov;
        }

        // Once zoom is released and the factor is back at about 1.0, the exact baseline is
        // written, so no rounded eased value is left in the option.
        if (!zooming && currentZoom >= 0.999D && lastAppliedFov != originalFov) {
            currentZoom = 1.0D;
            client.field_1690.method_41808().method_41748(originalFov);
            lastAppliedFov = originalFov;
        }
    }

    public void setZooming(boolean zooming) {
        this.zooming = zooming;
    }
}
