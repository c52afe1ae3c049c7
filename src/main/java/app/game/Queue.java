package app.game;

import java.util.Vector;

/**
 * The messages waiting to be delivered, oldest first.
 */
public final class Queue extends Vector {
   static {
      // Vector methods are synchronized, so the reader thread can add while messages are taken
      // off.
      Static.regClass(420);
   }
}
