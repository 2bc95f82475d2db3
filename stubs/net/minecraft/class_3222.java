// Stand-in for Minecraft's server player: its world, the overlay message it was shown, and the game's bed method.
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_3222 extends class_1657 {
    private final class_1937 world;
    class_2561 overlay;

    class_3222(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_51469() {
        return world;
    }

    /**
     * Only the last text is kept, whether or not overlay is true.
     */
    public void method_43502(class_2561 text, boolean overlay) {
        this.overlay = text;
    }

    /**
     * Always succeeds here, unlike the game, which refuses by distance, time of day or nearby
     * monsters.
     */
    public Either<class_1657.class_1658, class_3902> trySleep(class_2338 pos) {
        return Either.right(class_3902.INSTANCE);
    }
}
