/*
 * Shows a map centered on the player, drawing terrain, a grid, the player marker and every
 * waypoint each frame, all placed from the player's block coordinates at 4 blocks per pixel.
 * Clicks inside the map turn a pixel back into world X/Z. A left click adds a waypoint named from
 * the text field, a right click removes the nearest one within 36 blocks, and each change saves
 * the whole config at once. The layout formula (centered horizontally, 52 px from the top) is
 * repeated in init, render and mouse handling, so all three must stay in step. Keys go to the name
 * field first, then the map key closes the screen.
 */
package hu.fennovio.novaclient.client.gui;

import hu.fennovio.novaclient.client.NovaClientClient;
import hu.fennovio.novaclient.client.waypoint.Waypoint;
import hu.fennovio.novaclient.client.waypoint.WaypointManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class WaypointMapScreen extends class_437 {
    /**
     * Map side in pixels; with SCALE 4 it spans 880 blocks, 440 each way from the player.
     */
    private static final int MAP_SIZE = 220;
    private static final int SCALE = 4;

    /**
     * Read once when the screen object is built, so the screen keeps the manager instance that
     * existed at that moment.
     */
    private final WaypointManager waypointManager = NovaClientClient.getWaypointManager();
    private class_342 nameField;

    public WaypointMapScreen() {
        super(class_2561.method_43470("Nova Map"));
    }

    @Override
    protected void method_25426() {
        int mapX = (field_22789 - MAP_SIZE) / 2;
        int mapY = 52;
        this.nameField = new class_342(field_22793, mapX, mapY + MAP_SIZE + 42, 180, 20, class_2561.method_43470("Waypoint name"));
        // Names are capped at 24 characters, and "Home" is prefilled, so a left click uses "Home"
        // until the field is edited.
        this.nameField.method_1880(24);
        this.nameField.method_1852("Home");
        method_25429(this.nameField);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super.render is not called here, so every element, including the name field, is drawn by
        // this method.
        UiRender.drawSharpOverlay(context, field_22789, field_22790);

        int mapX = (field_22789 - MAP_SIZE) / 2;
        int mapY = 52;

        UiRender.drawCenteredOutlinedText(context, field_22793, "Nova Map", field_22789 / 2, 16, 0xFFFFFFFF);
        UiRender.drawCenteredOutlinedText(context, field_22793, "Left click: add waypoint   Right click: remove nearest   Shift: reveal all   M or ESC: close", field_22789 / 2, 30, 0xFFD2D9E0);

        // Order matters: terrain goes first, then the panel with a fill whose alpha is only 0x48
        // so the terrain shows through, then the border and the grid on top.
        TerrainMapRenderer.drawTerrain(context, field_22787, mapX, mapY, MAP_SIZE, SCALE);
        UiRender.drawPanel(context, mapX, mapY, MAP_SIZE, MAP_SIZE, 0x481B2430);
        context.method_49601(mapX, mapY, MAP_SIZE, MAP_SIZE, 0xFF89D185);

        // Nine inner lines each way, every 22 px (MAP_SIZE / 10), which is every 88 blocks; i runs
        // from 1 to 9 so the edges are left to the border.
        for (int i = 1; i < 10; i++) {
            int offset = i * (MAP_SIZE / 10);
            context.method_25294(mapX + offset, mapY, mapX + offset + 1, mapY + MAP_SIZE, 0x303D4A5C);
            context.method_25294(mapX, mapY + offset, mapX + MAP_SIZE, mapY + offset + 1, 0x303D4A5C);
        }

        int centerX = mapX + MAP_SIZE / 2;
        int centerY = mapY + MAP_SIZE / 2;
        // The player is always the exact map center, drawn as a 4x4 square around it.
        context.method_25294(centerX - 2, centerY - 2, centerX + 2, centerY + 2, 0xFFFFFFFF);
        UiRender.drawOutlinedText(context, field_22793, "You", centerX + 6, centerY - 4, 0xFFFFFFFF);

        class_310 client = class_310.method_1551();
        // Waypoints and coordinate labels need a player position; without one, only the terrain,
        // grid and center marker are shown.
        if (client.field_1724 != null) {
            for (Waypoint waypoint : waypointManager.getWaypoints()) {
                // The block offset from the player is divided by SCALE to get pixels, then clamped
                // to 6 px inside each edge, so distant waypoints stay pinned to the border in
                // their direction. A waypoint 1000 blocks east gives 1000/4 = 250, clamped to 104
                // px right of center. Integer division truncates toward zero, so offsets from -3
                // to 3 blocks all land on the center pixel.
                int drawX = centerX + clamp((waypoint.getX() - client.field_1724.method_31477()) / SCALE, -MAP_SIZE / 2 + 6, MAP_SIZE / 2 - 6);
                int drawY = centerY + clamp((waypoint.getZ() - client.field_1724.method_31479()) / SCALE, -MAP_SIZE / 2 + 6, MAP_SIZE / 2 - 6);
                context.method_25294(drawX - 2, drawY - 2, drawX + 2, drawY + 2, 0xFFFFD166);
                UiRender.drawOutlinedText(context, field_22793, waypoint.getName(), drawX + 5, drawY - 4, 0xFFFFFFFF);
            }

            // World coordinate of the top-left pixel: the player's X minus 110 px times 4, which
            // is 440 blocks; Z is computed the same way.
            int worldLeft = client.field_1724.method_31477() - (MAP_SIZE / 2) * SCALE;
            int worldTop = client.field_1724.method_31479() - (MAP_SIZE / 2) * SCALE;
            UiRender.drawOutlinedText(context, field_22793, "Top-left: " + worldLeft + ", " + worldTop, mapX, mapY + MAP_SIZE + 10, 0xFFD2D9E0);
            UiRender.drawOutlinedText(context, field_22793, "Scale: 1 px = " + SCALE + " blocks", mapX, mapY + MAP_SIZE + 24, 0xFFD2D9E0);
            UiRender.drawOutlinedText(context, field_22793, "New waypoint name:", mapX, mapY + MAP_SIZE + 46, 0xFFFFFFFF);
        }

        // Drawn last so it stays above the map and labels.
        if (nameField != null) {
            nameField.method_25394(context, mouseX, mouseY, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_310 client = class_310.method_1551();
        // With no player there is no position to convert clicks against, so they fall through to
        // the default handling.
        if (client.field_1724 == null) {
            return super.method_25402(mouseX, mouseY, button);
        }

        int mapX = (field_22789 - MAP_SIZE) / 2;
        int mapY = 52;
        // The bounds are inclusive, so a click on the far edge (mapX + 220) is accepted and lands
        // 440 blocks from the player.
        if (mouseX < mapX || mouseX > mapX + MAP_SIZE || mouseY < mapY || mouseY > mapY + MAP_SIZE) {
            return super.method_25402(mouseX, mouseY, button);
        }

        int centerX = mapX + MAP_SIZE / 2;
        int centerY = mapY + MAP_SIZE / 2;
        // This is the inverse of the render mapping: pixel offset from center times SCALE.
        // Clicking 10 px right of center with the player at X=100 gives worldX=140; mouse
        // positions are truncated to whole pixels first.
        int worldX = client.field_1724.method_31477() + ((int) mouseX - centerX) * SCALE;
        int worldZ = client.field_1724.method_31479() + ((int) mouseY - centerY) * SCALE;

        if (button == 0) {
            // A missing or blank name falls back to "WP-" plus the current count plus one, so with
            // 3 waypoints the new one is "WP-4".
            String name = nameField == null || nameField.method_1882().isBlank()
                ? "WP-" + (waypointManager.getWaypoints().size() + 1)
                : nameField.method_1882().trim();

            // The waypoint takes the player's current Y, since the map has no height axis.
            waypointManager.add(name, worldX, client.field_1724.method_31478(), worldZ);
            // Modules, waypoints, explored map and theme are all saved right after each change,
            // not when the screen closes.
            NovaClientClient.getConfigManager().save(
                NovaClientClient.getModuleManager(),
                waypointManager,
                NovaClientClient.getExploredMapManager(),
                NovaClientClient.getThemeManager()
            );
            return true;
        }

        if (button == 1) {
            // If no waypoint lies within 36 blocks (9 pixels at this scale) of the clicked spot,
            // the click falls through to the default handling.
            Waypoint nearest = getNearest(worldX, worldZ);
            if (nearest != null) {
                waypointManager.remove(nearest);
                NovaClientClient.getConfigManager().save(
                    NovaClientClient.getModuleManager(),
                    waypointManager,
                    NovaClientClient.getExploredMapManager(),
                    NovaClientClient.getThemeManager()
                );
                return true;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The text field gets keys first, such as backspace.
        if (nameField != null && nameField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }

        // The mod's own map key ("M" in the help text) closes the map, so the key that opens it
        // closes it too; letters reach a focused field only through charTyped, so the key is not
        // matched while the field has focus, or typing a name could close the map.
        if ((nameField == null || !nameField.method_25370()) && NovaClientClient.getOpenMapKey().method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Typed characters reach the name field before the default handling.
        if (nameField != null && nameField.method_25400(chr, modifiers)) {
            return true;
        }

        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private Waypoint getNearest(int x, int z) {
        Waypoint best = null;
        // The starting best distance is the search radius, so only waypoints strictly closer than
        // 36 blocks on the horizontal plane can be returned; on a tie the earlier one in list
        // order is kept.
        double bestDistance = 36.0;
        for (Waypoint waypoint : waypointManager.getWaypoints()) {
            double dx = waypoint.getX() - x;
            double dz = waypoint.getZ() - z;
            double distance = Math.sqrt(dx * dx + dz * dz);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = waypoint;
            }
        }
        return best;
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
