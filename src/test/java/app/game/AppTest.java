package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {
   @Test
   public void startShowsTheServerScreenWithTheTwelveServers() throws Exception {
      GameCanvas canvas = Emulator.start();
      assertTrue(Emulator.showing(canvas));
      assertSame(GameCanvas.serverScreen, Game.stage);
      assertTrue(KeyManager.isActivated());
      assertEquals(12, ServerList.names.length);
      assertEquals("Bokken", ServerList.names[0]);
      assertEquals("Haruna", ServerList.names[11]);
      synchronized (canvas) {
         Game.currentDialog = null;
         // Up from the first of 12 servers wraps to the last, index 11.
         Game.keys[2] = true;
         canvas.tick();
         assertEquals(11, GameCanvas.serverScreen.selectedIndex);
      }
   }
}
