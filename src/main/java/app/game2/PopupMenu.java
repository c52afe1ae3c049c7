package app.game2;

/**
 * Three soft-key items shown over a screen while visible.
 */
public final class PopupMenu {
   private static PopupMenu instance;
   public boolean visible;
   public MenuItem leftItem;
   public MenuItem centerItem;
   public MenuItem rightItem;

   static {
      Static.regClass(419);
      cinitclone();
   }

   /**
    * getInstance returns this one menu, and App.overlay is a separate one.
    */
   public static void cinitclone() {
      instance = new PopupMenu();
   }

   public static void clears() {
      instance = null;
   }

   public static PopupMenu getInstance() {
      return instance;
   }
}
