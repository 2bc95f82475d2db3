/*
 * Defines two block tag keys in the mod's namespace. BedroomBlockChecker treats blocks outside
 * invalid_house_blocks as walls, floors and ceilings, and treats blocks in house_interior_ignore
 * as open room space.
 */
package net.solletec.tnts_harder_beds.util;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.solletec.tnts_harder_beds.config.Config;

public class ModTags {
    public static final class_6862<class_2248> INVALID_HOUSE_BLOCKS = createTag("invalid_house_blocks");
    public static final class_6862<class_2248> HOUSE_INTERIOR_IGNORE = createTag("house_interior_ignore");

    private static class_6862<class_2248> createTag(String name) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655(Config.MOD_ID, name));
    }
}
