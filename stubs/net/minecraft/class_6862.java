// Stand-in for Minecraft's tag key: the ids listed in data/<namespace>/tags/<registry>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    final Set<String> values = new HashSet<>();

    /**
     * Loads the tag file here. Minecraft's tag keys hold no values themselves.
     */
    private class_6862(String file) {
        InputStreamReader reader = new InputStreamReader(class_6862.class.getClassLoader().getResourceAsStream(file));
        for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
            values.add(value.getAsString());
        }
    }

    public static <T> class_6862<T> method_40092(String registry, class_2960 id) {
        return new class_6862<>("data/" + id.namespace() + "/tags/" + registry + "/" + id.path() + ".json");
    }
}
