package hu.fennovio.novaclient;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Plays the stand-in game as a user does: its own process, its own working folder under target/, and
 * one command a line on standard input.
 */
final class Game {
    private Game() {
    }

    /**
     * An empty working folder for one test's games.
     */
    static Path folder(String name) throws IOException {
        // Resolved against the test JVM's working directory; a name used before is wiped first.
        Path folder = Path.of("games", name).toAbsolutePath();
        if (Files.exists(folder)) {
            try (Stream<Path> paths = Files.walk(folder)) {
                // Deepest paths first, so files go before the folders that hold them.
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Files.createDirectories(folder);
        return folder;
    }

    static Path config(Path folder) {
        return folder.resolve("config/novaclient.json");
    }

    static void writeConfig(Path folder, String json) throws IOException {
        Files.createDirectories(config(folder).getParent());
        Files.writeString(config(folder), json);
    }

    /**
     * Index 0 is what the game printed while starting; index i what it printed for line i.
     */
    static String[] play(Path folder, String... lines) throws IOException, InterruptedException {
        // Same class path and Java as the tests; stderr is merged so log lines show in the output.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
            .directory(folder.toFile()).redirectErrorStream(true).start();
        // Every line is written and the stream closed before any output is read, so the game meets
        // end of input after the last line.
        try (OutputStream in = game.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor();
        // The game echoes each line as "> line"; splitting there gives startup at index 0 and one
        // part per line. Limit -1 keeps trailing empty parts, so silent lines keep their index.
        return output.split("(?m)^> .*\\R", -1);
    }
}
