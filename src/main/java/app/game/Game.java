package app.game;

import javax.microedition.lcdui.Image;

/**
 * Screen figures, input flags and the current stage and dialog, shared by every screen. GameCanvas
 * writes the screen figures and the input; the stages read them.
 */
public final class Game {
   public static int screenWidth;
   public static int screenHeight;
   public static int halfHeight;
   public static int screenCenterX;
   public static boolean touchScreen;
   public static boolean styledUi;
   public static boolean landscape;
   public static Image[] frameImages;
   public static int cornerWidth;
   public static int cornerHeight;
   // Direction keys: 2 up, 4 left, 6 right, 8 down.
   public static boolean[] keys;
   // Buttons: 5 fire, 12 left soft key, 13 right soft key.
   public static boolean[] buttonDown;
   // Pointer held.
   public static boolean pointerHeld;
   // Pointer just pressed.
   public static boolean pointerPressed;
   // Pointer just released.
   public static boolean pointerReleased;
   // The release landed where the press did.
   public static boolean releasedInPlace;
   public static int pointerX;
   public static int pointerY;
   private static int pressX;
   private static int pressY;
   // The current dialog, or null.
   public static ConnectionSession currentDialog;
   /**
    * This is a separate ConnectionSession, not the one getInstance returns, which showMessage
    * uses.
    */
   public static ConnectionSession panel;
   public static Stage stage;
   /**
    * While true, the stage gets no input and no stage widget fires. A current dialog still
    * updates.
    */
   public static boolean waiting;
   public static boolean effectActive;
   public static int frameCount;

   static {
      Static.regClass(402);
      cinitclone();
   }

   public static void cinitclone() {
      // Nine slots, so the key digit itself is the index. Only 2, 4, 6 and 8 are used.
      keys = new boolean[9];
      // Fourteen slots, so soft-key index 13 fits.
      buttonDown = new boolean[14];
      cornerWidth = 8;
      cornerHeight = 8;
      frameImages = new Image[]{ResourceLoader.blank(cornerWidth, cornerHeight), ResourceLoader.blank(cornerWidth, cornerHeight)};
      panel = new ConnectionSession();
   }

   public static void clears() {
      keys = null;
      buttonDown = null;
      frameImages = null;
      currentDialog = null;
      panel = null;
      stage = null;
      waiting = false;
      effectActive = false;
      frameCount = 0;
   }

   // Sets the figures from the canvas size in logical units.
   public static void setScreen(int width, int height, boolean touch) {
      // Integer division. A 240 by 320 canvas at scale 2 gives 120 by 160, with halfHeight 80 and
      // screenCenterX 60.
      screenWidth = width / ScaledGraphics.scale;
      screenHeight = height / ScaledGraphics.scale;
      halfHeight = screenHeight / 2;
      screenCenterX = screenWidth / 2;
      touchScreen = touch;
      // A square screen counts as portrait.
      landscape = screenWidth > screenHeight;
   }

   public static void press(int x, int y) {
      // The press point is kept so that release can measure how far the pointer moved.
      pointerX = pressX = x / ScaledGraphics.scale;
      pointerY = pressY = y / ScaledGraphics.scale;
      pointerHeld = true;
      pointerPressed = true;
   }

   public static void release(int x, int y) {
      pointerX = x / ScaledGraphics.scale;
      pointerY = y / ScaledGraphics.scale;
      // A move of up to 8 logical pixels still counts as the same place.
      releasedInPlace = pointerHeld && Math.abs(pointerX - pressX) <= 8 && Math.abs(pointerY - pressY) <= 8;
      pointerHeld = false;
      pointerReleased = true;
   }

   // True when the pointer lies inside the given area.
   public static boolean isHit(int x, int y, int width, int height) {
      // Left and top edges count as inside; right and bottom edges do not.
      return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
   }

   public static boolean isOnScreen(int x, int y) {
      return x >= 0 && x < screenWidth && y >= 0 && y < screenHeight;
   }

   public static void clearKeys() {
      for (int i = 0; i < keys.length; ++i) {
         keys[i] = false;
      }

      for (int i = 0; i < buttonDown.length; ++i) {
         buttonDown[i] = false;
      }
   }

   public static void clearPointer() {
      pointerPressed = false;
      pointerReleased = false;
      releasedInPlace = false;
   }

   // Shows the text in the current dialog, with an OK that closes it.
   public static void showMessage(String text) {
      // The OK widget carries flag 1 and targets the dialog, whose handle closes it whatever the
      // flag.
      KeyManager.connectServer(text, 0, new Widget(Strings.okLabel, ConnectionSession.getInstance(), 1, null));
   }

   public static void drawBackground(ScaledGraphics g) {
      g.setColor(0x102040);
      g.fillRect(0, 0, screenWidth, screenHeight);
   }
}
