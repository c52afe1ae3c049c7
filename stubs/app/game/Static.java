package app.game;

import java.util.Vector;

/**
 * Stand-in for the converter's class registry: each class hands its number to regClass when it is
 * loaded, and the numbers are kept in load order.
 */
public final class Static {
   public static final Vector classes = new Vector();

   public static void regClass(int number) {
      classes.addElement(new Integer(number));
   }
}
