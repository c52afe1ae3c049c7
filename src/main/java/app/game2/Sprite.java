/*
 * Allocates an empty Cell array whose length depends on kind, taken from the values table: kinds
 * 0, 1, 2 and 3 each get a length, and any other kind leaves cells null.
 */
package app.game2;

public final class Sprite {
  public Cell[] cells;
  public app.game.Frame[] frames;

  static {
    Static.regClass(336);
    cinitclone();
  }

  public Sprite(int kind) {
    if (isZero(kind)) cells = new Cell[values[0]];
    if (isEqual(kind, values[1])) cells = new Cell[values[2]];
    if (isEqual(kind, values[3])) cells = new Cell[values[4]];
    // Kind 3 reuses values[3] as its length, the same slot that kind 2 is compared against.
    if (isEqual(kind, values[5])) cells = new Cell[values[3]];
  }

  public static void cinitclone() { initValues();  }
  private static void initValues() {
    values = new int[6];
    values[0] = 84 + 119 - 27 + 26 ^ 160 + 100 - 206 + 140;
    values[1] = " ".length();
    values[2] = 0x40 ^ 0x52;
    values[3] = "  ".length();
    values[4] = 0x40 ^ 0x4a;
    values[5] = "   ".length();
  }
  private static boolean isEqual(int i, int i1) {
    return i == i1;
  }
  private static boolean isZero(int i) {
    return i == 0;
  }

  private static int[] values;

  public static void clears() {
    values = null;
  }
}
