// Stand-in for Minecraft 1.21.1's GameOptions (intermediary class_315): the vanilla key bindings, the
// hudHidden flag, and the FOV and video options the mod reads and changes, with ordinary defaults.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Minecraft's options hold many more bindings, such as jump, drop and chat, and many more
 * settings; only the ones declared here exist.
 */
public class class_315 {
    /** forwardKey, leftKey, backKey, rightKey */
    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_W, "key.categories.movement");
    public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_A, "key.categories.movement");
    public final class_304 field_1881 = new class_304("key.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_S, "key.categories.movement");
    public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_D, "key.categories.movement");
    /** attackKey, useKey */
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    /** sneakKey */
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    /** inventoryKey */
    public final class_304 field_1822 = new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, "key.categories.inventory");
    /** hudHidden */
    public boolean field_1842;

    /**
     * Minecraft starts from these same defaults but then loads saved values from options.txt;
     * nothing is loaded or saved here, so every run starts at these values.
     */
    private final class_7172<Integer> fov = new class_7172<>(70);
    private final class_7172<class_4063> cloudRenderMode = new class_7172<>(class_4063.FANCY);
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.ALL);
    private final class_7172<Boolean> entityShadows = new class_7172<>(true);
    private final class_7172<Boolean> bobView = new class_7172<>(true);
    private final class_7172<Boolean> ao = new class_7172<>(true);
    private final class_7172<Double> distortionEffectScale = new class_7172<>(1.0D);
    private final class_7172<Double> darknessEffectScale = new class_7172<>(1.0D);
    private final class_7172<Integer> biomeBlendRadius = new class_7172<>(2);
    private final class_7172<Double> entityDistanceScaling = new class_7172<>(1.0D);
    private final class_7172<Integer> mipmapLevels = new class_7172<>(4);

    /** getFov */
    public class_7172<Integer> method_41808() {
        return fov;
    }

    /** getCloudRenderMode */
    public class_7172<class_4063> method_42528() {
        return cloudRenderMode;
    }

    /** getParticles */
    public class_7172<class_4066> method_42475() {
        return particles;
    }

    /** getEntityShadows */
    public class_7172<Boolean> method_42435() {
        return entityShadows;
    }

    /** getBobView */
    public class_7172<Boolean> method_42448() {
        return bobView;
    }

    /** getAo */
    public class_7172<Boolean> method_41792() {
        return ao;
    }

    /** getDistortionEffectScale */
    public class_7172<Double> method_42453() {
        return distortionEffectScale;
    }

    /** getDarknessEffectScale */
    public class_7172<Double> method_42472() {
        return darknessEffectScale;
    }

    /** getBiomeBlendRadius */
    public class_7172<Integer> method_41805() {
        return biomeBlendRadius;
    }

    /** getEntityDistanceScaling */
    public class_7172<Double> method_42517() {
        return entityDistanceScaling;
    }

    /** getMipmapLevels */
    public class_7172<Integer> method_42563() {
        return mipmapLevels;
    }
}
