package app.game;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Asks the game server for a character.
 */
public final class Navigator {
   private static Navigator instance;

   static {
      Static.regClass(422);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new Navigator();
   }

   public static void clears() {
      instance = null;
   }

   public static Navigator getInstance() {
      return instance;
   }

   public void select(String name) {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         // writeUTF prefixes a two-byte length, so a name over 65535 encoded bytes throws and ends
         // in the dialog.
         new DataOutputStream(bytes).writeUTF(name);
         MessageQueue.getInstance().send(new Message(Message.SELECT, bytes.toByteArray()));
      } catch (Exception e) {
         // Any failure, including "not connected", ends the wait so the screen is not left
         // waiting.
         Game.waiting = false;
         Game.showMessage(e.toString());
      }
   }
}
