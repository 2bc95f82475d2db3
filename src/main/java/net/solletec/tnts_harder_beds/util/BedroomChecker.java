/*
 * Holds the state shared by one room check and runs that check. check starts a BedroomBlockChecker
 * at the bed position, which updates the area, height and visited positions here through the
 * public methods. After a successful walk, check enforces the minimum area and ceiling height from
 * Config. getErrorMessage turns a status into translatable text.
 */
package net.solletec.tnts_harder_beds.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.solletec.tnts_harder_beds.config.Config;

public class BedroomChecker {
    private final class_2338 bedPosition;
    private final class_1937 level;

    /**
     * Positions are stored in their string form and searched linearly.
     */
    private List<String> checkedPositions = new ArrayList<>();
    private int area = 0;
    /**
     * A height of zero means no ceiling has been measured yet.
     */
    private int height;

    public enum STATUS {
        SUCCESS,
        INVALID_BLOCK,
        INVALID_HEIGHT,
        TOO_LARGE,
        TOO_SMALL
    }

    public BedroomChecker(class_2338 bedPos, class_1937 lvl) {
        bedPosition = bedPos;
        level = lvl;
    }

    public STATUS check() {
        // Start checker
        BedroomBlockChecker checker = new BedroomBlockChecker(bedPosition, level, this);

        // Check
        STATUS status = checker.check();
        if (!status.equals(STATUS.SUCCESS)) {
            return status;
        }

        // With MIN_ROOM_SIZE 9, a room of 8 interior columns is TOO_SMALL even though it passed
        // the walk.
        if (area < Config.MIN_ROOM_SIZE || height < Config.MIN_CEILING_HEIGHT) {
            return STATUS.TOO_SMALL;
        }

        return STATUS.SUCCESS;
    }

    public void increaseArea() {
        area++;
    }

    public boolean isAreaTooLarge() {
        return area > Config.MAX_ROOM_SIZE;
    }

    public boolean checkHeight(int h) {
        // The first call fixes the height; later calls only compare against it.
        if (height == 0) {
            height = h;
        }

        return height == h;
    }

    public int getHeight() {
        return height;
    }

    public void markAsChecked(class_2338 pos) {
        checkedPositions.add(pos.toString());
    }
    public boolean hasChecked(class_2338 pos) {
        return checkedPositions.contains(pos.toString());
    }

    public static class_2561 getErrorMessage(STATUS status) {
        String key = switch (status) {
            // SUCCESS has no real message, and the mixin asks for a message only on failure.
            case SUCCESS -> "NULL";
            case INVALID_BLOCK -> "block.minecraft.bed.invalid_block";
            case INVALID_HEIGHT -> "block.minecraft.bed.invalid_height";
            case TOO_LARGE -> "block.minecraft.bed.too_large";
            case TOO_SMALL -> "block.minecraft.bed.too_small";
        };

        return class_2561.method_43471(key);
    }
}
