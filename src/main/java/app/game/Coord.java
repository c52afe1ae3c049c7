/*
 * Holds a position as three 16-bit coordinates plus kind and flags bytes. flags is read from the
 * static table, so the static block or cinitclone must have filled it before any construction.
 */
package app.game;

public final class Coord {
    private static int[] constants;
    public byte flags = (byte) constants[0];
    public short posZ;
    public short posY;
    public byte kind;
    public short posX;

    /**
     * Each int is narrowed to short, so 40000 wraps to -25536.
     */
    public Coord(int x, int y, int z) {
        this.posZ = (short)z;
        this.posX = (short)x;
        this.posY = (short)y;
    }
    private static void initConstants() {
        constants = new int[1];
        // Evaluates to 0, so new coordinates start with flags 0.
        constants[0] = (0x22 ^ 0x3b) & ~(0x6b ^ 0x72);
    }

    public static void clears() {
        constants = null;
    }
    public static void cinitclone() {
        initConstants();
    }
    static {
        Static.regClass(307);
        cinitclone();
    }
}
