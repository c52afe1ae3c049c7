package app.game;

import java.util.Vector;

/**
 * The loaded servers, and their names for the server screen.
 */
public final class ServerList {
   public static Vector servers;
   static String[] names;

   static {
      Static.regClass(426);
      cinitclone();
   }

   public static void cinitclone() {
      servers = new Vector();
      names = new String[0];
   }

   public static void clears() {
      servers = null;
      names = null;
   }

   // Takes the names of the loaded servers.
   public static void update() {
      // The order of names follows servers, so row i on the server screen picks element i. An
      // empty list gives an empty array.
      String[] list = new String[servers.size()];
      for (int i = 0; i < list.length; ++i) {
         list[i] = ((ServerInfo)servers.elementAt(i)).name;
      }

      // The array is swapped in whole after it is filled, not built in place.
      names = list;
   }
}
