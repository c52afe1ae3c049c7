package app.game2;

/**
 * The chat popup; its centre item closes it.
 */
public final class Party {
   public static Party current;
   /**
    * The field is static, so at most one popup is current at a time.
    */
   public MenuItem centerItem;

   static {
      Static.regClass(418);
   }
}
