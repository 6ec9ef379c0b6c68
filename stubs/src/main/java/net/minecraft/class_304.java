// Stand-in for Minecraft 1.21.1's KeyBinding (intermediary class_304): a held state, a count of presses
// not yet handled, and a lookup by translation key for the stand-in game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> KEYS_BY_ID = new LinkedHashMap<>();

    private final class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.boundKey = type.method_1447(code);
        KEYS_BY_ID.put(translationKey, this);
    }

    /** Stand-in only: the binding with this translation key, or null. */
    public static class_304 byId(String translationKey) {
        return KEYS_BY_ID.get(translationKey);
    }

    /** Stand-in only: one press of the bound key, as the keyboard handler counts it. */
    public void press() {
        timesPressed++;
    }

    /** isPressed: whether the key is held */
    public boolean method_1434() {
        return pressed;
    }

    /** setPressed */
    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** wasPressed: takes one counted press, false when none is left */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** matchesKey: a keyboard binding bound to this GLFW key code */
    public boolean method_1417(int keyCode, int scanCode) {
        // The scan code is ignored here, where Minecraft matches scancode bindings by it when
        // keyCode is unknown.
        return boundKey.type == class_3675.class_307.field_1668 && boundKey.code == keyCode;
    }
}
