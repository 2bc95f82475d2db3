/*
 * Creates sixteen bare items, one per mattress colour, and adds them to one item group. Each item
 * is registered as a static field when the class is first loaded. Calling registerModItems loads
 * the class, so all sixteen registrations happen before the group listener is set up. That
 * listener then lists the items whenever the group's entries are built.
 */
package net.solletec.tnts_harder_beds.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.solletec.tnts_harder_beds.TNTsHarderBeds;

public class ModItems {
    /**
     * Each field is a class_1792 built from an unmodified class_1792.class_1793. The order of the
     * fields fixes the order in which the items are registered.
     */
    public static final class_1792 WHITE_MATTRESS = registerItem("white_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 LIGHT_GRAY_MATTRESS = registerItem("light_gray_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GRAY_MATTRESS = registerItem("gray_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BLACK_MATTRESS = registerItem("black_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BROWN_MATTRESS = registerItem("brown_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 RED_MATTRESS = registerItem("red_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ORANGE_MATTRESS = registerItem("orange_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 YELLOW_MATTRESS = registerItem("yellow_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 LIME_MATTRESS = registerItem("lime_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GREEN_MATTRESS = registerItem("green_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 CYAN_MATTRESS = registerItem("cyan_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 LIGHT_BLUE_MATTRESS = registerItem("light_blue_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BLUE_MATTRESS = registerItem("blue_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 PURPLE_MATTRESS = registerItem("purple_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 MAGENTA_MATTRESS = registerItem("magenta_mattress", new class_1792(new class_1792.class_1793()));
    public static final class_1792 PINK_MATTRESS = registerItem("pink_mattress", new class_1792(new class_1792.class_1793()));

    /**
     * Passes the item to class_2378.method_10230 with registry class_7923.field_41178, under an
     * identifier whose namespace is the mod ID and whose path is name. It returns that call's
     * result, so each field holds the registered item.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(TNTsHarderBeds.MOD_ID, name), item);
    }

    /**
     * The log line and the listener registration run on every call, so a second call would add
     * each mattress to the group again. Call this only once, during mod initialization.
     */
    public static void registerModItems() {
        TNTsHarderBeds.LOGGER.info("Registering Mod Items for " + TNTsHarderBeds.MOD_ID);
        // Fabric calls this lambda when the entries of group class_7706.field_41062 are assembled.
        // The items are added in the order written here, white through pink.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(WHITE_MATTRESS);
            entries.method_45421(LIGHT_GRAY_MATTRESS);
            entries.method_45421(GRAY_MATTRESS);
            entries.method_45421(BLACK_MATTRESS);
            entries.method_45421(BROWN_MATTRESS);
            entries.method_45421(RED_MATTRESS);
            entries.method_45421(ORANGE_MATTRESS);
            entries.method_45421(YELLOW_MATTRESS);
            entries.method_45421(LIME_MATTRESS);
            entries.method_45421(GREEN_MATTRESS);
            entries.method_45421(CYAN_MATTRESS);
            entries.method_45421(LIGHT_BLUE_MATTRESS);
            entries.method_45421(BLUE_MATTRESS);
            entries.method_45421(PURPLE_MATTRESS);
            entries.method_45421(MAGENTA_MATTRESS);
            entries.method_45421(PINK_MATTRESS);
        });
    }
}
