package app.game;

/**
 * A figure on the map and the player it shows.
 */
public final class Actor {
   /**
    * Nothing in this class assigns it, so it starts null.
    */
   public Player info;

   static {
      Static.regClass(417);
   }
}
