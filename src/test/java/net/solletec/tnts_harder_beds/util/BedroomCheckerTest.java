/*
 * Runs BedroomChecker in this JVM on worlds that Main.readWorld builds from Worlds text, with the
 * bed at (1, 1, 1) where Worlds.room places it. Before any test runs, the four size and height
 * bounds are set to the default values on Config's static fields.
 */
package net.solletec.tnts_harder_beds.util;

import static net.solletec.tnts_harder_beds.Worlds.room;
import static net.solletec.tnts_harder_beds.util.BedroomChecker.STATUS.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.Main;
import net.minecraft.class_2338;
import net.solletec.tnts_harder_beds.Worlds;
import net.solletec.tnts_harder_beds.config.Config;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BedroomCheckerTest {
    @BeforeAll
    static void defaults() {
        Config.MIN_ROOM_SIZE = 9;
        Config.MAX_ROOM_SIZE = 81;
        Config.MIN_CEILING_HEIGHT = 3;
        Config.MAX_CEILING_HEIGHT = 6;
    }

    private static BedroomChecker.STATUS check(char[][][] world) {
        return new BedroomChecker(new class_2338(1, 1, 1), Main.readWorld(Worlds.text(world))).check();
    }

    @Test
    void closedLitRoomPasses() {
        assertEquals(SUCCESS, check(room(3, 3)));
    }

    @Test
    void smallAreaOrLowCeilingIsTooSmall() {
        assertEquals(TOO_SMALL, check(room(2, 3)));
        assertEquals(TOO_SMALL, check(room(3, 1)));
    }

    @Test
    void largeAreaOrHighCeilingIsTooLarge() {
        // A 9 by 9 room that is 6 high sits exactly at maxRoomSize 81 and maxCeilingHeight 6 and
        // still passes, so both bounds are inclusive.
        assertEquals(SUCCESS, check(room(9, 6)));
        assertEquals(TOO_LARGE, check(room(10, 3)));
        assertEquals(TOO_LARGE, check(room(3, 7)));
    }

    @Test
    void unevenCeilingOrOpenWallIsInvalidHeight() {
        char[][][] uneven = room(3, 3);
        uneven[3][2][2] = '#';
        assertEquals(INVALID_HEIGHT, check(uneven));

        char[][][] open = room(3, 3);
        // Opens the middle of the west wall, at x 0 and z 2, at every interior height. Outside the
        // grid the world is air.
        for (int y = 1; y <= 3; y++) {
            open[y][2][0] = '.';
        }
        assertEquals(INVALID_HEIGHT, check(open));
    }

    @Test
    void waterOnTheFloorIsInvalidBlock() {
        char[][][] world = room(3, 3);
        world[1][3][3] = 'W';
        assertEquals(INVALID_BLOCK, check(world));
    }
}
