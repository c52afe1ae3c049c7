package app.game;

/**
 * One frame of a sprite or an effect: an image id and its offset.
 */
public final class Frame {
   public int imageId;
   public int offsetX;
   public int offsetY;

   static {
      Static.regClass(410);
   }

   /**
    * Engine builds every frame with offsets 0, 0.
    */
   public Frame(int imageId, int offsetX, int offsetY) {
      this.imageId = imageId;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }
}
