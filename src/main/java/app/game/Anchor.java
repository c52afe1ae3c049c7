package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Graphics anchors used by the frame corners.
 */
public final class Anchor {
   /**
    * Each anchor ORs one vertical and one horizontal Graphics flag, as drawRegion and drawString
    * require.
    */
   public static final int topRight = Graphics.TOP | Graphics.RIGHT;
   public static final int topCenter = Graphics.TOP | Graphics.HCENTER;
   public static final int bottomLeft = Graphics.BOTTOM | Graphics.LEFT;
   public static final int bottomRight = Graphics.BOTTOM | Graphics.RIGHT;

   static {
      Static.regClass(405);
   }
}
