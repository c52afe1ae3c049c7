/*
 * Wraps a Hashtable behind get and put. Two maps are equal when their tables are equal, and
 * hashCode follows the table, so equal maps hash alike. The public map field can also be changed
 * directly.
 */
package app.game;

import java.util.Hashtable;

public final class ObjectMap {
   public Hashtable map = new Hashtable();

   public final Object get(Object key) {
      return this.map.get(key);
   }

   public final void put(Object key, Object value) {
      this.map.put(key, value);
      "".length();
   }

   public static void cinitclone() {
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ObjectMap && this.map.equals(((ObjectMap)other).map);
   }

   @Override
   public final int hashCode() {
      return this.map.hashCode();
   }

   public static void clears() {
   }

   static {
      Static.regClass(49);
      cinitclone();
   }
}
