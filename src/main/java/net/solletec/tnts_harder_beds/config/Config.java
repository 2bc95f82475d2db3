/*
 * Reads key=value lines from a properties file named after the mod ID in the Fabric config
 * directory into a map, then copies six settings into public static fields that the sleep checks
 * read. register must run before those fields are used, since until then they hold false and 0.
 * Keys missing from the file take the hard-coded default and are appended to the file. Values that
 * are present but cannot be parsed fall back to the default and leave the file unchanged.
 */
package net.solletec.tnts_harder_beds.config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Scanner;

import net.fabricmc.loader.api.FabricLoader;
import net.solletec.tnts_harder_beds.TNTsHarderBeds;

import org.slf4j.Logger;

public class Config {
    public static final Logger LOGGER = TNTsHarderBeds.LOGGER;
    public static final String MOD_ID = TNTsHarderBeds.MOD_ID;

    private static final HashMap<String, String> config = new HashMap<>();

    public static boolean REQUIRE_HOUSE;
    public static int MIN_ROOM_SIZE;
    public static int MAX_ROOM_SIZE;
    public static int MIN_CEILING_HEIGHT;
    public static int MAX_CEILING_HEIGHT;
    public static int MIN_LIGHT_LEVEL;

    /**
     * The file must be loaded before the getters run, because any key not yet in the map is
     * treated as missing and written out as a default.
     */
    public static void register() {
        loadFile();

        REQUIRE_HOUSE = getBoolean("requireHouse", true);
        MIN_ROOM_SIZE = getInteger("minRoomSize", 9);
        MAX_ROOM_SIZE = getInteger("maxRoomSize", 81);
        MIN_CEILING_HEIGHT = getInteger("minCeilingHeight", 3);
        MAX_CEILING_HEIGHT = getInteger("maxCeilingHeight", 6);
        MIN_LIGHT_LEVEL = getInteger("minLightLevel", 7);
    }

    private static void loadFile () {
        try {
            File file = FabricLoader.getInstance().getConfigDir().resolve(Config.MOD_ID + ".properties").toFile();

            if (!file.exists()) {
                try {
                    // If creation fails, the Scanner below throws FileNotFoundException, so the
                    // load ends in the warning branch and every setting uses its default.
                    file.createNewFile();
                } catch (IOException e) {
                    LOGGER.error("Could not create config file for " + Config.MOD_ID);
                }
            }

            Scanner scanner = new Scanner(file);

            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();

                // Only lines whose very first character is # are skipped, so an indented # line is
                // parsed as a setting.
                if (line.startsWith("#")) {
                    continue;
                }

                // The limit of 2 keeps any further = in the value, so a=b=c gives key a and value
                // b=c. A blank line yields a single part and is logged as invalid syntax.
                String[] parts = line.split("=", 2);

                if (parts.length == 2) {
                    config.put(parts[0].strip(), parts[1].strip());
                } else {
                    LOGGER.error("Invalid syntax in config file for " + Config.MOD_ID);
                }
            }

            scanner.close();

        } catch (FileNotFoundException e) {
            LOGGER.warn("Config file not found for " + Config.MOD_ID);
        }
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        // The comparison ignores case, so TRUE and False are accepted. Any other text, such as
        // yes, logs an error and returns the default.
        if (config.containsKey(key)) {
            String value = config.get(key).toLowerCase();

            if (value.equals("true")) {
                return true;
            } else if (value.equals("false")) {
                return false;
            } else {
                LOGGER.error("Config file has invalid value for " + key + " (should be boolean), using default value");
                return defaultValue;
            }

        } else {
            LOGGER.warn("Config file does not have key " + key + ", using default value");
            makeDefault(key, String.valueOf(defaultValue));
            return defaultValue;
        }
    }

    private static int getInteger(String key, int defaultValue) {
        if (config.containsKey(key)) {
            try {
                // Whitespace was stripped during loading, so a value like 12 parses. A value of
                // 1.5 or an empty value throws and falls back to the default.
                return Integer.parseInt(config.get(key).toLowerCase());
            } catch (NumberFormatException e) {
                LOGGER.error("Config file has invalid value for " + key + " (should be integer), using default value");
                return defaultValue;
            }

        } else {
            LOGGER.warn("Config file does not have key " + key + ", using default value");
            makeDefault(key, String.valueOf(defaultValue));
            return defaultValue;
        }
    }

    private static void makeDefault(String key, String value) {
        // Putting the key in the map first means a later lookup of the same key in this run finds
        // it and does not append a second line.
        config.put(key, value);

        try {
            File file = FabricLoader.getInstance().getConfigDir().resolve(Config.MOD_ID + ".properties").toFile();
            // A last line without a newline is ended first, so the new key gets a line of its own.
            boolean lastLineOpen = file.length() > 0 && !Files.readString(file.toPath()).endsWith("\n");
            FileWriter writer = new FileWriter(file.getAbsolutePath(), true);
            writer.write((lastLineOpen ? "\n" : "") + key + "=" + value + "\n");
            writer.close();
        } catch (IOException e) {
            LOGGER.error("Error setting default value for key " + key + "in config file for " + Config.MOD_ID);
        }
    }
}
