/*
 * Runs the launcher class net.fabricmc.loader.launch.Knot in a child JVM inside a temporary folder
 * holding world.txt, and asserts on the text it prints. Worlds are raw text or char grids from
 * Worlds.room, flattened by Worlds.text. The child's stdout and stderr come back as one string,
 * which is searched for entrypoint, item, group, message and sleep lines. A config the child
 * writes lands in the folder's config directory, where a test can edit it and start again.
 */
package net.solletec.tnts_harder_beds;

import static net.solletec.tnts_harder_beds.Worlds.room;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the launcher in a child JVM on a temporary game folder, as a user starts the game.
 */
class StartTest {
    /**
     * JUnit makes a fresh folder for each test, so a config written by one test is not seen by
     * another.
     */
    @TempDir
    Path game;

    private String start(String world) throws Exception {
        Files.writeString(game.resolve("world.txt"), world);
        // The child reuses this JVM's java binary and classpath, and its working directory is the
        // temporary folder, so the relative world.txt and config directory resolve there.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Knot", "world.txt")
                .directory(game.toFile()).redirectErrorStream(true).start();
        // The output is read to the end before waiting, so the child cannot block on a full output
        // pipe.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private String start(char[][][] world) throws Exception {
        return start(Worlds.text(world));
    }

    @Test
    void bothEntrypointsRun() throws Exception {
        String output = start(room(3, 3));
        assertTrue(output.contains("Ran main entrypoint net.solletec.tnts_harder_beds.TNTsHarderBeds"), output);
        assertTrue(output.contains("Ran client entrypoint net.solletec.tnts_harder_beds.TNTsHarderBedsClient"), output);
    }

    @Test
    void firstStartWritesTheConfigAndTheNextReadsIt() throws Exception {
        // This is a one-layer world with a bed beside a torch and no walls. Because requireHouse
        // defaults to true, the bed is refused, and this first start writes the config.
        assertTrue(start("BT\n").contains("The player does not sleep"));
        Path config = game.resolve("config/tnts_harder_beds.properties");
        assertEquals(List.of("requireHouse=true", "minRoomSize=9", "maxRoomSize=81", "minCeilingHeight=3",
                "maxCeilingHeight=6", "minLightLevel=7"), Files.readAllLines(config));

        // Only requireHouse is flipped. The second start reads the edited file, so the same open
        // bed is now slept in.
        Files.writeString(config, Files.readString(config).replace("requireHouse=true", "requireHouse=false"));
        assertTrue(start("BT\n").contains("The player sleeps"));
    }

    @Test
    void sixteenMattressesAreInTheItemGroupInOrder() throws Exception {
        String output = start(room(3, 3));
        List<String> entries = output.lines().filter(line -> line.startsWith("Group field_41062 entry "))
                .map(line -> line.substring("Group field_41062 entry tnts_harder_beds:".length())).toList();
        assertEquals(List.of("white_mattress", "light_gray_mattress", "gray_mattress", "black_mattress",
                "brown_mattress", "red_mattress", "orange_mattress", "yellow_mattress", "lime_mattress",
                "green_mattress", "cyan_mattress", "light_blue_mattress", "blue_mattress", "purple_mattress",
                "magenta_mattress", "pink_mattress"), entries);
        assertTrue(output.contains("Item tnts_harder_beds:light_blue_mattress: Light Blue Mattress"), output);
    }

    @Test
    void darkBedroomIsRefused() throws Exception {
        char[][][] world = room(3, 3);
        // Index [1][1][2] is y 1, z 1, x 2, which is the torch. With the torch gone, no block
        // gives light.
        world[1][1][2] = '.';
        String output = start(world);
        assertTrue(output.contains("Message: It is too dark to sleep here\nThe player does not sleep"), output);
    }

    @Test
    void onlyAGoodBedroomIsSleptIn() throws Exception {
        String output = start(room(3, 3));
        assertTrue(output.contains("The player sleeps") && !output.contains("Message:"), output);

        char[][][] uneven = room(3, 3);
        uneven[3][2][2] = '#';
        char[][][] water = room(3, 3);
        water[1][3][3] = 'W';
        // A 2 by 2 room has 4 floor blocks, under minRoomSize 9. A 10 by 10 room has 100, over
        // maxRoomSize 81.
        assertRefused(room(2, 3), "This room is too small or too low for a bedroom");
        assertRefused(room(10, 3), "This room is too large or too tall for a bedroom");
        assertRefused(uneven, "This bed is not in a closed room with a flat ceiling");
        assertRefused(water, "Something in this room does not belong in a bedroom");
    }

    private void assertRefused(char[][][] world, String message) throws Exception {
        String output = start(world);
        assertTrue(output.contains("Message: " + message + "\nThe player does not sleep"), output);
    }
}
