package gameserver;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server: a small Java SE program on this machine's loopback. It keeps its
 * characters in a data file (one a line: name;level;class;flag;four sprite ids) and answers from
 * it: on connect it sends the character list (command 1); asked for a character by name (command
 * 2) it answers (command 3) with that character's data, or an error text for a name it does not
 * hold. Each message is a command byte, an int length and the data.
 *
 * Usage: java gameserver.GameServer data-file port...
 */
public final class GameServer {
   private final List<String[]> characters = new ArrayList<String[]>();

   public GameServer(String dataFile) throws IOException {
      BufferedReader in = new BufferedReader(new FileReader(dataFile));
      try {
         for (String line; (line = in.readLine()) != null;) {
            if (line.trim().length() > 0 && !line.startsWith("#") && this.characters.size() < 3) {
               this.characters.add(line.split(";"));
            }
         }
      } finally {
         in.close();
      }
   }

   public static void main(String[] args) throws IOException {
      GameServer server = new GameServer(args[0]);
      for (int i = 1; i < args.length; ++i) {
         server.listen(new ServerSocket(Integer.parseInt(args[i]), 8, InetAddress.getLoopbackAddress()));
      }
   }

   // Serves each connection of the socket on its own thread.
   public void listen(final ServerSocket socket) {
      new Thread() {
         public void run() {
            try {
               while (true) {
                  final Socket client = socket.accept();
                  new Thread() {
                     public void run() {
                        serve(client);
                     }
                  }.start();
               }
            } catch (IOException e) {
               // the socket was closed
            }
         }
      }.start();
   }

   void serve(Socket client) {
      try {
         DataInputStream in = new DataInputStream(client.getInputStream());
         DataOutputStream out = new DataOutputStream(client.getOutputStream());
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream list = new DataOutputStream(bytes);
         list.writeByte(this.characters.size());
         for (String[] c : this.characters) {
            list.writeUTF(c[0]);
            list.writeInt(Integer.parseInt(c[1]));
            list.writeUTF(c[2]);
            list.writeByte(Integer.parseInt(c[3]));
            for (String id : c[4].split(",")) {
               list.writeInt(Integer.parseInt(id.trim()));
            }
         }

         send(out, 1, bytes.toByteArray());
         while (true) {
            byte command = in.readByte();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            if (command == 2) {
               String name = new DataInputStream(new ByteArrayInputStream(data)).readUTF();
               String answer = "Kh\u00f4ng c\u00f3 nh\u00e2n v\u1eadt " + name;
               for (String[] c : this.characters) {
                  if (c[0].equals(name)) {
                     answer = c[0] + " - C\u1ea5p " + c[1] + " - " + c[2];
                  }
               }

               bytes.reset();
               list.writeUTF(answer);
               send(out, 3, bytes.toByteArray());
            }
         }
      } catch (IOException e) {
         // the client left
      } finally {
         try {
            client.close();
         } catch (IOException e) {
         }
      }
   }

   private static void send(DataOutputStream out, int command, byte[] data) throws IOException {
      out.writeByte(command);
      out.writeInt(data.length);
      out.write(data);
      out.flush();
   }
}
