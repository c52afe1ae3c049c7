package app.game;

/**
 * Interface texts of the screens.
 */
public final class Strings {
   public static String[] statLabels;
   public static String selectLabel;
   public static String backLabel;
   public static String loadingText;
   public static String okLabel;

   static {
      Static.regClass(406);
      cinitclone();
   }

   public static void cinitclone() {
      statLabels = new String[]{"T\u00ean", "C\u1ea5p"};
      selectLabel = "Ch\u1ecdn";
      backLabel = "Tr\u1edf v\u1ec1";
      loadingText = "\u0110ang t\u1ea3i...";
      okLabel = "OK";
   }

   /**
    * Every label is null until cinitclone runs again, and ServerScreen reads selectLabel and
    * backLabel.
    */
   public static void clears() {
      statLabels = null;
      selectLabel = null;
      backLabel = null;
      loadingText = null;
      okLabel = null;
   }
}
