/*
 * Calls Config.register in this JVM against tnts_harder_beds.properties, which sits in the config
 * directory under the working directory, then checks the file and Config's static fields. The
 * first test deletes the file and expects the defaults to be written. The others write a full
 * file, register it, and read what went to System.err. Tests without an order run after the
 * @Order(1) one.
 */
package net.solletec.tnts_harder_beds.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Config keeps every value it read in a static map, so the test that starts from no file goes
 * first.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("tnts_harder_beds.properties");

    /** Registers the config from the given file text and returns what it logged. */
    private String register(String text) throws Exception {
        Files.writeString(file, text);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Error output is captured here and restored in finally, so a failing register still
        // leaves System.err as it was.
        System.setErr(new PrintStream(log, true));
        try {
            Config.register();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    @Test
    @Order(1)
    void missingFileIsCreatedWithTheDefaults() throws Exception {
        Files.deleteIfExists(file);
        Config.register();
        assertEquals(List.of("requireHouse=true", "minRoomSize=9", "maxRoomSize=81", "minCeilingHeight=3",
                "maxCeilingHeight=6", "minLightLevel=7"), Files.readAllLines(file));
    }

    @Test
    void badValuesAreLoggedAndTheirDefaultsUsed() throws Exception {
        // The value maybe is not a boolean and 7.0 is not an integer. minRoomSize=4 is well formed
        // and is kept, even though it is below the default.
        String text = "requireHouse=maybe\nminRoomSize=4\nmaxRoomSize=7.0\nminCeilingHeight=2\nmaxCeilingHeight=5\nminLightLevel=1\n";
        String log = register(text);
        assertTrue(log.contains("invalid value for requireHouse (should be boolean)"), log);
        assertTrue(log.contains("invalid value for maxRoomSize (should be integer)"), log);
        assertTrue(Config.REQUIRE_HOUSE);
        assertEquals(81, Config.MAX_ROOM_SIZE);
        assertEquals(4, Config.MIN_ROOM_SIZE);
        // The bad values are logged, but the file is not rewritten.
        assertEquals(text, Files.readString(file));
    }

    @Test
    void linesSplitAtTheFirstEquals() throws Exception {
        // The line a=b=c splits at the first equals sign into key a and value b=c. Spaces around
        // keys and values, and the upper-case FALSE, are also accepted.
        String log = register("# comment\na=b=c\nrequireHouse = FALSE\nminRoomSize=9\nmaxRoomSize=81\n"
                + "minCeilingHeight=3\nmaxCeilingHeight=6\nminLightLevel= 12 \n");
        assertFalse(log.contains("Invalid syntax"), log);
        assertFalse(Config.REQUIRE_HOUSE);
        assertEquals(12, Config.MIN_LIGHT_LEVEL);
    }
}
