/*
 * Walks outward from the bed across horizontal neighbours, one instance per column, to decide
 * whether the bed is enclosed. A column is a wall if its block is not in INVALID_HOUSE_BLOCKS.
 * Otherwise it is interior if its block is ignorable, with a house-block floor below and a ceiling
 * above. Interior columns add to the area and spread to unvisited neighbours, while walls stop the
 * spread. State is shared through BedroomChecker, and the walk is depth-first, returning the first
 * status that is not SUCCESS.
 */
package net.solletec.tnts_harder_beds.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.solletec.tnts_harder_beds.config.Config;

public class BedroomBlockChecker {
    private final class_2338 position;
    private final class_1937 level;
    private final BedroomChecker bedroomChecker;

    private final List<BedroomBlockChecker> children = new ArrayList<>();

    public BedroomBlockChecker(class_2338 blockPos, class_1937 lvl, BedroomChecker bc) {
        position = blockPos;
        level = lvl;
        bedroomChecker = bc;
        // Marking happens here, before any check runs, so sibling checkers never create a second
        // checker for the same position.
        bc.markAsChecked(blockPos);
    }

    public BedroomChecker.STATUS check() {
        class_2680 blockState = level.method_8320(position);

        // Check if position is wall
        if (isValidHouseBlock() && isValidWall(blockState)) {
            return BedroomChecker.STATUS.SUCCESS;
        } else if (isValidHouseBlock()) {
            return BedroomChecker.STATUS.INVALID_HEIGHT;
        }

        // Check if position can be ignored
        if (!canIgnoreBlock()) {
            return BedroomChecker.STATUS.INVALID_BLOCK;
        }

        // Check if floor is valid
        if (!isValidHouseBlock(-1)) {
            if (canIgnoreBlock(-1)) {
                return BedroomChecker.STATUS.INVALID_HEIGHT;
            } else {
                return BedroomChecker.STATUS.INVALID_BLOCK;
            }
        }

        // Check if ceiling is valid
        boolean validHeight = false;
        // Scans offsets 1 through MAX_CEILING_HEIGHT, and the first house block found is the
        // ceiling. For example, a ceiling at offset 3 sets the room height to 3, and a later
        // column with its ceiling at 4 then fails checkHeight.
        for (int i = 1; i < Config.MAX_CEILING_HEIGHT + 1; i++) {
            // If is ceiling block
            if (isValidHouseBlock(i)) {
                if (!bedroomChecker.checkHeight(i)) {
                    return BedroomChecker.STATUS.INVALID_HEIGHT;
                }

                validHeight = true;
                break;
            }

            // Or if ignorable block
            else if (!canIgnoreBlock(i)) {
                return BedroomChecker.STATUS.INVALID_BLOCK;
            }
        }

        // A column that has only ignorable blocks up to MAX_CEILING_HEIGHT is reported as
        // TOO_LARGE.
        if (!validHeight) {
            return BedroomChecker.STATUS.TOO_LARGE;
        }

        // The area is counted before spreading, so with MAX_ROOM_SIZE 81 the 82nd interior column
        // stops the walk.
        bedroomChecker.increaseArea();
        if (bedroomChecker.isAreaTooLarge()) {
            return BedroomChecker.STATUS.TOO_LARGE;
        }

        class_2338[] childPositions = new class_2338[]{position.method_10078(), position.method_10067(), position.method_10095(), position.method_10072()};

        // Add children
        for (class_2338 childPosition : childPositions) {
            if (!bedroomChecker.hasChecked(childPosition)) {
                BedroomBlockChecker child = new BedroomBlockChecker(childPosition, level, bedroomChecker);
                children.add(child);
            }
        }

        // If no children
        if (children.isEmpty()) {
            return BedroomChecker.STATUS.SUCCESS;
        }

        // Check for failure
        for (BedroomBlockChecker child : children) {
            BedroomChecker.STATUS status = child.check();
            if (!status.equals(BedroomChecker.STATUS.SUCCESS)) {
                return status;
            }
        }

        return BedroomChecker.STATUS.SUCCESS;
    }

    private boolean isValidHouseBlock(int yOffset) {
        class_2680 blockState = level.method_8320(position.method_10086(yOffset));
        return !blockState.method_26164(ModTags.INVALID_HOUSE_BLOCKS);
    }

    private boolean isValidHouseBlock() {
        return isValidHouseBlock(0);
    }

    private boolean isValidWall(class_2680 blockState) {
        if (bedroomChecker.getHeight() == 0) {
            return false;
        }

        // A wall must be a house block at every offset from 0 to height minus 1. With height 3,
        // that is the block itself and the two blocks above it.
        for (int i = 0; i < bedroomChecker.getHeight(); i++) {
            if (!isValidHouseBlock(i)) {
                return false;
            }
        }

        return true;
    }

    private boolean canIgnoreBlock(int yOffset) {
        class_2680 blockState = level.method_8320(position.method_10086(yOffset));
        return blockState.method_26164(ModTags.HOUSE_INTERIOR_IGNORE);
    }

    private boolean canIgnoreBlock() {
        return canIgnoreBlock(0);
    }
}
