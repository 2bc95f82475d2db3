// Stand-in for Fabric Loader: the mod's fabric.mod.json and the game folder's config directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /**
     * Parses one fabric.mod.json from the classpath. Real Fabric Loader serves metadata through
     * mod containers.
     */
    public final JsonObject metadata = JsonParser.parseReader(new InputStreamReader(
            FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"))).getAsJsonObject();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
