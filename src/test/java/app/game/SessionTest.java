package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import gameserver.GameServer;

public class SessionTest {
   private GameCanvas canvas;
   private ServerSocket socket;

   @Before
   public void setUp() throws Exception {
      this.canvas = Emulator.start();
      // The client connects to this host instead of the entry's address, so it reaches the stub on
      // loopback.
      System.setProperty("game.host", "127.0.0.1");
      // ServerInfo keeps the port in a short.
      for (int port = 20000; this.socket == null; ++port) {
         try {
            // A taken port throws, and the loop tries the next one.
            this.socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
         } catch (Exception e) {
         }
      }
   }

   @After
   public void tearDown() throws Exception {
      this.socket.close();
      // Stops the session so the next test starts without a running queue.
      MessageQueue.getInstance().cancel();
   }

   private void connect(int port) throws Exception {
      synchronized (this.canvas) {
         ServerList.servers.removeAllElements();
         ServerList.servers.addElement(new ServerInfo("Test", "nj1.server.example", (short)port, (byte)0, 0, false));
         ServerList.update();
         Game.currentDialog = null;
         Game.stage = GameCanvas.serverScreen;
         GameCanvas.serverScreen.selectedIndex = 0;
         // Button 5 fires the centre item, which connects to the chosen server.
         Game.buttonDown[5] = true;
         this.canvas.tick();
      }
   }

   @Test
   public void sessionListsPicksAndGoesBack() throws Exception {
      new GameServer("stubs/gameserver/characters.txt").listen(this.socket);
      this.connect(this.socket.getLocalPort());
      ItemListScreen screen = ItemListScreen.getInstance();
      for (int i = 0; i < 200 && Game.stage != screen; ++i) {
         Thread.sleep(25);
      }

      assertSame(screen, Game.stage);
      assertArrayEquals(new String[]{"Hanzo", "Sakura", "Ryu"}, screen.labels);
      assertArrayEquals(new int[]{32, 27, 15}, screen.extraValues);

      synchronized (this.canvas) {
         Game.currentDialog = null;
         // A touch on the second cell opens it a few frames later.
         Game.press(Game.screenCenterX, Game.halfHeight);
         Game.release(Game.screenCenterX, Game.halfHeight);
         for (int i = 0; i < 10 && !Game.waiting; ++i) {
            this.canvas.tick();
         }

         assertEquals("Sakura", ItemListScreen.pendingName);
         assertTrue(Game.waiting);
      }

      for (int i = 0; i < 200 && Game.waiting; ++i) {
         Thread.sleep(25);
      }

      assertFalse(Game.waiting);
      assertEquals("Sakura - C\u1ea5p 27 - Tieu", Game.currentDialog.text);

      synchronized (this.canvas) {
         // Button 5 closes the dialog, and button 13 then goes back and stops the message queue.
         Game.buttonDown[5] = true;
         this.canvas.tick();
         assertEquals(null, Game.currentDialog);
         Game.buttonDown[13] = true;
         this.canvas.tick();
         assertSame(GameCanvas.serverScreen, Game.stage);
         assertFalse(MessageQueue.getInstance().running);
      }
   }

   @Test
   public void portWithNoServerShowsTheError() throws Exception {
      int port = this.socket.getLocalPort();
      // Closing the socket leaves the port with no listener, so the connect fails.
      this.socket.close();
      this.connect(port);
      for (int i = 0; i < 200 && Game.currentDialog != null && Game.currentDialog.text.startsWith("\u0110ang"); ++i) {
         Thread.sleep(25);
      }

      assertTrue(Game.currentDialog.text.contains("Exception"));
      synchronized (this.canvas) {
         Game.buttonDown[5] = true;
         this.canvas.tick();
         assertEquals(null, Game.currentDialog);
         assertSame(GameCanvas.serverScreen, Game.stage);
      }
   }
}
