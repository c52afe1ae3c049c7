package app.game;

/**
 * Goes back to the server list, ending the session.
 */
public final class Router {
   private static Router instance;

   static {
      Static.regClass(423);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new Router();
   }

   public static void clears() {
      instance = null;
   }

   public static Router getInstance() {
      return instance;
   }

   public void back() {
      // The session ends before the screen switch, and waiting and the dialog are cleared so
      // neither carries over to the server list.
      MessageQueue.getInstance().cancel();
      Game.waiting = false;
      Game.currentDialog = null;
      GameCanvas.serverScreen.enter();
   }
}
