/*
 * Runs as a java.util.Timer task: the static initializer builds the constant and string tables
 * once, and each firing logs the stored tag and then hands control to KeyManager.startLoader.
 */
package app.game;

import java.util.TimerTask;

/**
 * Timer task that prints a tag and calls KeyManager.startLoader each time it fires.
 */
public class AuthTask extends TimerTask {
   private static int[] constants;
   private static String[] strings;

   @Override
   public void run() {
      System.out.println(strings[constants[0]]);
      KeyManager.startLoader();
   }

   private static void initConstants() {
      int[] big = new int[3];
      big[0] = (0x87 ^ 0x9E) & ~(0xac ^ 0xb7);
      big[1] = " ".length();
      big[2] = "  ".length();
      constants = big;
   }

   public static void cinitclone() {
      initConstants();
      initStrings();
   }

   private static void initStrings() {
      String[] big = new String[constants[1]];
      big[constants[0]] = "auth";
      strings = big;
   }

   AuthTask() {
   }

   static {
      Static.regClass(249);
      cinitclone();
   }

   /**
    * After this, the next firing of run throws NullPointerException on the nulled tables until
    * cinitclone rebuilds them.
    */
   public static void clears() {
      constants = null;
      strings = null;
   }
}
