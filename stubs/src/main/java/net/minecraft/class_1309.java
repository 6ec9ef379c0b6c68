// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309): health and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_1309 extends class_1297 {
    private final float health;
    private final float maxHealth;
    private final List<class_1293> statusEffects = new ArrayList<>();

    public class_1309(String name, float health, float maxHealth) {
        super(name);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** getMaxHealth */
    public float method_6063() {
        return maxHealth;
    }

    /** getStatusEffects */
    public Collection<class_1293> method_6026() {
        return statusEffects;
    }

    /** addStatusEffect */
    public boolean method_6092(class_1293 effect) {
        // Minecraft keeps one instance per effect type and may refuse or merge a new effect; this
        // list keeps every effect added, duplicates included, and returns true.
        return statusEffects.add(effect);
    }
}
