/*
 * An item the player can tap, or fire with a soft key, that carries an id and a target and passes
 * both to an EventListener when fired. Placed widgets, with both x and y non-zero, are hit-tested
 * by updateState from Game's pointer flags. Unplaced ones are matched to the bottom soft-key cells
 * by Stage.wasActivated. draw shows either an image, or a label beside an on or off icon chosen by
 * selected, which updateState sets while the pointer is held over the widget.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class Widget {
   public Object target;
   public int x;
   public int y;
   public int width;
   public int height;
   /**
    * trigger fires only for positive ids; 0 or a negative id makes it do nothing.
    */
   public int id;
   public String label;
   public boolean selected;
   public String[] options;
   public Image image;
   /**
    * When null, trigger falls back to Engine.events().
    */
   public EventListener handler;
   private static int[] ints;
   private Image hoverImage;
   private Image pressedImage;
   private static String[] strings;

   /**
    * Width and height are copied from Stage.cellWidth and Stage.offsetY here, so later changes to
    * those do not reach this widget. x and y start at 0, which makes it a soft-key widget.
    */
   public Widget(String label, EventListener handler, int id, Object target) {
      this.x = ints[0];
      this.y = ints[0];
      this.width = Stage.cellWidth;
      this.height = Stage.offsetY;
      this.selected = isTrue(ints[0]);
      this.label = label;
      this.handler = handler;
      this.id = id;
      this.target = target;
   }

   public final void trigger() {
      if (isPositive(this.id)) {
         if (isNotNull(this.handler)) {
            this.handler.handle(this.id, this.target);
         } else {
            Engine.events().handle(this.id, this.target);
         }
      }
   }

   /**
    * Needs strictly positive x and y, while Stage.wasActivated only needs them non-zero. After
    * firing it clears Game.pointerHeld and selected, so the widget is drawn unhighlighted
    * afterwards.
    */
   public final void handleClick() {
      if (isPositive(this.x)
         && isPositive(this.y)
         && isTrue(this.updateState() ? 1 : 0)) {
         this.trigger();
         Game.pointerHeld = isTrue(ints[0]);
         this.selected = isTrue(ints[0]);
      }
   }

   // Returns true when the widget area was pressed and released
   public final boolean updateState() {
      // selected is reset on every call, so it stays true only while the pointer is held inside
      // the area. The area is padded by 3 units on each side: a widget at 10, 20 sized 40 by 15 is
      // tested as 7, 17 with size 46 by 21.
      this.selected = isTrue(ints[0]);
      if (isTrue(
         Game.isHit(
               this.x - ints[2], this.y - ints[2], this.width + ints[4], this.height + ints[4]
            )
            ? 1
            : 0
      )) {
         if (isTrue(Game.pointerHeld ? 1 : 0)) {
            this.selected = isTrue(ints[5]);
         }

         // Firing needs a release where the press was. A press alone only highlights the widget.
         if (isTrue(Game.pointerReleased ? 1 : 0) && isTrue(Game.releasedInPlace ? 1 : 0)) {
            return isTrue(ints[5]);
         }
      }

      return isTrue(ints[0]);
   }

   public final void draw(ScaledGraphics graphics) {
      if (isNotNull(this.image)) {
         // ints[2] is 3, the HCENTER | VCENTER anchor, and the point is offset by half the logical
         // image size, so the image's top-left lands at x, y.
         graphics.drawImage(
            this.image,
            this.x + ScaledGraphics.getImageWidth(this.image) / ints[1],
            this.y + ScaledGraphics.getImageHeight(this.image) / ints[1],
            ints[2]
         );
         "".length();
         if ("  ".length() >= "   ".length()) {
            return;
         }
      } else {
         // Compared by reference, not with equals, so only the exact string object held at
         // strings[ints[0]] skips the icon.
         if (isNotSame(this.label, strings[ints[0]])) {
            if (isZero(this.selected ? 1 : 0)) {
               // Anchor 0 is treated by Graphics as TOP | LEFT.
               graphics.drawImage(Engine.iconOff, this.x, this.y, ints[0]);
               "".length();
               if ("   ".length() <= 0) {
                  return;
               }
            } else {
               graphics.drawImage(Engine.iconOn, this.x, this.y, ints[0]);
            }
         }

         // The label starts 36 units right of and 6 units below the widget's corner; ints[1] (2)
         // is passed as the last argument.
         Fonts.body.drawString(graphics, this.label, this.x + ints[3], this.y + ints[4], ints[1]);
      }
   }

   /**
    * Leaves handler null, so trigger routes through Engine.events().
    */
   public Widget(String label, int id, Object target) {
      this.x = ints[0];
      this.y = ints[0];
      this.width = Stage.cellWidth;
      this.height = Stage.offsetY;
      this.selected = isTrue(ints[0]);
      this.label = label;
      this.id = id;
      this.target = target;
   }

   /**
    * Handler and target both stay null.
    */
   public Widget(String label, int id) {
      this.x = ints[0];
      this.y = ints[0];
      this.width = Stage.cellWidth;
      this.height = Stage.offsetY;
      this.selected = isTrue(ints[0]);
      this.label = label;
      this.id = id;
   }

   /**
    * Only constructor that positions the widget: the given x and y replace the zero defaults, and
    * non-zero values make it use its own hit area.
    */
   public Widget(String label, EventListener handler, int id, Object target, int x, int y) {
      this.x = ints[0];
      this.y = ints[0];
      this.width = Stage.cellWidth;
      this.height = Stage.offsetY;
      this.selected = isTrue(ints[0]);
      this.label = label;
      this.handler = handler;
      this.id = id;
      this.target = target;
      this.x = x;
      this.y = y;
      this.width = Stage.cellWidth;
      this.height = Stage.offsetY;
      this.pressedImage = null;
      this.hoverImage = null;
   }

   /**
    * id is 0, so trigger does nothing unless id is changed later. The caller's height replaces
    * offsetY, while width stays cellWidth.
    */
   public Widget(String label, int height, int x, int y) {
      this.x = ints[0];
      this.y = ints[0];
      this.width = Stage.cellWidth;
      this.height = Stage.offsetY;
      this.selected = isTrue(ints[0]);
      this.label = label;
      this.id = ints[0];
      this.x = x;
      this.y = y;
      this.height = height;
   }

   private static boolean isZero(final int n) {
      return n == 0;
   }

   private static boolean isTrue(final int n) {
      return n != 0;
   }

   private static boolean isNotSame(final Object x, final Object y) {
      return x != y;
   }

   private static boolean isLess(final int x, final int y) {
      return x < y;
   }

   private static boolean isNotNull(final Object o) {
      return o != null;
   }

   private static boolean isPositive(final int n) {
      return n > 0;
   }

   public static void cinitclone() {
      initInts();
      initStrings();
   }

   /**
    * Index 0 is 0 and serves as false and the default coordinate; index 5 is 1 and serves as true.
    */
   private static void initInts() {
      int[] ints = new int[6];
      ints[0] = (65 + 44 - 54 + 85 ^ 71 + 61 - 34 + 38) & (0x59 ^ 0x4e ^ (0x3a ^ 0x29) ^ -" ".length());
      ints[1] = "  ".length();
      ints[2] = "   ".length();
      ints[3] = 0x94 ^ 0xb0;
      ints[4] = 0x6c ^ 0x74 ^ (5 ^ 0x1b);
      ints[5] = " ".length();
      Widget.ints = ints;
   }

   private static void initStrings() {
      Widget.strings = new String[ints[5]];
      Widget.strings[ints[0]] = "";
   }

   public static void clears() {
      Widget.ints = null;
      Widget.strings = null;
   }

   static {
      Static.regClass(284);
      cinitclone();
   }
}
