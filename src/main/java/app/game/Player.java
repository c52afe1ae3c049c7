package app.game;

/**
 * A player on the map; current() is the one the user plays.
 */
public final class Player {
   // partLayout[0][k] = {part, dx, dy} for the front, lower, upper and back layers.
   public static int[][][] partLayout;
   private static Player self;
   public int id;
   public String name;
   public int x;
   public int y;

   static {
      Static.regClass(414);
      cinitclone();
   }

   public static void cinitclone() {
      // One layout: front dy 28, lower dy 0, upper and back dy 14; dx is 0 for every part.
      partLayout = new int[][][]{{{0, 0, 28}, {1, 0, 0}, {2, 0, 14}, {3, 0, 14}}};
      self = new Player();
   }

   public static void clears() {
      partLayout = null;
      self = null;
   }

   public static Player current() {
      return self;
   }

   // The sprite drawn for a flag whose own parts are not loaded: flag 0 and every other flag.
   public static Sprite defaultSprite(byte flag) {
      // Index 0 only for flag 0; index 1 for every other value, negatives included.
      return Engine.characterSprites[flag == 0 ? 0 : 1];
   }
}
