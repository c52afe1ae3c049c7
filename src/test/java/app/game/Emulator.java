package app.game;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts App in MicroEmulator once per test JVM, as the host starts it, and waits for the server
 * list. Tests change the program's state while holding the canvas, as the frame loop does.
 */
final class Emulator {
   static GameCanvas start() throws Exception {
      // The host starts only once per JVM, and later tests reuse the running MIDlet.
      if (App.midlet == null) {
         Headless.main(new String[]{"--usesystemclassloader", App.class.getName()});
      }

      // This waits at most 200 x 25 ms = 5 s and then returns without failing, so callers assert
      // the state themselves.
      for (int i = 0; i < 200 && !(App.midlet != null && KeyManager.isActivated()); ++i) {
         Thread.sleep(25);
      }

      showing(GameCanvas.getInstance());
      return GameCanvas.getInstance();
   }

   // Waits for the host to show the displayable; it shows them on its own event thread.
   static boolean showing(Object displayable) throws Exception {
      // This waits at most 200 x 10 ms = 2 s.
      for (int i = 0; i < 200 && Display.getDisplay(App.midlet).getCurrent() != displayable; ++i) {
         Thread.sleep(10);
      }

      return Display.getDisplay(App.midlet).getCurrent() == displayable;
   }

   // A widget handler that records the last id it got.
   static final class Recorder implements EventListener {
      int last;
      int count;

      public void handle(int flag, Object data) {
         this.last = flag;
         ++this.count;
      }
   }
}
