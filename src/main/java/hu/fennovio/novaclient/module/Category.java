/*
 * Fixed set of seven categories for grouping modules.
 */
package hu.fennovio.novaclient.module;

public enum Category {
    PERFORMANCE,
    RENDER,
    PVP,
    MOVEMENT,
    UTILITY,
    HUD,
    COSMETIC
}
