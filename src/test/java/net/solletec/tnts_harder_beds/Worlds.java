package net.solletec.tnts_harder_beds;

/**
 * World files for the tests: a square bedroom with a bed at (1, 1, 1) and a torch beside it.
 */
public final class Worlds {
    /**
     * The interior is size by size blocks and height blocks high, walled, floored and roofed with
     * stone; the array is indexed [y][z][x].
     */
    public static char[][][] room(int size, int height) {
        // Two more than the interior for the walls, so room(3, 3) gives five 5 by 5 layers.
        int width = size + 2;
        char[][][] world = new char[height + 2][width][width];
        for (int y = 0; y < height + 2; y++) {
            for (int z = 0; z < width; z++) {
                for (int x = 0; x < width; x++) {
                    boolean shell = y == 0 || y == height + 1 || z == 0 || z == width - 1 || x == 0 || x == width - 1;
                    world[y][z][x] = shell ? '#' : '.';
                }
            }
        }
        // Both are on the floor layer inside the corner; tests that move or remove them index
        // here.
        world[1][1][1] = 'B';
        world[1][1][2] = 'T';
        return world;
    }

    public static String text(char[][][] world) {
        StringBuilder text = new StringBuilder();
        for (char[][] layer : world) {
            for (char[] row : layer) {
                text.append(row).append('\n');
            }
            // The blank line after each layer is what Main.readWorld splits layers on.
            text.append('\n');
        }
        return text.toString();
    }
}
