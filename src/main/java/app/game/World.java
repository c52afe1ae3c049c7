package app.game;

import java.util.Vector;

/**
 * The map's queued chat entries, its sprites and the visible part of it.
 */
public final class World {
   public static Vector entryQueue;
   public static Vector sprites;
   public static int viewX;
   public static int viewY;
   public static int viewWidth;
   public static int viewHeight;

   static {
      Static.regClass(416);
      cinitclone();
   }

   public static void cinitclone() {
      entryQueue = new Vector();
      sprites = new Vector();
      // The view starts at 0,0 as the whole screen, so Game's screen size must be set before this
      // class loads.
      viewWidth = Game.screenWidth;
      viewHeight = Game.screenHeight;
   }

   public static void clears() {
      entryQueue = null;
      sprites = null;
      viewX = 0;
      viewY = 0;
      viewWidth = 0;
      viewHeight = 0;
   }
}
