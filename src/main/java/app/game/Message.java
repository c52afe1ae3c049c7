package app.game;

/**
 * One message of the game protocol: a command and its data.
 */
public final class Message {
   // Server to client: the character list; client to server: a character request; server to
   // client: the answer to it.
   public static final byte CHARACTERS = 1;
   public static final byte SELECT = 2;
   public static final byte ANSWER = 3;
   public final byte command;
   public final byte[] data;

   static {
      Static.regClass(421);
   }

   /**
    * The data array is kept as given, not copied; send writes its length before it.
    */
   public Message(byte command, byte[] data) {
      this.command = command;
      this.data = data;
   }
}
