// Stand-in game: does the host's part of Minecraft 1.21.1 with Fabric and no more. It creates the client,
// a flat world and a player, loads the client entrypoints that fabric.mod.json names, registers the
// client commands, and then plays one command a line from standard input (see README), echoing each
// line before its output.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_6880;
import net.minecraft.class_746;

public final class Main {
    private final PrintStream out;
    private final class_310 client = new class_310(new class_1041(1L, 960, 540));
    private final class_746 player = new class_746("Player");
    private final class_638 world = new class_638();
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final FabricClientCommandSource source = new FabricClientCommandSource() {
    };
    private double mouseX;
    private double mouseY;

    private Main(PrintStream out) {
        this.out = out;
    }

    /**
     * args are ignored here, unlike Minecraft's Main, which parses launch options from them.
     */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Main game = new Main(System.out);
        game.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && game.run(line); line = in.readLine()) {
        }
    }

    private void start() throws IOException, ReflectiveOperationException {
        player.method_5814(0.0D, 64.0D, 0.0D);
        client.field_1724 = player;
        client.field_1687 = world;
        // As the real loader does, the manifest's client entrypoints are what join the mod to the game.
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        // This passes null where Fabric passes the command registry access.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        out.println("ready");
    }

    /**
     * Plays one command line; false once the game should quit.
     */
    private boolean run(String line) {
        out.println("> " + line);
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        try {
            if (words[0].startsWith("/")) {
                command(line.trim().substring(1));
            } else if (words[0].equals("quit")) {
                return false;
            } else {
                play(words, rest);
            }
        } catch (RuntimeException exception) {
            out.println("error: " + exception);
        }
        for (class_2561 message : player.messages) {
            out.println("[chat] " + message.getString());
        }
        player.messages.clear();
        return true;
    }

    private void command(String input) {
        try {
            out.println("result " + dispatcher.execute(input, source));
        } catch (CommandSyntaxException exception) {
            out.println(exception.getMessage());
        }
    }

    private void play(String[] words, String rest) {
        switch (words[0]) {
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    // Only the tick's end fires; the real client also fires START_CLIENT_TICK
                    // first.
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "press" -> key(words[1]).press();
            case "hold" -> key(words[1]).method_23481(true);
            case "release" -> key(words[1]).method_23481(false);
            case "render" -> render();
            case "click" -> print(screen().method_25402(number(words[1]), number(words[2]), (int) number(words[3])));
            case "drag" -> {
                double x = number(words[1]);
                double y = number(words[2]);
                print(screen().method_25403(x, y, (int) number(words[3]), x - mouseX, y - mouseY));
            }
            case "up" -> print(screen().method_25406(number(words[1]), number(words[2]), (int) number(words[3])));
            case "scroll" -> print(screen().method_25401(number(words[1]), number(words[2]), 0.0D, number(words[3])));
            case "keycode" -> print(screen().method_25404((int) number(words[1]), 0, 0));
            case "type" -> type(rest);
            case "shift" -> class_437.shiftDown = words[1].equals("on");
            case "screen" -> out.println(client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName());
            case "player" -> player(words);
            // A window whose handle is 0 is one the game has not created yet.
            case "window" -> client.window = new class_1041(words[1].equals("none") ? 0L : 1L, 960, 540);
            case "f1" -> out.println("hud hidden " + (client.field_1690.field_1842 = !client.field_1690.field_1842));
            case "aim" -> aim(words);
            case "effect" -> player.method_6092(new class_1293(class_6880.method_40223(new class_1291(words[1])), (int) number(words[2]) * 20, (int) number(words[3])));
            case "server" -> server(words);
            case "chat" -> {
                class_2561 message = class_2561.method_43470(rest);
                out.println("game message shown: " + ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(message, false));
                out.println("chat message shown: " + ClientReceiveMessageEvents.ALLOW_CHAT.invoker().allowReceiveChatMessage(message, null, null, null, Instant.now()));
            }
            case "options" -> options();
            // What the options screen's FOV slider sets.
            case "fov" -> client.field_1690.method_41808().method_41748((int) number(words[1]));
            default -> out.println("unknown command: " + words[0]);
        }
        if (words[0].equals("click") || words[0].equals("drag") || words[0].equals("up") || words[0].equals("scroll")) {
            mouseX = number(words[1]);
            mouseY = number(words[2]);
        }
    }

    /**
     * With no screen open a frame is the HUD; with one, it is that screen.
     */
    private void render() {
        class_332 context = new class_332();
        if (client.field_1755 == null) {
            HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
        } else {
            client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 1.0F);
        }
        context.calls.forEach(out::println);
    }

    /**
     * Each character arrives as the real keyboard sends it: keyPressed with its GLFW key code (the
     * upper-case character for letters, digits and space), then charTyped.
     */
    private void type(String text) {
        for (char chr : text.toCharArray()) {
            screen().method_25404(Character.toUpperCase(chr), 0, 0);
            // The key may have closed the screen.
            if (client.field_1755 == null) {
                return;
            }
            client.field_1755.method_25400(chr, 0);
        }
    }

    private void player(String[] words) {
        if (words[1].equals("none")) {
            client.field_1724 = null;
            client.field_1687 = null;
            return;
        }
        client.field_1724 = player;
        client.field_1687 = world;
        if (!words[1].equals("back")) {
            player.method_5814(number(words[1]), number(words[2]), number(words[3]));
            if (words.length > 4) {
                player.method_36456((float) number(words[4]));
            }
        }
    }

    /**
     * The target stands DISTANCE blocks south of the player.
     */
    private void aim(String[] words) {
        if (words[1].equals("none")) {
            client.field_1765 = null;
            return;
        }
        class_1309 target = new class_1309(words[1], (float) number(words[2]), (float) number(words[3]));
        target.method_5814(player.method_23317(), player.method_23318(), player.method_23321() + number(words[4]));
        client.field_1765 = new class_3966(target);
    }

    private void server(String[] words) {
        if (words[1].equals("none")) {
            client.serverEntry = null;
            client.networkHandler = null;
            return;
        }
        client.serverEntry = new class_642(words[1]);
        client.networkHandler = new class_634();
        client.networkHandler.addPlayer(player.method_5667(), (int) number(words[2]));
    }

    private void options() {
        class_315 options = client.field_1690;
        out.println("fov " + options.method_41808().method_41753());
        out.println("sprinting " + player.method_5624());
        out.println("sneak held " + options.field_1832.method_1434());
        out.println("clouds " + options.method_42528().method_41753());
        out.println("particles " + options.method_42475().method_41753());
        out.println("entity shadows " + options.method_42435().method_41753());
        out.println("view bobbing " + options.method_42448().method_41753());
        out.println("smooth lighting " + options.method_41792().method_41753());
        out.println("distortion " + options.method_42453().method_41753());
        out.println("darkness " + options.method_42472().method_41753());
        out.println("biome blend " + options.method_41805().method_41753());
        out.println("entity distance " + options.method_42517().method_41753());
        out.println("mipmaps " + options.method_42563().method_41753());
    }

    private class_304 key(String translationKey) {
        class_304 key = class_304.byId(translationKey);
        if (key == null) {
            throw new IllegalArgumentException("unknown key " + translationKey);
        }
        return key;
    }

    private class_437 screen() {
        if (client.field_1755 == null) {
            throw new IllegalStateException("no screen open");
        }
        return client.field_1755;
    }

    private void print(boolean handled) {
        out.println("handled " + handled);
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }
}
