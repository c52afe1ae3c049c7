/*
 * Base screen of the game, activated through enter, which makes it Game.stage. Each stage holds up
 * to three soft-key widgets. updateMenus turns the left, centre and right button flags in
 * Game.buttonDown into widget triggers, paint draws the matching labels along the bottom, and
 * wasActivated handles the pointer side by hit-testing the same three bottom cells. The static
 * fields hold shared layout and input state: cellWidth and offsetY size those cells, and
 * moveDirection records the cell last touched (-1 after a key press, 0 left, 1 centre, 2 right).
 */
package app.game;

public class Stage {
   /**
    * 70 logical units times the scale read at class initialisation, so a later change of scale
    * does not resize it.
    */
   public static int cellWidth;
   /**
    * Height of the soft-key strip: 22 at start, then 26 in landscape or 24 in portrait once
    * updateOffsetY runs. Widgets copy it as their height when they are built.
    */
   public static int offsetY;
   /**
    * Set to the body font height plus 8.
    */
   public static int frameCount;
   public static int moveDirection;
   public Widget centerItem;
   public Widget leftItem;
   public Widget rightItem;
   private static int[] constants;

   public void onEvent(int event) {
   }

   /**
    * Empty here; enter calls it on the outgoing stage just before replacing it.
    */
   public void update() {
   }

   /**
    * Key and pointer state are cleared first, so input left over from the previous stage does not
    * reach this one. The key file is loaded only while KeyManager.enabled is false. Once it is
    * loaded the flag is set, so later calls skip the load.
    */
   public void enter() {
      Game.clearKeys();
      Game.clearPointer();
      if (isNotNull(Game.stage)) {
         Game.stage.update();
      }

      if (isZero(KeyManager.enabled ? 1 : 0)) {
         KeyManager.loadKeyFile();
         KeyManager.enabled = constants[4] != 0;
      }

      Game.stage = this;
      // constants[4] is 1, so full-screen mode is switched on at every enter.
      GameCanvas.canvas.setFullScreenMode(constants[4] != 0);
   }

   public void exit() {
   }

   /**
    * Each soft key fires when its button is down. The button flag, moveDirection (-1) and
    * pointerReleased are written before the widget fires.
    */
   public void updateMenus() {
      // The centre soft key reads Game.buttonDown[5], the left [12] and the right [13]. Each flag
      // is cleared before its trigger, so the same press is not handled again on the next call.
      if (!isZero(Game.buttonDown[constants[7]] ? 1 : 0)) {
         Game.buttonDown[constants[7]] = constants[8] != 0;
         moveDirection = constants[3];
         Game.pointerReleased = constants[8] != 0;
         if (isNotNull(this.centerItem)) {
            this.centerItem.trigger();
         }
      }

      if (!isZero(Game.buttonDown[constants[9]] ? 1 : 0)) {
         Game.buttonDown[constants[9]] = constants[8] != 0;
         moveDirection = constants[3];
         Game.pointerReleased = constants[8] != 0;
         // While the player menu is open, the left and right soft keys act on its items instead of
         // the stage widgets.
         if (isNonZero(PlayerState.getState().menuOpen ? 1 : 0)) {
            if (isNotNull(PlayerState.getState().leftItem)) {
               PlayerState.getState().leftItem.trigger();
               "".length();
               if (" ".length() > " ".length()) {
                  return;
               }
            }
         } else if (isNotNull(this.leftItem)) {
            this.leftItem.trigger();
         }
      }

      if (!isZero(Game.buttonDown[constants[10]] ? 1 : 0)) {
         Game.buttonDown[constants[10]] = constants[8] != 0;
         moveDirection = constants[3];
         Game.pointerReleased = constants[8] != 0;
         if (isNonZero(PlayerState.getState().menuOpen ? 1 : 0)) {
            if (isNotNull(PlayerState.getState().rightItem)) {
               PlayerState.getState().rightItem.trigger();
            }
         } else if (isNotNull(this.rightItem)) {
            this.rightItem.trigger();
         }
      }
   }

   /**
    * Widgets built earlier keep the height they copied from offsetY; only new ones see the new
    * value.
    */
   public static void updateOffsetY() {
      if (isNonZero(Game.landscape ? 1 : 0)) {
         offsetY = constants[5];
         "".length();
         if (-" ".length() >= "   ".length()) {
            return;
         }
      } else {
         offsetY = constants[6];
      }
   }

   public void paint(ScaledGraphics graphics) {
      // Undoes any translation left from earlier drawing, so the clip and the soft-key cells are
      // placed from the screen's top-left corner. The clip is one unit taller than the screen.
      graphics.translate(-graphics.getOriginX(), -graphics.getOriginY());
      graphics.setClip(constants[8], constants[8], Game.screenWidth, Game.screenHeight + constants[4]);
      HudPainter.drawScrollBar(graphics);
      // The first match draws: an active Menu, then the open player menu, then the stage widgets,
      // but the last only when no dialog is shown and the panel is hidden.
      if (isNotNull(Menu.current)) {
         HudPainter.drawMenuItems(graphics, null, Menu.current.centerItem, null);
         "".length();
         if (" ".length() < " ".length()) {
            return;
         }
      } else if (isNonZero(PlayerState.getState().menuOpen ? 1 : 0)) {
         HudPainter.drawMenuItems(
            graphics, PlayerState.getState().leftItem, PlayerState.getState().centerItem, PlayerState.getState().rightItem
         );
         "".length();
         if ("   ".length() <= 0) {
            return;
         }
      } else if (isNull(Game.currentDialog) && isZero(Game.panel.visible ? 1 : 0)) {
         // The slots match the hit areas in wasActivated.
         HudPainter.drawMenuItems(graphics, this.leftItem, this.centerItem, this.rightItem);
      }
   }

   /**
    * Reads Fonts.body and ScaledGraphics.scale once; the results stay fixed until cinitclone runs
    * again.
    */
   public static void cinitclone() {
      initConstants();
      frameCount = Fonts.body.getHeight() + constants[0];
      cellWidth = constants[1] * ScaledGraphics.scale;
      offsetY = constants[2];
      moveDirection = constants[3];
   }

   // Checks whether the widget was activated, either directly or via one of the
   // three softkey areas along the bottom edge (left, center, right).
   public static boolean wasActivated(Widget widget) {
      // A null widget is not activated. A widget whose x and y are both non-zero uses its own hit
      // area through updateState. One with x or y at zero is matched to the soft-key cells below.
      if (isNull(widget)) {
         return constants[8] != 0;
      } else if (isNonZero(widget.x) && isNonZero(widget.y)) {
         return widget.updateState();
      } else if (isNotNull(Game.currentDialog)) {
         // Each cell is cellWidth wide, starts 5 units above the strip and is offsetY + 10 tall.
         // On a 240 by 320 screen with cellWidth 70 and offsetY 24, the centre cell spans x 85 to
         // 155 and y 291 to 325, the left cell starts at x 0 and the right cell at x 170.
         if (isNotNull(Game.currentDialog.centerItem)
            && isNonZero(
               Game.isHit(
                     Game.screenWidth - cellWidth >> constants[4],
                     Game.screenHeight - offsetY - constants[7],
                     cellWidth,
                     offsetY + constants[11]
                  )
                  ? 1
                  : 0
            )) {
            // moveDirection is set whenever the pointer is over an occupied cell, even if the
            // widget asked about is a different one or the pointer has not been released.
            moveDirection = constants[4];
            if (isSame(widget, Game.currentDialog.centerItem)
               && isNonZero(Game.releasedInPlace ? 1 : 0)
               && isNonZero(Game.pointerReleased ? 1 : 0)) {
               return constants[4] != 0;
            }
         }

         if (isNotNull(Game.currentDialog.leftItem)
            && isNonZero(
               Game.isHit(
                     constants[8],
                     Game.screenHeight - offsetY - constants[7],
                     cellWidth,
                     offsetY + constants[11]
                  )
                  ? 1
                  : 0
            )) {
            moveDirection = constants[8];
            if (isSame(widget, Game.currentDialog.leftItem) && isNonZero(Game.releasedInPlace ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
               return constants[4] != 0;
            }
         }

         if (isNotNull(Game.currentDialog.rightItem)
            && isNonZero(
               Game.isHit(
                     Game.screenWidth - cellWidth,
                     Game.screenHeight - offsetY - constants[7],
                     cellWidth,
                     offsetY + constants[11]
                  )
                  ? 1
                  : 0
            )) {
            moveDirection = constants[12];
            // While a dialog is shown, the right cell also accepts the player menu's right item.
            if ((!isNotSame(widget, Game.currentDialog.rightItem) || isSame(widget, PlayerState.getState().rightItem))
               && isNonZero(Game.releasedInPlace ? 1 : 0)
               && isNonZero(Game.pointerReleased ? 1 : 0)) {
               return constants[4] != 0;
            }
         }
      } else {
         // With no dialog shown, the stage widgets map to their slots, and any active Menu to the
         // centre.
         if (isSame(widget, Game.stage.leftItem)
            && isNonZero(
               Game.isHit(
                     constants[8],
                     Game.screenHeight - offsetY - constants[7],
                     cellWidth,
                     offsetY + constants[11]
                  )
                  ? 1
                  : 0
            )) {
            // 0 marks the left cell.
            moveDirection = constants[8];
            if (isNonZero(Game.releasedInPlace ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
               return constants[4] != 0;
            }
         }

         if (isSame(widget, Game.stage.rightItem)
            && isNonZero(
               Game.isHit(
                     Game.screenWidth - cellWidth,
                     Game.screenHeight - offsetY - constants[7],
                     cellWidth,
                     offsetY + constants[11]
                  )
                  ? 1
                  : 0
            )) {
            moveDirection = constants[12];
            if (isNonZero(Game.releasedInPlace ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
               return constants[4] != 0;
            }
         }

         // While a Menu is active, any widget counts for the centre cell, not only the stage's
         // centre item.
         if ((!isNotSame(widget, Game.stage.centerItem) || isNotNull(Menu.current))
            && isNonZero(
               Game.isHit(
                     Game.screenWidth - cellWidth >> constants[4],
                     Game.screenHeight - offsetY - constants[7],
                     cellWidth,
                     offsetY + constants[11]
                  )
                  ? 1
                  : 0
            )) {
            moveDirection = constants[4];
            if (isNonZero(Game.releasedInPlace ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
               return constants[4] != 0;
            }
         }
      }

      // Reached when the pointer is over none of the matching cells, or has not been released in
      // place.
      return constants[8] != 0;
   }

   private static boolean isSame(final Object o, final Object o2) {
      return o == o2;
   }

   private static boolean isNull(final Object o) {
      return o == null;
   }

   private static boolean isNonZero(final int n) {
      return n != 0;
   }

   private static boolean isZero(final int n) {
      return n == 0;
   }

   private static boolean isNotNull(final Object o) {
      return o != null;
   }

   private static boolean isNotSame(final Object x, final Object y) {
      return x != y;
   }

   /**
    * Index 8 evaluates to 0 and serves as both false and the zero coordinate. Index 4 is 1, index
    * 3 is -1 and index 12 is 2.
    */
   private static void initConstants() {
      constants = new int[13];
      constants[0] = 0x4d ^ 0x45;
      constants[1] = 0x57 ^ 0x11;
      constants[2] = 0x45 ^ 0x1c ^ (0x6d ^ 0x22);
      constants[3] = -" ".length();
      constants[4] = " ".length();
      constants[5] = 0x5d ^ 0x7d ^ (0x68 ^ 0x52);
      constants[6] = 72 + 69 - 35 + 21 ^ (0x2f ^ 0x48);
      constants[7] = 102 + 57 - 94 + 64 ^ 31 + 26 - -19 + 56;
      constants[8] = ("   ".length() ^ (0x76 ^ 0x62)) & (13 + 130 - 111 + 121 ^ 12 + 129 - 46 + 47 ^ -" ".length());
      constants[9] = 0xbf ^ 0xb3;
      constants[10] = 0xc0 ^ 0xc6 ^ (0x78 ^ 0x73);
      constants[11] = 0x6c ^ 0x66;
      constants[12] = "  ".length();
   }

   /**
    * After this runs, wasActivated, updateMenus and paint fail on the null constants until
    * cinitclone runs again.
    */
   public static void clears() {
      frameCount = 0;
      cellWidth = 0;
      constants = null;
      offsetY = 0;
      moveDirection = 0;
   }

   static {
      Static.regClass(122);
      cinitclone();
   }
}
