package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class StageTest {
   private GameCanvas canvas;
   private final Emulator.Recorder recorder = new Emulator.Recorder();
   private Stage stage;

   /**
    * Keeps the last flag it was given, so tests can see events that widgets with no handler pass
    * to the stage.
    */
   static final class ListeningStage extends Stage implements EventListener {
      int last;

      public void handle(int flag, Object data) {
         this.last = flag;
      }
   }

   @Before
   public void setUp() throws Exception {
      this.canvas = Emulator.start();
      this.stage = new ListeningStage();
      this.stage.leftItem = new Widget("left", this.recorder, 12, null);
      this.stage.centerItem = new Widget("centre", this.recorder, 5, null);
      this.stage.rightItem = new Widget("right", this.recorder, 13, null);
   }

   @Test
   public void softKeysFireTheirWidgets() {
      synchronized (this.canvas) {
         Game.currentDialog = null;
         Game.stage = this.stage;
         // Each key code is also the id its widget got in setUp, so the recorder's last id must
         // equal the key.
         int[] keys = {12, 5, 13};
         for (int i = 0; i < keys.length; ++i) {
            Game.buttonDown[keys[i]] = true;
            this.canvas.tick();
            assertEquals(keys[i], this.recorder.last);
         }

         assertEquals(3, this.recorder.count);
      }
   }

   @Test
   public void touchFiresOnlyOnPressAndReleaseInTheSlot() {
      synchronized (this.canvas) {
         Game.currentDialog = null;
         Game.stage = this.stage;
         // The soft-key row lies offsetY above the bottom of the screen; x 4 is in the left slot
         // and screenWidth - 4 in the right.
         int slotY = Game.screenHeight - Stage.offsetY;
         // Pressed elsewhere, released in the left slot: nothing.
         Game.press(Game.screenCenterX, 20);
         Game.release(4, slotY);
         this.canvas.tick();
         assertEquals(0, this.recorder.count);
         // Pressed in the slot only: nothing until the release.
         Game.press(Game.screenWidth - 4, slotY);
         this.canvas.tick();
         assertEquals(0, this.recorder.count);
         Game.release(Game.screenWidth - 4, slotY);
         this.canvas.tick();
         assertEquals(13, this.recorder.last);
         assertEquals(1, this.recorder.count);
      }
   }

   @Test
   public void widgetWithoutHandlerReachesTheStage() {
      synchronized (this.canvas) {
         Game.stage = this.stage;
         new Widget("x", 42).trigger();
         assertEquals(42, ((ListeningStage)this.stage).last);
         // Ids of zero or below never fire.
         new Widget("y", 0).trigger();
         assertEquals(42, ((ListeningStage)this.stage).last);
      }
   }

   @Test
   public void widgetHitAreaTakesTheGivenHeight() {
      synchronized (this.canvas) {
         Widget tall = new Widget("tall", Stage.offsetY * 3, 10, 10);
         // The touch is 2 * offsetY below the top at y 10, so it hits only if the given height, 3
         // * offsetY, is used.
         Game.press(15, 10 + Stage.offsetY * 2);
         Game.release(15, 10 + Stage.offsetY * 2);
         assertTrue(tall.updateState());
         // Clears the touch so it does not carry into later ticks.
         Game.clearPointer();
      }
   }
}
