package app.game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A device font with its colour. Align 0 draws from the left, 1 from the right, 2 centred.
 */
public final class Fonts {
   public static Fonts body;
   public static Fonts title;
   public static int highlightColor;
   /**
    * Indexed by align, so align must be 0, 1 or 2. Any other value throws
    * ArrayIndexOutOfBoundsException.
    */
   private static final int[] anchors = {Graphics.TOP | Graphics.LEFT, Graphics.TOP | Graphics.RIGHT, Graphics.TOP | Graphics.HCENTER};
   private final Font face;
   private final int color;

   static {
      Static.regClass(407);
      cinitclone();
   }

   public static void cinitclone() {
      body = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xffffff);
      title = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xffffff);
      highlightColor = 0xffcc00;
   }

   public static void clears() {
      body = null;
      title = null;
      highlightColor = 0;
   }

   private Fonts(Font face, int color) {
      this.face = face;
      this.color = color;
   }

   public int getHeight() {
      // Device pixels divided by scale, rounded down. A 13-pixel font at scale 2 measures 6.
      return this.face.getHeight() / ScaledGraphics.scale;
   }

   public int stringWidth(String text) {
      return this.face.stringWidth(text) / ScaledGraphics.scale;
   }

   public void drawString(ScaledGraphics g, String text, int x, int y, int align) {
      this.drawStringColored(g, text, x, y, align, this.color);
   }

   public void drawStringColored(ScaledGraphics g, String text, int x, int y, int align, int color) {
      g.setColor(color);
      g.graphics.setFont(this.face);
      // Logical coordinates are scaled back to device pixels and drawn on the wrapped Graphics
      // directly.
      g.graphics.drawString(text, x * ScaledGraphics.scale, y * ScaledGraphics.scale, anchors[align]);
   }
}
