package app.game2;

import app.game.Player;

/**
 * A player on the map of this package's screens; player() is the one the user plays.
 */
public final class Figure {
   public static int[][][] partLayout;
   private static Figure self;
   public int id;
   public int x;
   public int y;

   static {
      Static.regClass(414);
      cinitclone();
   }

   public static void cinitclone() {
      // The array is Player's own, not a copy.
      partLayout = Player.partLayout;
      self = new Figure();
   }

   public static void clears() {
      partLayout = null;
      self = null;
   }

   /**
    * This is the one Figure made by cinitclone. It is null after clears.
    */
   public static Figure getPlayer() {
      return self;
   }

   // The sprite of Player.defaultSprite for the flag.
   public static Sprite defaultSprite(byte flag) {
      return ImageIds.sprites[Player.defaultSprite(flag).typeId];
   }
}
