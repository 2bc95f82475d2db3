// Stand-in for the game's main: starts the mod's entrypoints, lists its items and tries the first bed of a world file.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;

public class Main {
    private static final Map<Character, class_2680> BLOCKS = Map.of('#', new class_2680("minecraft:stone", 0),
            '.', class_1937.AIR, 'B', new class_2680("minecraft:red_bed", 0),
            'T', new class_2680("minecraft:torch", 14), 'W', new class_2680("minecraft:water", 0));

    public static void main(String[] args) throws Exception {
        JsonObject mod = FabricLoader.getInstance().metadata;
        // Minecraft's own main runs no entrypoints. Fabric Loader hooks the game to run the main
        // ones, then the client ones.
        for (String kind : new String[]{"main", "client"}) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer initializer) {
                    initializer.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
                System.out.println("Ran " + kind + " entrypoint " + name.getAsString());
            }
        }

        // Reads en_us.json directly. The game translates keys through its loaded language.
        Map<String, String> lang = new Gson().fromJson(new InputStreamReader(Main.class.getClassLoader()
                .getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")), Map.class);
        Map<class_1792, class_2960> ids = new HashMap<>();
        class_7923.field_41178.entries.forEach((id, item) -> {
            ids.put(item, id);
            System.out.println("Item " + id + ": " + lang.get("item." + id.namespace() + "." + id.path()));
        });
        for (class_1792 item : ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).entries().items) {
            System.out.println("Group field_41062 entry " + ids.get(item));
        }

        class_1937 world = readWorld(Files.readString(Path.of(args[0])));
        class_2338 bed = world.blocks.entrySet().stream().filter(block -> block.getValue().id().endsWith("_bed"))
                .findFirst().orElseThrow().getKey();
        class_3222 player = new class_3222(world);
        boolean sleeps = player.trySleep(bed).right() != null;
        if (player.overlay != null) {
            System.out.println("Message: " + lang.getOrDefault(player.overlay.key(), player.overlay.key()));
        }
        System.out.println(sleeps ? "The player sleeps" : "The player does not sleep");
    }

    /**
     * Layers from y = 0 up, split by an empty line; rows are z and characters x.
     */
    public static class_1937 readWorld(String text) {
        class_1937 world = new class_1937();
        String[] layers = text.split("\n\n");
        for (int y = 0; y < layers.length; y++) {
            String[] rows = layers[y].split("\n");
            for (int z = 0; z < rows.length; z++) {
                for (int x = 0; x < rows[z].length(); x++) {
                    world.blocks.put(new class_2338(x, y, z), BLOCKS.get(rows[z].charAt(x)));
                }
            }
        }
        return world;
    }
}
