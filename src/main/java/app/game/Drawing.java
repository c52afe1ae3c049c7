package app.game;

/**
 * Draws the images by id.
 */
public final class Drawing {
   static {
      Static.regClass(409);
   }

   public static void drawImage(ScaledGraphics g, int imageId, int x, int y, int transform, int anchor) {
      javax.microedition.lcdui.Image image = ResourceLoader.get(imageId);
      // The source region is always the whole image, so only transform and anchor change the
      // result.
      g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image), ScaledGraphics.getImageHeight(image), transform, x, y, anchor);
   }

   // True when real art, not the placeholder, stands for the id.
   public static boolean isImageLoaded(int imageId) {
      return !ResourceLoader.isPlaceholder(ResourceLoader.get(imageId));
   }
}
