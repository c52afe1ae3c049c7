/*
 * Holds the count, level and amount of one ItemGrid slot; its init and clear hooks do nothing.
 */
package app.game;

public final class Slot {
    public byte count;
    public byte level;
    public short amount;

    public static void clears() {
    }
    public static void cinitclone() {
    }
    static {
        Static.regClass(11);
        cinitclone();
    }
}
