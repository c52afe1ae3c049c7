/*
 * Mutable pair of int coordinates with no behaviour of its own.
 */
package app.game;

public class Point {
   public int x;
   public int y;

   public static void clears() {
   }

   public static void cinitclone() {
   }

   static {
      Static.regClass(330);
      cinitclone();
   }
}
