/*
 * Applies a named layout by enabling or disabling a fixed list of modules by ID and, for HUD
 * modules, moving them to set coordinates. applyPreset picks the list by name, ignoring case, and
 * hands each entry to apply, which looks the module up in the given ModuleManager. Modules that a
 * preset does not list keep their current state. Saving the result is left to the caller.
 */
package hu.fennovio.novaclient.client;

import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.module.Module;
import hu.fennovio.novaclient.module.ModuleManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class HudPresets {
	private HudPresets() {
	}

	/**
	 * Returns true when the name matched a preset and false otherwise; entries whose module ID is
	 * unknown are skipped without affecting the result.
	 */
	public static boolean applyPreset(String preset, ModuleManager moduleManager) {
		// The name is lowercased first, so "PvP" and "PVP" both select the "pvp" case.
		return switch (preset.toLowerCase()) {
			case "pvp" -> {
				apply(moduleManager, "keystrokes", true, 12, 80);
				apply(moduleManager, "cps_counter", true, 12, 24);
				apply(moduleManager, "combo_counter", true, 12, 96);
				apply(moduleManager, "reach_display", true, 12, 120);
				apply(moduleManager, "target_info", true, 220, 126);
				apply(moduleManager, "custom_crosshair", true, 0, 0);
				apply(moduleManager, "fps_counter", true, 12, 48);
				apply(moduleManager, "ping_display", true, 12, 72);
				apply(moduleManager, "armor_status", true, 12, 136);
				apply(moduleManager, "potion_effects", true, 12, 200);
				// These are turned off explicitly so that switching from the survival preset hides
				// them, while survival-only entries such as clock and biome are not listed here
				// and stay as they were.
				apply(moduleManager, "coordinates", false, 12, 24);
				apply(moduleManager, "minimap", false, 220, 24);
				yield true;
			}
			case "survival" -> {
				apply(moduleManager, "coordinates", true, 12, 24);
				apply(moduleManager, "clock", true, 12, 48);
				apply(moduleManager, "direction", true, 12, 72);
				apply(moduleManager, "biome", true, 12, 96);
				apply(moduleManager, "speed", true, 12, 120);
				// The left column is full, so it goes below the minimap, where the PvP preset puts target info.
				apply(moduleManager, "armor_status", true, 220, 126);
				apply(moduleManager, "potion_effects", true, 12, 144);
				apply(moduleManager, "waypoints", true, 12, 220);
				apply(moduleManager, "minimap", true, 220, 24);
				yield true;
			}
			// Lists every ID the other two presets touch, plus server_info, and leaves only
			// coordinates and clock switched on.
			case "minimal" -> {
				apply(moduleManager, "coordinates", true, 12, 24);
				apply(moduleManager, "clock", true, 12, 48);
				apply(moduleManager, "keystrokes", false, 12, 80);
				apply(moduleManager, "cps_counter", false, 12, 24);
				apply(moduleManager, "combo_counter", false, 12, 96);
				apply(moduleManager, "reach_display", false, 12, 120);
				apply(moduleManager, "target_info", false, 220, 126);
				apply(moduleManager, "custom_crosshair", false, 0, 0);
				apply(moduleManager, "fps_counter", false, 12, 48);
				apply(moduleManager, "ping_display", false, 12, 72);
				apply(moduleManager, "armor_status", false, 12, 136);
				apply(moduleManager, "potion_effects", false, 12, 200);
				apply(moduleManager, "waypoints", false, 12, 188);
				apply(moduleManager, "minimap", false, 220, 24);
				apply(moduleManager, "biome", false, 12, 96);
				apply(moduleManager, "direction", false, 12, 120);
				apply(moduleManager, "speed", false, 12, 168);
				apply(moduleManager, "server_info", false, 12, 192);
				yield true;
			}
			// An unknown name changes nothing, so the caller can report the error and skip saving.
			default -> false;
		};
	}

	private static void apply(ModuleManager moduleManager, String moduleId, boolean enabled, int x, int y) {
		// A missing ID returns early, so a preset can name modules that were never registered.
		Module module = moduleManager.getById(moduleId).orElse(null);
		if (module == null) {
			return;
		}
		// The enabled state is set on every module that is found; x and y are ignored unless the
		// module is a HudModule, as with the 0, 0 passed for custom_crosshair.
		module.setEnabled(enabled);
		if (module instanceof HudModule hudModule) {
			hudModule.setPosition(x, y);
		}
	}
}
