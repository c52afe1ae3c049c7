package app.game;

/**
 * The frames of one effect animation.
 */
public final class SpriteFrames {
   public Frame[] frames;
   public int id;

   static {
      // Registers under 412, the same number as app.game2.Animation.
      Static.regClass(412);
   }
}
