package app.game2;

import javax.microedition.lcdui.Image;

import app.game.Game;

/**
 * The screen figures and input state of this package's screens. The key arrays and the frame
 * ornaments are app.game's own; the checks hand on to app.game.Game.
 */
public final class App {
   public static int screenWidth;
   public static int screenHeight;
   public static int screenCenterX;
   public static int centerY;
   public static boolean touchScreen;
   public static boolean skinned;
   public static boolean largeScreen;
   public static Image[] frameOrnaments;
   public static int ornamentWidth;
   public static int ornamentHeight;
   // Buttons 5, 12 and 13.
   public static boolean[] keys;
   // Directions 4 and 6.
   public static boolean[] up;
   public static boolean pointerDown;
   public static boolean pointerPressed;
   public static boolean pointerReleased;
   public static boolean pointerEnabled;
   public static int pointerX;
   public static GameState currentScreen;
   public static PopupMenu softKeys;
   public static PopupMenu overlay;
   public static boolean blocking;
   public static boolean waiting;
   public static int frameCount;

   static {
      Static.regClass(400);
      cinitclone();
   }

   /**
    * Numbers and flags are copied once at load, so later changes in Game are not seen here. The
    * arrays are the same objects, so keys and up follow app.game's input.
    */
   public static void cinitclone() {
      screenWidth = Game.screenWidth;
      screenHeight = Game.screenHeight;
      screenCenterX = Game.screenCenterX;
      centerY = Game.halfHeight;
      touchScreen = Game.touchScreen;
      largeScreen = Game.landscape;
      frameOrnaments = Game.frameImages;
      ornamentWidth = Game.cornerWidth;
      ornamentHeight = Game.cornerHeight;
      keys = Game.buttonDown;
      up = Game.keys;
      // This is a new menu, not the one PopupMenu.getInstance() returns.
      overlay = new PopupMenu();
   }

   /**
    * Numbers and flags keep their values.
    */
   public static void clears() {
      frameOrnaments = null;
      keys = null;
      up = null;
      currentScreen = null;
      softKeys = null;
      overlay = null;
   }

   public static boolean isPointerIn(int x, int y, int w, int h) {
      return Game.isHit(x, y, w, h);
   }

   public static boolean isVisible(int x, int y) {
      return Game.isOnScreen(x, y);
   }

   public static void resetKeys() {
      Game.clearKeys();
   }

   /**
    * pointerDown and pointerX are left as they are.
    */
   public static void resetPointer() {
      pointerPressed = false;
      pointerReleased = false;
      pointerEnabled = false;
   }

   public static void showMessage(String text) {
      Game.showMessage(text);
   }

   /**
    * Wraps the same Graphics, so both scaled wrappers draw on one target.
    */
   public static void drawBackground(ScaledGraphics g) {
      Game.drawBackground(new app.game.ScaledGraphics(g.graphics));
   }
}
