// Stand-in for Minecraft's world: the blocks placed in it in order, air elsewhere, and block light from their luminance.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 {
    static final class_2680 AIR = new class_2680("minecraft:air", 0);
    final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /**
     * The light type is ignored and light passes through solid blocks, unlike Minecraft, where
     * opaque blocks stop it; a torch of 14 one block away gives 13.
     */
    public int method_8314(class_1944 type, class_2338 pos) {
        int light = 0;
        for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
            class_2338 at = block.getKey();
            int distance = Math.abs(at.x() - pos.x()) + Math.abs(at.y() - pos.y()) + Math.abs(at.z() - pos.z());
            light = Math.max(light, block.getValue().luminance() - distance);
        }
        return light;
    }
}
