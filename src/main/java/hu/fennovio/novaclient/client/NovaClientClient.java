/*
 * Client entry point that builds the shared managers, registers the modules and loads their saved
 * state, then wires up keybindings, /nova commands and game events. The managers live in static
 * fields and are exposed through static getters, so screens and modules reach the same instances.
 * Each end-of-tick pass refreshes a render-ready flag, advances input and map tracking, handles
 * key presses and ticks every ClientModule. The HUD callback draws waypoints and enabled
 * HudModules only while rendering is ready. Commands that change state save all four managers
 * through the ConfigManager right away.
 */
package hu.fennovio.novaclient.client;

import com.mojang.brigadier.arguments.StringArgumentType;

import hu.fennovio.novaclient.NovaClient;
import hu.fennovio.novaclient.client.config.ConfigManager;
import hu.fennovio.novaclient.client.gui.HudEditorScreen;
import hu.fennovio.novaclient.client.gui.NovaClickGuiScreen;
import hu.fennovio.novaclient.client.gui.WaypointMapScreen;
import hu.fennovio.novaclient.client.hud.HudModule;
import hu.fennovio.novaclient.client.input.InputTracker;
import hu.fennovio.novaclient.client.map.ExploredMapManager;
import hu.fennovio.novaclient.client.module.Modules;
import hu.fennovio.novaclient.client.theme.ThemeManager;
import hu.fennovio.novaclient.client.waypoint.WaypointManager;
import hu.fennovio.novaclient.client.waypoint.WaypointOverlayRenderer;
import hu.fennovio.novaclient.module.Module;
import hu.fennovio.novaclient.module.ModuleManager;

import java.lang.reflect.Constructor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class NovaClientClient implements ClientModInitializer {
    /**
     * These five are created when the class loads, before onInitializeClient runs, so their
     * getters never return null.
     */
    private static final ModuleManager MODULE_MANAGER = new ModuleManager();
    private static final WaypointManager WAYPOINT_MANAGER = new WaypointManager();
    private static final ExploredMapManager EXPLORED_MAP_MANAGER = new ExploredMapManager();
    private static final ThemeManager THEME_MANAGER = new ThemeManager();
    private static final InputTracker INPUT_TRACKER = new InputTracker();

    /**
     * Stays null if the ConfigManager constructor throws, because it is assigned only in
     * onInitializeClient.
     */
    private static ConfigManager configManager;

    /**
     * Assigned by registerKeybindings; the tick handler reads them without null checks, which
     * holds because registerEvents runs only after registerKeybindings has succeeded.
     */
    private static class_304 openMenuKey;
    private static class_304 openHudEditorKey;
    private static class_304 openMapKey;
    private static class_304 toggleSneakKey;
    private static class_304 zoomKey;
    /**
     * Written at the start of every end-of-tick pass and read by the key handlers and the HUD
     * callback.
     */
    private static boolean renderReady;

    @Override
    public void onInitializeClient() {
        // The steps run in order and any throw skips the rest: a failed keybinding leaves commands
        // and events unregistered, so nothing later touches the null keys.
        try {
            configManager = new ConfigManager();
            // Registration comes first, so MODULE_MANAGER already holds the modules when load
            // receives it.
            Modules.register(MODULE_MANAGER);
            configManager.load(MODULE_MANAGER, WAYPOINT_MANAGER, EXPLORED_MAP_MANAGER, THEME_MANAGER);

            registerKeybindings();
            registerCommands();
            registerEvents();

            NovaClient.LOGGER.info("Nova Client client initialized with {} modules.", MODULE_MANAGER.getModules().size());
        } catch (Throwable throwable) {
            // Throwable is caught so that a failure only disables Nova; anything registered before
            // the failure stays registered.
            NovaClient.LOGGER.error("Nova Client failed to initialize safely. The client will keep Minecraft running with Nova disabled.", throwable);
        }
    }

    private void registerKeybindings() {
        openMenuKey = KeyBindingHelper.registerKeyBinding(createKeyBinding("key.novaclient.open_menu", GLFW.GLFW_KEY_RIGHT_SHIFT));
        openHudEditorKey = KeyBindingHelper.registerKeyBinding(createKeyBinding("key.novaclient.open_hud_editor", GLFW.GLFW_KEY_H));
        openMapKey = KeyBindingHelper.registerKeyBinding(createKeyBinding("key.novaclient.open_map", GLFW.GLFW_KEY_M));
        toggleSneakKey = KeyBindingHelper.registerKeyBinding(createKeyBinding("key.novaclient.toggle_sneak_state", GLFW.GLFW_KEY_G));
        zoomKey = KeyBindingHelper.registerKeyBinding(createKeyBinding("key.novaclient.zoom", GLFW.GLFW_KEY_C));
    }

    // Looked up reflectively so both the key-based and the type/code-based constructor signatures are supported
    private class_304 createKeyBinding(String translationKey, int glfwKey) {
        // The modern constructor is tried first; any ReflectiveOperationException, including one
        // from a constructor that exists but throws, falls through to the legacy path.
        try {
            Constructor<class_304> modern = class_304.class.getConstructor(String.class, class_3675.class_306.class, String.class);
            // Here the key code is converted with method_1447 on class_3675.class_307.field_1668,
            // whereas the legacy path passes the raw int.
            return modern.newInstance(translationKey, class_3675.class_307.field_1668.method_1447(glfwKey), "category.novaclient");
        } catch (ReflectiveOperationException ignored) {
        }

        try {
            Constructor<class_304> legacy = class_304.class.getConstructor(String.class, class_3675.class_307.class, int.class, String.class);
            return legacy.newInstance(translationKey, class_3675.class_307.field_1668, glfwKey, "category.novaclient");
        } catch (ReflectiveOperationException exception) {
            // Reached only when neither constructor works; the exception propagates to the catch
            // in onInitializeClient.
            throw new IllegalStateException("Failed to create keybinding for " + translationKey, exception);
        }
    }

    private void registerCommands() {
        // Builds the /nova command tree; executors return 1 on success and 0 when they refuse, and
        // every state change is saved before the reply is sent.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
            ClientCommandManager.literal("nova")
                .then(ClientCommandManager.literal("menu").executes(context -> {
                    class_310.method_1551().method_1507(new NovaClickGuiScreen());
                    return 1;
                }))
                .then(ClientCommandManager.literal("hud").executes(context -> {
                    class_310.method_1551().method_1507(new HudEditorScreen());
                    return 1;
                }))
                .then(ClientCommandManager.literal("map").executes(context -> {
                    class_310.method_1551().method_1507(new WaypointMapScreen());
                    return 1;
                }))
                .then(ClientCommandManager.literal("toggle")
                    .then(ClientCommandManager.argument("module", StringArgumentType.word()).executes(context -> {
                        String moduleId = StringArgumentType.getString(context, "module");
                        // IDs are matched exactly as typed, and StringArgumentType.word() limits
                        // the argument to a single token.
                        Module module = MODULE_MANAGER.getById(moduleId).orElse(null);
                        if (module == null) {
                            sendMessage("Unknown module: " + moduleId);
                            return 0;
                        }
                        module.toggle();
                        configManager.save(MODULE_MANAGER, WAYPOINT_MANAGER, EXPLORED_MAP_MANAGER, THEME_MANAGER);
                        // The state is read after toggle, so the reply shows the new value.
                        sendMessage(module.getDisplayName() + " -> " + (module.isEnabled() ? "ON" : "OFF"));
                        return 1;
                    })))
                .then(ClientCommandManager.literal("waypoint")
                    .then(ClientCommandManager.literal("add")
                        .then(ClientCommandManager.argument("name", StringArgumentType.greedyString()).executes(context -> {
                            // greedyString takes the rest of the input, so names may contain
                            // spaces: /nova waypoint add Home base stores "Home base".
                            class_310 client = class_310.method_1551();
                            // Without client.field_1724 the command returns 0 with no message,
                            // because sendMessage needs it too.
                            if (client.field_1724 == null) {
                                return 0;
                            }
                            String name = StringArgumentType.getString(context, "name");
                            // The position comes from method_31477, method_31478 and method_31479
                            // of client.field_1724 at the moment the command runs.
                            WAYPOINT_MANAGER.add(name, client.field_1724.method_31477(), client.field_1724.method_31478(), client.field_1724.method_31479());
                            configManager.save(MODULE_MANAGER, WAYPOINT_MANAGER, EXPLORED_MAP_MANAGER, THEME_MANAGER);
                            sendMessage("Waypoint added: " + name);
                            return 1;
                        })))
                    .then(ClientCommandManager.literal("clear").executes(context -> {
                        // Removes every waypoint with no confirmation and saves at once.
                        WAYPOINT_MANAGER.clear();
                        configManager.save(MODULE_MANAGER, WAYPOINT_MANAGER, EXPLORED_MAP_MANAGER, THEME_MANAGER);
                        sendMessage("All waypoints cleared.");
                        return 1;
                    })))
                .then(ClientCommandManager.literal("preset")
                    .then(ClientCommandManager.argument("name", StringArgumentType.word()).executes(context -> {
                        String preset = StringArgumentType.getString(context, "name");
                        // applyPreset lowercases the name, so /nova preset PvP works while the
                        // reply echoes the typed casing; nothing is saved for an unknown name.
                        if (!HudPresets.applyPreset(preset, MODULE_MANAGER)) {
                            sendMessage("Unknown preset: " + preset);
                            return 0;
                        }
                        configManager.save(MODULE_MANAGER, WAYPOINT_MANAGER, EXPLORED_MAP_MANAGER, THEME_MANAGER);
                        sendMessage("Applied preset: " + preset);
                        return 1;
                    })))
        ));
    }

    private void registerEvents() {
        // Order matters: renderReady is refreshed first so that the key checks later in this same
        // pass see the current state.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            updateRenderReady(client);
            INPUT_TRACKER.tick(client);
            EXPLORED_MAP_MANAGER.tick(client);
            // Called every tick, so zooming follows the current result of method_1434 rather than
            // acting as a toggle.
            Modules.setZooming(zoomKey.method_1434());

            // Each while loop runs until method_1436 returns false; when rendering is not ready
            // the loop still runs to the end, just without opening a screen.
            while (openMenuKey.method_1436()) {
                if (renderReady) {
                    client.method_1507(new NovaClickGuiScreen());
                }
            }
            while (openHudEditorKey.method_1436()) {
                if (renderReady) {
                    client.method_1507(new HudEditorScreen());
                }
            }
            while (openMapKey.method_1436()) {
                if (renderReady) {
                    client.method_1507(new WaypointMapScreen());
                }
            }
            // Unlike the screen keys, toggling sneak is not gated on renderReady.
            while (toggleSneakKey.method_1436()) {
                Modules.toggleSneakState();
            }

            // There is no isEnabled check here, unlike the HUD loop, so a ClientModule's tick also
            // runs while it is disabled and must check its own state if that matters.
            for (Module module : MODULE_MANAGER.getModules()) {
                if (module instanceof ClientModule clientModule) {
                    clientModule.tick(client);
                }
            }
        });

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // The cached flag can be a tick old, so the live client is checked again below before
            // anything is drawn.
            if (!renderReady || drawContext == null) {
                return;
            }
            class_310 client = class_310.method_1551();
            if (!isRenderReady(client)) {
                return;
            }
            // Waypoints are drawn before the modules; a throwable from either ends the whole HUD
            // pass for that frame and is logged instead of propagating.
            try {
                WaypointOverlayRenderer.render(drawContext, client, WAYPOINT_MANAGER);
                for (Module module : MODULE_MANAGER.getModules()) {
                    if (module instanceof HudModule hudModule && module.isEnabled()) {
                        hudModule.render(drawContext, client, INPUT_TRACKER);
                    }
                }
            } catch (Throwable throwable) {
                NovaClient.LOGGER.warn("Nova HUD render was skipped because the renderer was not ready.", throwable);
            }
        });

        // The boolean from handleIncomingMessage becomes the ALLOW event result, where false keeps
        // the message from being shown; game and chat messages both reach it as plain strings.
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> Modules.handleIncomingMessage(message.getString()));
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> Modules.handleIncomingMessage(message.getString()));
    }

    private static void sendMessage(String message) {
        class_310 client = class_310.method_1551();
        // The message is dropped without notice when client.field_1724 is null.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("[Nova] " + message), false);
        }
    }

    private static void updateRenderReady(class_310 client) {
        renderReady = isRenderReady(client);
    }

    private static boolean isRenderReady(class_310 client) {
        // Any of these three being null means not ready; a method_4490 value of 0, or any
        // throwable while reading it, also gives false.
        if (client == null || client.method_22683() == null || client.field_1772 == null) {
            return false;
        }
        try {
            return client.method_22683().method_4490() != 0L;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static ModuleManager getModuleManager() {
        return MODULE_MANAGER;
    }

    public static WaypointManager getWaypointManager() {
        return WAYPOINT_MANAGER;
    }

    public static ExploredMapManager getExploredMapManager() {
        return EXPLORED_MAP_MANAGER;
    }

    public static ThemeManager getThemeManager() {
        return THEME_MANAGER;
    }

    public static InputTracker getInputTracker() {
        return INPUT_TRACKER;
    }

    public static class_304 getOpenMapKey() {
        return openMapKey;
    }

    /**
     * Returns null when initialization failed before the ConfigManager was built.
     */
    public static ConfigManager getConfigManager() {
        return configManager;
    }
}
