/*
 * Holds a grid column, row and depth as shorts, plus kind and flags bytes; kind's initializer
 * reads values, so the table must exist first.
 */
package app.game2;

public final class Placement {
  public short depth;
  public short column;
  public short row;
  public byte kind = (byte) values[0];
  public byte flags;

  static {
    Static.regClass(307);
    cinitclone();
  }

  public static void cinitclone() { initValues();  }
  private static void initValues() {
    values = new int[1];
    values[0] = (0x22 ^ 0x3b) & ~(0x6b ^ 0x72);
  }

  private static int[] values;

  public Placement(int column, int row, int depth) {
    this.depth = (short) depth;
    this.column = (short) column;
    this.row = (short) row;
  }

  /**
   * cinitclone must run again before the next Placement is created.
   */
  public static void clears() {
    values = null;
  }
}
