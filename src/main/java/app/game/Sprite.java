package app.game;

/**
 * A figure part set: parts are indexed by the part numbers of Player.partLayout.
 */
public final class Sprite {
   public Frame[] parts;
   public int typeId;
   /**
    * A state of 8 hides a SelectionCursor on this sprite.
    */
   public int state;

   static {
      Static.regClass(411);
   }
}
