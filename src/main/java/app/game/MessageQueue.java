package app.game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The session with the game server. Each message on the wire is a command byte, an int length and
 * the data. A reader thread queues what arrives; the pump delivers it while running and enabled.
 * The host comes from the game.host property when it is set, else from the server list.
 */
public final class MessageQueue implements Runnable {
   private static MessageQueue instance;
   public boolean running;
   public boolean enabled;
   private Queue queue;
   private StreamConnection connection;
   private DataInputStream input;
   private DataOutputStream output;

   static {
      Static.regClass(425);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new MessageQueue();
   }

   public static void clears() {
      instance = null;
   }

   public static MessageQueue getInstance() {
      return instance;
   }

   public static Queue getQueue(MessageQueue owner) {
      return owner.queue;
   }

   public static void setQueue(MessageQueue owner, Queue queue) {
      owner.queue = queue;
   }

   // Opens socket://host:port; a failure shows its error in the dialog.
   public void connect(ServerInfo server) {
      // Any earlier session is closed first, which also ends its reader thread, before the new
      // streams replace the fields.
      this.cancel();
      // The property overrides only the address; the port always comes from the server entry.
      String host = System.getProperty("game.host");
      if (host == null) {
         host = server.address;
      }

      try {
         this.connection = (StreamConnection)Connector.open("socket://" + host + ":" + server.port);
         this.input = this.connection.openDataInputStream();
         this.output = this.connection.openDataOutputStream();
      } catch (Exception e) {
         // Clears a half-open session, e.g. a connection that opened but whose streams failed.
         this.cancel();
         Game.showMessage(e.toString());
         return;
      }

      MessageQueuePump pump = new MessageQueuePump(this);
      // Both flags must be set before the threads start, since the reader loops only while running
      // is true.
      this.running = true;
      this.enabled = true;
      new Thread(this).start();
      new Thread(pump).start();
   }

   // Reads messages into the queue until the connection ends.
   @Override
   public void run() {
      // A local copy is used because cancel nulls the field; closing the stream ends a blocked
      // read with an IOException, which stops the loop.
      DataInputStream in = this.input;
      try {
         while (this.running) {
            byte command = in.readByte();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            // setQueue must have been called before messages arrive.
            this.queue.addElement(new Message(command, data));
         }
      } catch (IOException e) {
         this.running = false;
      }
   }

   /**
    * Synchronized so command, length and data from two senders never interleave, and cancel cannot
    * close the stream mid-write.
    */
   public synchronized void send(Message message) throws IOException {
      if (this.output == null) {
         throw new IOException("not connected");
      }

      this.output.writeByte(message.command);
      this.output.writeInt(message.data.length);
      this.output.write(message.data);
      this.output.flush();
   }

   /**
    * With no connection this only resets the flags; close errors are ignored so the fields always
    * end null.
    */
   public synchronized void cancel() {
      this.running = false;
      this.enabled = false;
      try {
         if (this.connection != null) {
            this.input.close();
            this.output.close();
            this.connection.close();
         }
      } catch (IOException e) {
      }

      this.connection = null;
      this.input = null;
      this.output = null;
   }

   public static void deliver(MessageQueue owner, Message message) throws IOException {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(message.data));
      // The screen fields below change under the canvas lock, as one step for any code holding
      // that lock.
      synchronized (GameCanvas.getInstance()) {
         if (message.command == Message.CHARACTERS) {
            ItemListScreen screen = ItemListScreen.getInstance();
            // The arrays are always rebuilt with 3 slots; slots with no entry stay null or 0.
            screen.labels = new String[3];
            screen.extraValues = new int[3];
            screen.subLabels = new String[3];
            screen.flags = new byte[3];
            screen.frontSpriteIds = new int[3];
            screen.lowerSpriteIds = new int[3];
            screen.upperSpriteIds = new int[3];
            screen.backSpriteIds = new int[3];
            // The count is a signed byte: above 3 the extra entries stay unread, and zero or less
            // leaves every slot empty.
            int count = in.readByte();
            for (int i = 0; i < count && i < 3; ++i) {
               screen.labels[i] = in.readUTF();
               screen.extraValues[i] = in.readInt();
               screen.subLabels[i] = in.readUTF();
               screen.flags[i] = in.readByte();
               screen.frontSpriteIds[i] = in.readInt();
               screen.lowerSpriteIds[i] = in.readInt();
               screen.upperSpriteIds[i] = in.readInt();
               screen.backSpriteIds[i] = in.readInt();
            }

            screen.selectedIndex = 0;
            Game.currentDialog = null;
            screen.enter();
         } else if (message.command == Message.ANSWER) {
            // Only ANSWER ends the wait; any other command besides CHARACTERS is ignored.
            Game.waiting = false;
            Game.showMessage(in.readUTF());
         }
      }
   }
}
