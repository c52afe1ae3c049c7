package app.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas: maps keys and the pointer to Game, runs the frame loop and paints the stage,
 * the effects, the chat popup and the current dialog. As the global listener it passes commands on
 * to the current stage.
 */
public final class GameCanvas extends Canvas implements EventListener, Runnable {
   public static GameCanvas canvas;
   public static InputDialog inputDialog;
   public static ServerScreen serverScreen;
   private final ScaledGraphics scaled = new ScaledGraphics();

   static {
      Static.regClass(401);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      canvas = null;
      inputDialog = null;
      serverScreen = null;
   }

   /**
    * Full-screen mode is set before the size is read, so the figures cover the whole screen.
    */
   private GameCanvas() {
      this.setFullScreenMode(true);
      Game.setScreen(this.getWidth(), this.getHeight(), this.hasPointerEvents());
      Stage.updateOffsetY();
   }

   public static GameCanvas getInstance() {
      // inputDialog and serverScreen are created with the canvas, so both are non-null once this
      // has returned.
      if (canvas == null) {
         canvas = new GameCanvas();
         inputDialog = new InputDialog();
         serverScreen = new ServerScreen();
      }

      return canvas;
   }

   @Override
   protected void sizeChanged(int width, int height) {
      // Recomputed on every size change, including the landscape flag and the stage offset.
      Game.setScreen(width, height, this.hasPointerEvents());
      Stage.updateOffsetY();
   }

   @Override
   protected synchronized void keyPressed(int keyCode) {
      // Codes -6 and -7 become buttons 12 and 13, the left and right soft keys.
      if (keyCode == -6) {
         Game.buttonDown[12] = true;
      } else if (keyCode == -7) {
         Game.buttonDown[13] = true;
      } else if (keyCode == KEY_NUM2 || keyCode == KEY_NUM4 || keyCode == KEY_NUM6 || keyCode == KEY_NUM8) {
         // KEY_NUM2 - KEY_NUM0 is 2, so the digit is the index into keys.
         Game.keys[keyCode - KEY_NUM0] = true;
      } else if (keyCode == KEY_NUM5) {
         Game.buttonDown[5] = true;
      } else {
         // Other keys fall back to their game action. Unmapped actions are ignored.
         switch (this.getGameAction(keyCode)) {
            case UP:
               Game.keys[2] = true;
               break;
            case LEFT:
               Game.keys[4] = true;
               break;
            case RIGHT:
               Game.keys[6] = true;
               break;
            case DOWN:
               Game.keys[8] = true;
               break;
            case FIRE:
               Game.buttonDown[5] = true;
               break;
         }
      }
   }

   @Override
   protected synchronized void pointerPressed(int x, int y) {
      Game.press(x, y);
   }

   @Override
   protected synchronized void pointerReleased(int x, int y) {
      Game.release(x, y);
   }

   @Override
   public void run() {
      while (true) {
         this.tick();
         this.repaint();
         // The 50 ms sleep caps the loop at about 20 ticks a second. repaint only queues a paint.
         ChatHelper.sleep(50L);
      }
   }

   // One frame: input to the current dialog, or else to the stage; then the stage, the effects
   // and the chat popup tick.
   public synchronized void tick() {
      // A dialog takes all input for the frame, and the stage's widgets are not checked.
      if (Game.currentDialog != null) {
         Game.currentDialog.update();
      } else if (!Game.waiting && Game.stage != null) {
         Stage stage = Game.stage;
         Widget[] widgets = {stage.leftItem, stage.centerItem, stage.rightItem};
         for (int i = 0; i < widgets.length; ++i) {
            if (widgets[i] != null && Stage.wasActivated(widgets[i])) {
               widgets[i].trigger();
               // The pointer is cleared after a trigger, so the next widget does not take the same
               // touch.
               Game.clearPointer();
            }
         }

         Game.stage.updateMenus();
      }

      // Input is cleared every frame, so a press not used in this frame is lost.
      Game.clearKeys();
      Game.clearPointer();
      if (Game.stage != null) {
         Game.stage.exit();
      }

      // Walks backwards, so an effect that removes itself during update does not make the loop
      // skip one.
      for (int i = EffectBase.effects.size() - 1; i >= 0; --i) {
         ((EffectBase)EffectBase.effects.elementAt(i)).update();
      }

      if (Menu.current != null && Menu.current.expired()) {
         Menu.current = null;
      }

      ++Game.frameCount;
   }

   @Override
   public void handle(int flag, Object data) {
      // A stage that is not a listener drops the command.
      if (Game.stage instanceof EventListener) {
         ((EventListener)Game.stage).handle(flag, data);
      }
   }

   @Override
   protected synchronized void paint(Graphics g) {
      this.scaled.graphics = g;
      // Painted back to front: stage, effects, chat popup, and the current dialog on top.
      if (Game.stage != null) {
         Game.stage.paint(this.scaled);
      }

      for (int i = 0; i < EffectBase.effects.size(); ++i) {
         ((EffectBase)EffectBase.effects.elementAt(i)).render(this.scaled);
      }

      if (Menu.current != null) {
         Menu.current.paint(this.scaled);
      }

      if (Game.currentDialog != null) {
         Game.currentDialog.paint(this.scaled);
      }
   }
}
