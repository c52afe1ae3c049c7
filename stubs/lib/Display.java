package lib;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the library's display helper: hands on to the host's lcdui Display.
 */
public final class Display {
   public static javax.microedition.lcdui.Display getDisplay(MIDlet midlet) {
      return javax.microedition.lcdui.Display.getDisplay(midlet);
   }
}
