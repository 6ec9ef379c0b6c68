/*
 * Saves client settings to one pretty-printed JSON file in the loader's config directory and loads
 * them back. save copies each module's enabled flag into a SavedState, plus position, scale,
 * accent color and chroma for HUD modules, then adds the waypoints, explored cells and theme, and
 * writes the file. load parses that file and pushes the values back into the same four managers.
 * The caller passes the managers on every call, so this class keeps no state beyond the file path,
 * and the first load creates the file from the current values.
 */
package hu.fennovio.novaclient.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import hu.fennovio.novaclient.NovaClient;
import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.map.ExploredMapManager;
import hu.fennovio.novaclient.client.theme.ThemeManager;
import hu.fennovio.novaclient.client.theme.ThemeStyle;
import hu.fennovio.novaclient.client.waypoint.Waypoint;
import hu.fennovio.novaclient.client.waypoint.WaypointManager;
import hu.fennovio.novaclient.module.Module;
import hu.fennovio.novaclient.module.ModuleManager;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path configPath = FabricLoader.getInstance().getConfigDir().resolve("novaclient.json");

    public void load(ModuleManager moduleManager, WaypointManager waypointManager, ExploredMapManager exploredMapManager, ThemeManager themeManager) {
        if (!Files.exists(this.configPath)) {
            this.save(moduleManager, waypointManager, exploredMapManager, themeManager);
            return;
        }

        // Gson parses the whole file before any setting is applied, so a read or parse error
        // leaves every manager unchanged and is only logged.
        try (Reader reader = Files.newBufferedReader(this.configPath)) {
            SavedState state = GSON.fromJson(reader, SavedState.class);
            // Gson returns null for an empty file; the current settings are then kept and the file
            // is not rewritten.
            if (state == null) {
                return;
            }

            // Loops over the registered modules, not the saved entries, so ids in the file with no
            // matching module are ignored. Modules that are missing from the file keep their
            // current settings.
            for (Module module : moduleManager.getModules()) {
                ModuleState moduleState = state.modules.get(module.getId());
                if (moduleState == null) {
                    continue;
                }

                module.setEnabled(moduleState.enabled);
                if (module instanceof HudModule hudModule) {
                    hudModule.setPosition(moduleState.x, moduleState.y);
                    // Guards against a zero or negative scale in a hand-edited file. Gson fills
                    // missing fields from ModuleState's initializers, so a missing scale already
                    // reads as 1.0.
                    hudModule.setScale(moduleState.scale <= 0.0F ? 1.0F : moduleState.scale);
                    // A stored 0 counts as unset and is replaced by the default accent, so fully
                    // transparent black can never be kept as an accent.
                    hudModule.setAccentColor(moduleState.accentColor == 0 ? 0xFF89D185 : moduleState.accentColor);
                    hudModule.setChroma(moduleState.chroma);
                }
            }

            // An explicit null in the JSON overrides the field initializer, which is why this line
            // and the next check for null.
            waypointManager.replaceAll(state.waypoints == null ? List.of() : state.waypoints);
            // Cells are stored as a JSON list and turned back into a set for the map manager, so
            // duplicates in the file collapse.
            exploredMapManager.replaceAll(state.exploredCells == null ? Set.of() : new HashSet<>(state.exploredCells));
            themeManager.setStyle(this.parseTheme(state.themeStyle));
            themeManager.setChromaHud(state.chromaHud);
        } catch (IOException | JsonParseException e) {
            NovaClient.LOGGER.error("Failed to load Nova Client config.", e);
        }
    }

    public void save(ModuleManager moduleManager, WaypointManager waypointManager, ExploredMapManager exploredMapManager, ThemeManager themeManager) {
        SavedState state = new SavedState();

        // Every module gets an entry. For modules that are not HUD modules, only enabled is
        // meaningful and the other fields keep ModuleState's defaults.
        for (Module module : moduleManager.getModules()) {
            ModuleState moduleState = new ModuleState();
            moduleState.enabled = module.isEnabled();

            if (module instanceof HudModule hudModule) {
                moduleState.x = hudModule.getX();
                moduleState.y = hudModule.getY();
                moduleState.scale = hudModule.getScale();
                moduleState.accentColor = hudModule.getAccentColor();
                moduleState.chroma = hudModule.isChroma();
            }

            state.modules.put(module.getId(), moduleState);
        }

        state.waypoints = waypointManager.getWaypoints();
        state.exploredCells = new ArrayList<>(exploredMapManager.getExploredCells());
        // The theme is saved by its enum constant name so that parseTheme can map it back with
        // valueOf.
        state.themeStyle = themeManager.getStyle().name();
        state.chromaHud = themeManager.isChromaHud();

        try {
            // Creates the config directory if it is absent; the writer then replaces any existing
            // file contents.
            Files.createDirectories(this.configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(this.configPath)) {
                GSON.toJson(state, writer);
            }
        } catch (IOException e) {
            NovaClient.LOGGER.error("Failed to save Nova Client config.", e);
        }
    }

    /**
     * A null, blank or unknown name, such as a constant that no longer exists, falls back to
     * SQUARE_MODERN instead of failing the whole load.
     */
    private ThemeStyle parseTheme(String style) {
        if (style == null || style.isBlank()) {
            return ThemeStyle.SQUARE_MODERN;
        }

        try {
            return ThemeStyle.valueOf(style);
        } catch (IllegalArgumentException ignored) {
            return ThemeStyle.SQUARE_MODERN;
        }
    }

    /**
     * Field initializers double as defaults for keys missing from the JSON, because Gson builds
     * these objects through their no-argument constructors.
     */
    @Environment(EnvType.CLIENT)
    private static final class SavedState {
        private final Map<String, ModuleState> modules = new HashMap<>();
        private List<Waypoint> waypoints = List.of();
        private List<String> exploredCells = List.of();
        private String themeStyle = ThemeStyle.SQUARE_MODERN.name();
        private boolean chromaHud;
    }

    @Environment(EnvType.CLIENT)
    private static final class ModuleState {
        private boolean enabled;
        private int x;
        private int y;
        private float scale = 1.0F;
        /**
         * This is the same default accent that load substitutes for a stored 0.
         */
        private int accentColor = 0xFF89D185;
        private boolean chroma;
    }
}
