/*
 * Holds one array of slots whose length is chosen by a grid type; every element starts null until
 * filled elsewhere.
 */
package app.game;

public final class ItemGrid {
    public Slot[] slots;

    private static int[] constants;

    // type 0 -> 8 slots, type 1 -> 18 slots,
    // type 2 -> 10 slots, type 3 -> 2 slots
    public ItemGrid(int type) {
        // Each type is tested on its own, and any type other than 0 to 3 leaves slots null. The
        // value 2 that type 2 is compared against is also the size used for type 3.
        if (isZero(type)) {
            slots = new Slot[constants[0]];
        }
        if (isEqual(type, constants[1])) {
            slots = new Slot[constants[2]];
        }
        if (isEqual(type, constants[3])) {
            slots = new Slot[constants[4]];
        }
        if (isEqual(type, constants[5])) {
            slots = new Slot[constants[3]];
        }
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 84 + 119 - 27 + 26 ^ 160 + 100 - 206 + 140;
        constants[1] = " ".length();
        constants[2] = 0x40 ^ 0x52;
        constants[3] = "  ".length();
        constants[4] = 0x40 ^ 0x4a;
        constants[5] = "   ".length();
    }

    public static void cinitclone() {
        initConstants();
    }

    static {
        Static.regClass(336);
        cinitclone();
    }

    public static void clears() {
        constants = null;
    }
}
