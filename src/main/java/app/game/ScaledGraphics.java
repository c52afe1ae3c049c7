/*
 * Wraps an LCDUI Graphics so callers can draw in logical units: every position and size is
 * multiplied by the shared static scale before it reaches the device, and origin and image-size
 * queries divide by it to convert back. Colours, arc angles, transforms and anchors pass through
 * unchanged. The static initializer sets scale to 1, so calls map one to one until other code
 * changes it.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
   public Graphics graphics;
   /**
    * Shared by all instances and read on every call. clears sets it to 0, after which the dividing
    * methods throw ArithmeticException until cinitclone runs.
    */
   public static int scale;
   private static int[] constants;

   public final void setColor(int color) {
      this.graphics.setColor(color);
   }

   public final void drawLine(int x1, int y1, int x2, int y2) {
      this.graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
   }

   public final void translate(int x, int y) {
      this.graphics.translate(x * scale, y * scale);
   }

   public final void fillRect(int x, int y, int width, int height) {
      this.graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
   }

   public final void setClip(int x, int y, int width, int height) {
      this.graphics.setClip(x * scale, y * scale, width * scale, height * scale);
   }

   public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
      this.graphics.drawArc(x * scale, y * scale, width * scale, height * scale, startAngle, arcAngle);
   }

   /**
    * Integer division drops the remainder: a device translation of 11 at scale 2 reads back as 5.
    */
   public final int getOriginX() {
      return this.graphics.getTranslateX() / scale;
   }

   public final int getOriginY() {
      return this.graphics.getTranslateY() / scale;
   }

   /**
    * The source rectangle is scaled as well, so its coordinates use the same logical units as the
    * destination. Any exception, such as one for a region outside the image, is printed and the
    * draw is skipped.
    */
   public final void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
      try {
         this.graphics.drawRegion(
            image, srcX * scale, srcY * scale, width * scale, height * scale, transform, x * scale, y * scale, anchor
         );
      } catch (Exception e) {
         e.printStackTrace();
         "".length();
         if ((106 ^ 109) <= 0) {
            return;
         }
      }
   }

   public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
      this.graphics.drawRoundRect(
         x * scale, y * scale, width * scale, height * scale, arcWidth * scale, arcHeight * scale
      );
   }

   public final void drawRect(int x, int y, int width, int height) {
      this.graphics.drawRect(x * scale, y * scale, width * scale, height * scale);
   }

   public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
      this.graphics.fillRoundRect(
         x * scale, y * scale, width * scale, height * scale, arcWidth * scale, arcHeight * scale
      );
   }

   /**
    * A 101-pixel-high image at scale 2 reports 50.
    */
   public static int getImageHeight(Image image) {
      return image.getHeight() / scale;
   }

   public ScaledGraphics(Graphics graphics) {
      this.graphics = graphics;
   }

   /**
    * Leaves graphics null, so it must be assigned before any drawing call.
    */
   public ScaledGraphics() {
   }

   public static int getImageWidth(Image image) {
      return image.getWidth() / scale;
   }

   public final void drawImage(Image image, int x, int y, int anchor) {
      this.graphics.drawImage(image, x * scale, y * scale, anchor);
   }

   public static void clears() {
      constants = null;
      scale = 0;
   }

   public static void cinitclone() {
      initScale();
      scale = constants[0];
   }

   private static void initScale() {
      constants = new int[1];
      constants[0] = " ".length();
   }

   static {
      Static.regClass(68);
      cinitclone();
   }
}
