package app.game2;

import app.game.Drawing;

/**
 * Draws the images by id, through app.game.Drawing.
 */
public final class Draw {
   static {
      Static.regClass(409);
   }

   /**
    * Each call makes a new app.game.ScaledGraphics around the same Graphics, and it is not kept.
    */
   public static void drawImage(ScaledGraphics g, int imageId, int x, int y, int transform, int anchor) {
      Drawing.drawImage(new app.game.ScaledGraphics(g.graphics), imageId, x, y, transform, anchor);
   }

   public static boolean isLoaded(int imageId) {
      return Drawing.isImageLoaded(imageId);
   }
}
