/*
 * Declares the mod's bedroom and light settings as a Forge config spec. The static block registers
 * every value under one named section and then builds SPEC from the same builder. Other code reads
 * the settings through the public ConfigValue fields with get().
 */
package net.solletec.tnts_harder_beds;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tnts_harder_beds", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * The builder is only needed while the static block runs, and each define call records an
     * entry for the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> REQUIRE_HOUSE;
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_ROOM_SIZE;
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_ROOM_SIZE;
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_CEILING_HEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_CEILING_HEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_LIGHT_LEVEL;

    static
    {
        // Every key defined between this push and the matching pop is grouped under this section
        // name.
        BUILDER.push("Configs for TNT's Harder Beds");

        REQUIRE_HOUSE = BUILDER.comment("Whether a house should be required for beds to work")
                .define("requireHouse", true);

        // These four sizes use plain define with no bounds, so the file accepts any integer for
        // them.
        MIN_ROOM_SIZE = BUILDER.comment("The smallest area allowed for bedrooms")
                .define("minRoomSize", 9);
        MAX_ROOM_SIZE = BUILDER.comment("The largest area allowed for bedrooms")
                .define("maxRoomSize", 81);
        MIN_CEILING_HEIGHT = BUILDER.comment("The smallest height allowed for bedrooms")
                .define("minCeilingHeight", 3);
        MAX_CEILING_HEIGHT = BUILDER.comment("The largest height allowed for bedrooms")
                .define("maxCeilingHeight", 6);

        // Bounded to 0 through 14; with 0 the light check can never refuse a bed, because a
        // brightness reading is never below zero.
        MIN_LIGHT_LEVEL = BUILDER.comment("The minimum light level required at the bed's position (put 0 to disable)")
                .defineInRange("minLightLevel", 8, 0, 14);

        BUILDER.pop();
        // Building after pop fixes the spec's layout, and SPEC is what gets registered so the
        // values can be loaded.
        SPEC = BUILDER.build();
    }

}
