package app.game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the game canvas and starts its frame loop once.
 */
public final class App extends MIDlet {
   public static App midlet;
   private boolean started;

   static {
      Static.regClass(400);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      midlet = null;
   }

   @Override
   protected void startApp() {
      // Set before the canvas is built, because InputDialog reaches the Display through
      // App.midlet.
      midlet = this;
      GameCanvas canvas = GameCanvas.getInstance();
      Display.getDisplay(this).setCurrent(canvas);
      // startApp runs again after every resume, so the flag keeps enter and the frame-loop thread
      // to one each.
      if (!this.started) {
         this.started = true;
         // Runs before the loop thread exists, so the first tick comes after enter has returned.
         GameCanvas.serverScreen.enter();
         new Thread(canvas).start();
      }
   }

   @Override
   protected void pauseApp() {
   }

   @Override
   protected void destroyApp(boolean unconditional) {
      MessageQueue.getInstance().cancel();
   }
}
