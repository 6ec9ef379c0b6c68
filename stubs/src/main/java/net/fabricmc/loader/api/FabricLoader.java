// Stand-in for Fabric Loader's loader handle: only the config directory, config/ under the working
// directory, as the real loader puts it under the game directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of("config").toAbsolutePath();
    }

    Path getConfigDir();
}
