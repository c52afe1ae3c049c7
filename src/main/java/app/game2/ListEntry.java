/*
 * Records a list entry with a kind, a per-kind level, an amount, a counter, a label and an owner
 * Figure. Both constructors copy the level for kinds 0 to 6 from the stats table and leave it zero
 * for any other kind. The id-based constructor also resolves the owner. The static walks go over
 * ImageIds.listEntries from index stats[7], either detaching one entry's owner or re-resolving
 * every non-player owner. The class initializer builds stats, and clears drops it.
 */
package app.game2;

public final class ListEntry {
  public int kind;
  public int id;
  public short level;
  public int counter;
  public int amount;
  public boolean enabled;
  public String label;
  public Figure owner;

  static {
    Static.regClass(187);
    cinitclone();
  }

  /**
   * Takes no id, so id stays 0 and owner stays null; only this constructor sets amount and
   * counter.
   */
  public ListEntry(byte kind, int amount, String label, int initialCounter) {
    switch (kind) {
      case 0: level = (short) stats[0]; break;
      case 1: level = (short) stats[1]; break;
      case 2: level = (short) stats[2]; break;
      case 3: level = (short) stats[3]; break;
      case 4: level = (short) stats[4]; break;
      case 5: level = (short) stats[5]; break;
      case 6: level = (short) stats[6]; break;
      default: break;
    }
    this.kind = kind;
    this.label = label;
    this.amount = amount;
    this.counter = initialCounter;
  }

  // The owner is the player itself when the id matches, otherwise looked up by id.
  public ListEntry(
      int id,
      byte kind,
      String label,
      boolean enabled) {
    switch (kind) {
      case 0: level = (short) stats[0]; break;
      case 1: level = (short) stats[1]; break;
      case 2: level = (short) stats[2]; break;
      case 3: level = (short) stats[3]; break;
      case 4: level = (short) stats[4]; break;
      case 5: level = (short) stats[5]; break;
      case 6: level = (short) stats[6]; break;
      default: break;
    }
    this.label = label;
    this.kind = kind;
    this.id = id;
    this.enabled = enabled;
    if (isEqual(id, Figure.getPlayer().id)) {
      owner = Figure.getPlayer();
    } else {
      owner = ImageIds.findFigure(id);
    }
  }

  /**
   * Stops at the first match, so if several entries share the id, only the earliest one loses its
   * owner; an id that is not found changes nothing.
   */
  public static void clearOwner(int id) {
    for (int i = stats[7]; !isAtLeast(i, ImageIds.listEntries.size()); i++) {
      ListEntry entry = (ListEntry) ImageIds.listEntries.elementAt(i);
      if (isEqual(entry.id, id)) {
        entry.owner = null;
        return;
      }
    }
  }

  public static void cinitclone() { initStats();  }
  /**
   * Entries whose id is the player's are skipped, so their owner keeps whatever the constructor
   * set; every other owner is looked up again by id.
   */
  public static void refreshOwners() {
    for (int i = stats[7]; !isAtLeast(i, ImageIds.listEntries.size()); i++) {
      ListEntry entry = (ListEntry) ImageIds.listEntries.elementAt(i);
      if (isEqual(entry.id, Figure.getPlayer().id)) continue;
      entry.owner = ImageIds.findFigure(entry.id);
    }
  }
  /**
   * Slots 0 to 6 hold the per-kind levels read by the constructors, and slot 7 is the index where
   * both list walks begin.
   */
  private static void initStats() {
    stats = new int[8];
    stats[0] = -(~0x70da & 0x75db) & (~0x6838 & 0x6fbf);
    stats[1] = ~0x5221 & 0x56bf;
    stats[2] = -(~0x4bc & 0x27fd) & (~0x4020 & 0x67fd);
    stats[3] = ~0x1910 & 0x1b93;
    stats[4] = ~0x447a & 0x46ff;
    stats[5] = -(~0x840 & 0x7d4b) & (~0x801 & 0x7faf);
    stats[6] = ~0x73a0 & 0x77ff;
    stats[7] = (219 + 215 - 378 + 186 ^ 161 + 77 - 183 + 119) & (0x47 ^ 0x15 ^ (6 ^ 8) ^ -" ".length());
  }
  private static boolean isAtLeast(int i, int i1) {
    return i >= i1;
  }
  private static boolean isEqual(int i, int i1) {
    return i == i1;
  }

  private static int[] stats;

  /**
   * cinitclone must run again before any constructor or list walk, since all of them index stats.
   */
  public static void clears() {
    stats = null;
  }
}
