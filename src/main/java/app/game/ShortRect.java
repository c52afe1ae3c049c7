/*
 * Rectangle stored as four shorts, so each field holds -32768 to 32767; the constructor copies its
 * arguments without checks.
 */
package app.game;

public final class ShortRect {
   public short x;
   public short y;
   public short width;
   public short height;

   public ShortRect(short x, short y, short width, short height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public static void clears() {
   }

   public static void cinitclone() {
   }

   static {
      Static.regClass(317);
      cinitclone();
   }
}
