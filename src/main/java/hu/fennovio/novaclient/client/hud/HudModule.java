/*
 * Base for HUD elements that can be moved and scaled: subclasses report their unscaled size and
 * draw at their own origin. render moves drawing to the stored position and applies the scale
 * inside a pushed matrix that is popped even if drawing throws. Position, scale (clamped to 0.5 to
 * 2.0), accent color and chroma flag are mutable state, and renderEditor draws the element's
 * outlined box and label. With chroma on, the accent cycles through hues every 2.6 seconds,
 * computed from the clock on each call.
 */
package hu.fennovio.novaclient.client.hud;

import hu.fennovio.novaclient.client.ClientModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.module.Category;
import hu.fennovio.novaclient.module.Module;

import java.awt.Color;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public abstract class HudModule extends Module implements ClientModule {
    private int x;
    private int y;
    private float scale = 1.0F;
    private int accentColor = 0xFF89D185;
    private boolean chroma;

    protected HudModule(
        String id,
        String displayName,
        String description,
        Category category,
        boolean enabledByDefault,
        int x,
        int y
    ) {
        super(id, displayName, description, category, enabledByDefault);
        this.x = x;
        this.y = y;
    }

    public abstract int getWidth(class_310 client);

    public abstract int getHeight(class_310 client);

    protected abstract void renderModule(class_332 context, class_310 client, InputTracker inputTracker);

    public final void render(class_332 context, class_310 client, InputTracker inputTracker) {
        // Returns before drawing if the context, the client or the client's field_1772 is null, so
        // renderModule never sees these as null.
        if (context == null || client == null || client.field_1772 == null) {
            return;
        }

        // The translation is applied before the scale, so scaling happens about the element's
        // top-left corner and the position itself is not scaled. With x=10 and scale 2, a point
        // drawn at 5 inside renderModule appears at 20.
        context.method_51448().method_22903();
        try {
            context.method_51448().method_46416(getX(), getY(), 0.0F);
            context.method_51448().method_22905(scale, scale, 1.0F);
            renderModule(context, client, inputTracker);
        } finally {
            context.method_51448().method_22909();
        }
    }

    public void renderEditor(class_332 context, class_310 client) {
        int left = getX();
        int top = getY();
        // The editor box is at least 70x18, so small or empty modules still get a visible frame.
        int right = left + Math.max(getScaledWidth(client), 70);
        int bottom = top + Math.max(getScaledHeight(client), 18);

        context.method_25294(left - 2, top - 2, right + 2, bottom + 2, 0x90000000);
        // Disabled modules get a gray outline; enabled ones use the live accent, chroma included.
        context.method_49601(left - 2, top - 2, right - left + 4, bottom - top + 4, isEnabled() ? getRenderAccentColor() : 0xFF7A7A7A);
        context.method_25303(client.field_1772, getDisplayName() + " x" + String.format(Locale.ROOT, "%.1f", scale), left, top - 10, 0xFFFFFFFF);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getScaledWidth(class_310 client) {
        // Rounded to the nearest integer: width 45 at scale 1.5 is 67.5, giving 68.
        return Math.round(getWidth(client) * scale);
    }

    public int getScaledHeight(class_310 client) {
        return Math.round(getHeight(client) * scale);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Out-of-range values are clamped, so 3.0 becomes 2.0 and 0.1 becomes 0.5; changeScale
        // goes through this too.
        this.scale = Math.max(0.5F, Math.min(2.0F, scale));
    }

    public void changeScale(float delta) {
        setScale(scale + delta);
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        // Alpha is forced to full, so 0x123456 is stored as 0xFF123456 and any alpha passed in is
        // replaced.
        this.accentColor = 0xFF000000 | accentColor;
    }

    public boolean isChroma() {
        return chroma;
    }

    public void setChroma(boolean chroma) {
        this.chroma = chroma;
    }

    public void toggleChroma() {
        this.chroma = !this.chroma;
    }

    public int getRenderAccentColor() {
        if (!chroma) {
            return accentColor;
        }

        // The hue repeats every 2600 ms; 1300 ms into a cycle gives hue 0.5, at saturation 0.75
        // and full brightness.
        float hue = (System.currentTimeMillis() % 2600L) / 2600.0F;
        return 0xFF000000 | Color.HSBtoRGB(hue, 0.75F, 1.0F);
    }
}
