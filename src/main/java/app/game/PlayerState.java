package app.game;

/**
 * The player menu: while it is open its items take the soft keys.
 */
public final class PlayerState {
   private static PlayerState state;
   public boolean menuOpen;
   public Widget leftItem;
   public Widget centerItem;
   public Widget rightItem;

   static {
      Static.regClass(419);
      cinitclone();
   }

   /**
    * One shared state; after clears, getState returns null until cinitclone runs again.
    */
   public static void cinitclone() {
      state = new PlayerState();
   }

   public static void clears() {
      state = null;
   }

   public static PlayerState getState() {
      return state;
   }
}
