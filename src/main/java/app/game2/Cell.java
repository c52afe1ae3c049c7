/*
 * Mutable holder for a column, a tile row and tile flags.
 */
package app.game2;

public final class Cell {
  public byte col;

  static {
    Static.regClass(11);
    cinitclone();
  }

  public static void cinitclone() {}
  public byte tileRow;
  public short tileFlags;

  public static void clears() {}
}
