package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

public class ItemListScreenTest {
   private GameCanvas canvas;
   private ItemListScreen screen;

   @Before
   public void setUp() throws Exception {
      this.canvas = Emulator.start();
      this.screen = ItemListScreen.getInstance();
      // Three cells, the third empty.
      this.screen.labels = new String[]{"An", "Binh", null};
      this.screen.selectedIndex = 0;
   }

   private int rowY() {
      return Game.halfHeight;
   }

   @Test
   public void keysWrapAroundTheThreeCells() {
      synchronized (this.canvas) {
         Game.currentDialog = null;
         Game.stage = this.screen;
         // Left from 0 wraps to 2, and right from 2 wraps back to 0.
         Game.keys[4] = true;
         this.canvas.tick();
         assertEquals(2, this.screen.selectedIndex);
         Game.keys[6] = true;
         this.canvas.tick();
         assertEquals(0, this.screen.selectedIndex);
      }
   }

   @Test
   public void pressPicksTheClampedColumnAndReleaseOutsideClears() {
      synchronized (this.canvas) {
         Game.currentDialog = null;
         Game.stage = this.screen;
         // The last pixel of the row lies in the gap after the third cell.
         Game.press(Game.screenWidth - 1, this.rowY());
         this.canvas.tick();
         assertEquals(2, this.screen.selectedIndex);
         // y = 2 is outside the cell row, so the release clears the choice to -1.
         Game.release(Game.screenWidth - 1, 2);
         this.canvas.tick();
         assertEquals(-1, this.screen.selectedIndex);
      }
   }

   @Test
   public void emptyCellGoesBackToTheServerList() {
      synchronized (this.canvas) {
         Game.currentDialog = null;
         Game.stage = this.screen;
         // A press and release on the empty third cell goes back to the server list within ten
         // frames.
         Game.press(Game.screenWidth - 1, this.rowY());
         Game.release(Game.screenWidth - 1, this.rowY());
         for (int i = 0; i < 10 && Game.stage == this.screen; ++i) {
            this.canvas.tick();
         }

         assertEquals(2, this.screen.selectedIndex);
         assertSame(GameCanvas.serverScreen, Game.stage);
      }
   }
}
