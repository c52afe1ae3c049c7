package app.game2;

/**
 * The frames of one effect animation.
 */
public final class Animation {
   public Frame[] frames;
   public int type;

   static {
      // Registers under 412, the same number as app.game.SpriteFrames.
      Static.regClass(412);
   }

   // An image id and its offset.
   public static final class Frame {
      public int dx;
      public int dy;
      public int image;
   }
}
