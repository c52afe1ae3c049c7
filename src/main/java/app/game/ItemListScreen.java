/*
 * Shows a row of three selectable cells, each with a layered character and text. The user picks a
 * cell with keys, the pointer or the select widget. Callers fill the public per-cell arrays before
 * enter(). enter() goes back through the Router when every label is null. updateMenus() moves
 * selectedIndex, and a pointer release inside the grid starts a countdown. Each exit() call lowers
 * the countdown and opens the selection when it reaches zero. openSelected() records pendingName,
 * hands the label to the Navigator and waits behind a loading message. The static block builds the
 * shared tables, getInstance() keeps one screen, and clears() drops both.
 */
package app.game;

public final class ItemListScreen extends Stage implements EventListener {
   /**
    * Shared table of layout sizes, indices and command ids. The constructor, field initializers
    * and initStrings() all read it, so initConstants() must run before any of them.
    */
   private static int[] constants;
   private Widget selectItem;
   private int columnWidth;
   private int originX;
   private int originY;
   private int height;
   /**
    * Text pieces built by initStrings(): ": " separators placed between a stat label and its
    * value, and the entry at constants[17] used as the centre widget's label.
    */
   private static String[] strings;
   /**
    * Per-cell indices into Engine.characterSprites. paint() reads indices below 3 of these arrays
    * and of labels, flags, extraValues and subLabels, so every one must hold at least three
    * entries before the screen is painted.
    */
   public int[] frontSpriteIds;
   public int[] upperSpriteIds;
   /**
    * Passed to Player.defaultSprite() when a cell's stored front sprite cannot be drawn.
    */
   public byte[] flags;
   public String[] labels;
   /**
    * Normally 0..2. A pointer release outside the grid sets it to constants[23], which is -1, so
    * no cell is highlighted.
    */
   public int selectedIndex;
   /**
    * Starts true, because constants[0] is 1. enter() clears it only when some label is present.
    * The static block must have run before this initializer reads constants.
    */
   public boolean empty = constants[0] != 0;
   private static ItemListScreen instance;
   /**
    * Number of exit() calls still to wait before the selected cell opens. Zero means nothing is
    * pending.
    */
   private int countdown;
   public int[] backSpriteIds;
   public int[] extraValues;
   public String[] subLabels;
   public int[] lowerSpriteIds;
   /**
    * Label of the last cell opened by openSelected(). Other code can read it while the load runs.
    */
   public static String pendingName;
   private int spacing;

   static {
      // This runs before any instance field initializer, so constants is filled before the empty
      // flag reads it.
      Static.regClass(237);
      cinitclone();
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static void initStrings() {
      strings = new String[constants[22]];
      strings[constants[17]] = "";
      strings[constants[0]] = ": ";
      strings[constants[19]] = ": ";
      strings[constants[6]] = ": ";
   }

   @Override
   public final void exit() {
      // scrollX moves by 1 on each call and wraps back to constants[24] once it passes three
      // screen widths plus constants[24].
      Engine.scrollX += constants[0];
      if(isGreaterThan(Engine.scrollX, Game.screenWidth * constants[6] + constants[24])) {
         Engine.scrollX = constants[24];
      }

      // A positive countdown is only decremented here. Reaching zero opens the cell unless a later
      // release outside the grid has set selectedIndex to -1.
      if(isPositive(this.countdown)) {
         --this.countdown;
         if(isZero(this.countdown) && isNonNegative(this.selectedIndex)) {
            this.openSelected();
         }
      }

   }

   public static void cinitclone() {
      // initStrings() sizes and indexes its array with constants, so it has to come second.
      initConstants();
      initStrings();
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   @Override
   public final void enter() {
      // Loaded resources are released and a collection is requested before the stage is entered,
      // freeing memory before the character sprites are drawn.
      ResourceLoader.releaseAll();
      System.gc();
      super.enter();
      String[] entries;
      // empty is reset to true here so that a screen reused through getInstance() re-checks the
      // current labels.
      int count = (entries = this.labels).length;
      int position = constants[17];
      this.empty = constants[0] != 0;

      // Stops at the first non-null label. When every label is null, or the array is empty, empty
      // stays true.
      while(true) {
         if(!isAtLeast(position, count)) {
            if(isNotNull(entries[position])) {
               this.empty = constants[17] != 0;
               break;
            }

            ++position;
            continue;
         }
         break;
      }

      // An empty list is never shown. The Router goes back at once, before any update or paint.
      if(isNonZero(this.empty?1:0)) {
         Router.getInstance().back();
      }

   }

   @Override
   public final void updateMenus() {
      super.updateMenus();
      // The key at constants[15] moves right, wrapping from 3 back to constants[17].
      if(isNonZero(Game.keys[constants[15]]?1:0)) {
         ++this.selectedIndex;
         if(isAtLeast(this.selectedIndex, constants[6])) {
            this.selectedIndex = constants[17];
         }
      }

      // The key at constants[22] moves left, wrapping from -1 to 2, the last cell.
      if(isNonZero(Game.keys[constants[22]]?1:0)) {
         --this.selectedIndex;
         if(isNegative(this.selectedIndex)) {
            this.selectedIndex = constants[19];
         }
      }

      // The hit area spans three strides of columnWidth + spacing, so the gap after the last cell
      // also counts as inside.
      if(isNonZero(Game.pointerPressed?1:0) && isNonZero(Game.isHit(this.originX, this.originY, constants[6] * (this.columnWidth + this.spacing), this.height)?1:0)) {
         int column;
         // Integer division truncates toward zero. For example, with originX 30, columnWidth 60 and
         // spacing 10, pointerX 180 gives 150 / 70 = column 2. The result is clamped into 0..2.
         if(isGreaterThan(column = (Game.pointerX - this.originX) / (this.columnWidth + this.spacing), constants[19])) {
            column = constants[19];
         }

         if(isNegative(column)) {
            column = constants[17];
         }

         this.selectedIndex = column;
      }

      // A release inside the grid delays the opening by constants[7] exit() calls. A release
      // outside it clears the selection.
      if(isNonZero(Game.pointerReleased?1:0)) {
         if(isNonZero(Game.isHit(this.originX, this.originY, constants[6] * (this.columnWidth + this.spacing), this.height)?1:0)) {
            this.countdown = constants[7];
         } else {
            this.selectedIndex = constants[23];
         }
      }

      // Input is cleared after it is handled, so the same key press or tap is not processed again
      // on the next call.
      Game.clearKeys();
      Game.clearPointer();
   }

   @Override
   public final void paint(ScaledGraphics g) {
      // The first loop draws the background and frame of all three cells, whether or not they have
      // a label. The second draws content only for cells whose label is non-null.
      Game.drawBackground(g);

      int index;
      for(index = constants[17]; !isAtLeast(index, constants[6]); ++index) {
         if(isEqual(this.selectedIndex, index)) {
            HudPainter.fillDark(this.originX + index * (this.columnWidth + this.spacing), this.originY, this.columnWidth, this.height, g);
         } else {
            HudPainter.fillShadow(this.originX + index * (this.columnWidth + this.spacing), this.originY, this.columnWidth, this.height, g);
         }

         HudPainter.drawFrame(this.originX + index * (this.columnWidth + this.spacing), this.originY, this.columnWidth, this.height, g);
      }

      for(index = constants[17]; !isAtLeast(index, constants[6]); ++index) {
         if(isNotNull(this.labels[index])) {
            // Each layer has its own sprite id, so one cell can mix parts from different
            // characters.
            Sprite front = Engine.characterSprites[this.frontSpriteIds[index]];
            Sprite lower = Engine.characterSprites[this.lowerSpriteIds[index]];
            Sprite upper = Engine.characterSprites[this.upperSpriteIds[index]];
            Sprite back = Engine.characterSprites[this.backSpriteIds[index]];
            // The stored front sprite is used only if it has at least constants[25] parts and
            // every part image is loaded. Otherwise the default sprite for this cell's flag is
            // used.
            if(isNotNull(front.parts) && isAtLeast(front.parts.length, constants[25])) {
               // a missing part image falls back to the default sprite
               for(int part = constants[17]; !isAtLeast(part, front.parts.length); ++part) {
                  if(isNotNull(front.parts[part]) && !isZero(Drawing.isImageLoaded(front.parts[part].imageId)?1:0)) {
                     continue;
                  }

                  front = Player.defaultSprite(this.flags[index]);
                  break;
               }
            } else {
               front = Player.defaultSprite(this.flags[index]);
            }

            // centerX is the cell's left edge plus half its width. For example, with originX 30,
            // columnWidth 60 and spacing 10, cell 1 is centred at 30 + 70 + 30 = 130.
            int centerX = this.originX + index * (this.columnWidth + this.spacing) + this.columnWidth / constants[19];
            int baseY = constants[17];
            // Without a touch screen, the name, stat and sub-label of the selected cell only are
            // drawn centred above the grid. On touch screens, each cell shows its own text under
            // the character.
            if(isZero(Game.touchScreen?1:0)) {
               baseY = this.originY + this.height / constants[19] + constants[26];
               // For each layer, Player.partLayout[constants[17]][layer] supplies three values:
               // the entry at constants[17] picks the part, entry 1 is added to x and entry 2 is
               // subtracted from y. The part's own offsets are added on top. Layers go back,
               // lower, upper and front, so the front is drawn last and ends up on top.
               Drawing.drawImage(g, back.parts[Player.partLayout[constants[17]][constants[6]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[6]][constants[0]] + back.parts[Player.partLayout[constants[17]][constants[6]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[6]][constants[19]] + back.parts[Player.partLayout[constants[17]][constants[6]][constants[17]]].offsetY, constants[17], constants[17]);
               Drawing.drawImage(g, lower.parts[Player.partLayout[constants[17]][constants[0]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[0]][constants[0]] + lower.parts[Player.partLayout[constants[17]][constants[0]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[0]][constants[19]] + lower.parts[Player.partLayout[constants[17]][constants[0]][constants[17]]].offsetY, constants[17], constants[17]);
               Drawing.drawImage(g, upper.parts[Player.partLayout[constants[17]][constants[19]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[19]][constants[0]] + upper.parts[Player.partLayout[constants[17]][constants[19]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[19]][constants[19]] + upper.parts[Player.partLayout[constants[17]][constants[19]][constants[17]]].offsetY, constants[17], constants[17]);
               Drawing.drawImage(g, front.parts[Player.partLayout[constants[17]][constants[17]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[17]][constants[0]] + front.parts[Player.partLayout[constants[17]][constants[17]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[17]][constants[19]] + front.parts[Player.partLayout[constants[17]][constants[17]][constants[17]]].offsetY, constants[17], constants[17]);
               if(isEqual(this.selectedIndex, index)) {
                  // The line reads as statLabels[constants[17]] followed by ": " and the label,
                  // centred on the screen rather than the cell.
                  Fonts.title.drawString(g, String.valueOf((new StringBuilder(String.valueOf(Strings.statLabels[constants[17]]))).append(strings[constants[0]]).append(this.labels[index])), Game.screenCenterX, this.originY - constants[27], constants[19]);
                  Fonts.body.drawStringColored(g, String.valueOf((new StringBuilder(String.valueOf(Strings.statLabels[constants[0]]))).append(strings[constants[19]]).append(this.extraValues[index])), Game.screenCenterX, this.originY - constants[28], constants[19], Fonts.highlightColor);
                  Fonts.body.drawStringColored(g, this.subLabels[index], Game.screenCenterX, this.originY - constants[26], constants[19], Fonts.highlightColor);
               }
            } else {
               // In the touch layout the character sits constants[7] above the cell's middle,
               // leaving room for the text lines below it.
               baseY = this.originY + this.height / constants[19] - constants[7];
               Drawing.drawImage(g, back.parts[Player.partLayout[constants[17]][constants[6]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[6]][constants[0]] + back.parts[Player.partLayout[constants[17]][constants[6]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[6]][constants[19]] + back.parts[Player.partLayout[constants[17]][constants[6]][constants[17]]].offsetY, constants[17], constants[17]);
               Drawing.drawImage(g, lower.parts[Player.partLayout[constants[17]][constants[0]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[0]][constants[0]] + lower.parts[Player.partLayout[constants[17]][constants[0]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[0]][constants[19]] + lower.parts[Player.partLayout[constants[17]][constants[0]][constants[17]]].offsetY, constants[17], constants[17]);
               Drawing.drawImage(g, upper.parts[Player.partLayout[constants[17]][constants[19]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[19]][constants[0]] + upper.parts[Player.partLayout[constants[17]][constants[19]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[19]][constants[19]] + upper.parts[Player.partLayout[constants[17]][constants[19]][constants[17]]].offsetY, constants[17], constants[17]);
               Drawing.drawImage(g, front.parts[Player.partLayout[constants[17]][constants[17]][constants[17]]].imageId, centerX + Player.partLayout[constants[17]][constants[17]][constants[0]] + front.parts[Player.partLayout[constants[17]][constants[17]][constants[17]]].offsetX, baseY - Player.partLayout[constants[17]][constants[17]][constants[19]] + front.parts[Player.partLayout[constants[17]][constants[17]][constants[17]]].offsetY, constants[17], constants[17]);
               // The name and stat lines sit constants[7] and constants[29] below the cell's
               // middle.
               Fonts.title.drawString(g, this.labels[index], centerX, this.originY + this.height / constants[19] + constants[7], constants[19]);
               Fonts.body.drawString(g, String.valueOf((new StringBuilder(String.valueOf(Strings.statLabels[constants[0]]))).append(strings[constants[6]]).append(this.extraValues[index])), centerX, this.originY + this.height / constants[19] + constants[29], constants[19]);
               // The sub-label is drawn only on screens wider than constants[9], since narrow
               // cells have no room for a third line.
               if(isGreaterThan(Game.screenWidth, constants[9])) {
                  Fonts.body.drawString(g, this.subLabels[index], centerX, this.originY + this.height / constants[19] + constants[30], constants[19]);
               }
            }
         }
      }

      super.paint(g);
   }

   @Override
   public final void handle(int command, Object source) {
      // the command ids are the ones given to the widgets in the constructor
      if(isNotEqual(command, ~0x402 & 2026)) {
         // The back command cancels any queued messages before leaving, so none are delivered to a
         // screen that is gone.
         if(isEqual(command, ~0x802 & 3051)) {
            MessageQueue.getInstance().cancel();
            Router.getInstance().back();
         }
      } else {
         this.openSelected();
      }
   }

   /**
    * The base layout shrinks columnWidth on narrow screens. Wide touch screens switch to larger
    * cells, and the widest ones also change the spacing.
    */
   public ItemListScreen() {
      // Default cell size. Every later branch overrides parts of it depending on screen width and
      // touch support.
      this.columnWidth = constants[1];
      this.height = constants[2];
      if(isLessThan(Game.screenWidth, constants[3])) {
         this.columnWidth = constants[4];
      }

      this.spacing = constants[5];
      // The shift binds looser than the subtraction, so this halves the leftover width. For
      // example, with a width of 240 and cells of 60: (240 - 180) >> 1 = 30, then constants[7] is
      // subtracted.
      this.originX = (Game.screenWidth - constants[6] * this.columnWidth >> constants[0]) - constants[7];
      this.originY = Game.halfHeight - (this.height >> constants[0]) + constants[8];
      // originY drops the constants[8] shift used in the base layout and is recentred on the
      // taller cell.
      if(isNonZero(Game.touchScreen?1:0) && isGreaterThan(Game.screenWidth, constants[9])) {
         this.columnWidth = constants[10];
         this.spacing = constants[11];
         this.height = constants[12];
         this.originX = (Game.screenWidth - constants[6] * this.columnWidth >> constants[0]) - constants[13];
         this.originY = Game.halfHeight - (this.height >> constants[0]);
         if(isLessThan(Game.screenWidth, constants[14])) {
            this.spacing = constants[15];
            this.originX = (Game.screenWidth - constants[6] * this.columnWidth >> constants[0]) - this.spacing;
         }
      }

      this.leftItem = null;
      // The select and centre widgets share command id constants[16], so both lead to the same
      // branch in handle().
      this.selectItem = new Widget(Strings.selectLabel, this, constants[16], null);
      this.centerItem = new Widget(strings[constants[17]], this, constants[16], null);
      this.rightItem = new Widget(Strings.backLabel, this, constants[18], null);
      this.leftItem = this.selectItem;
      // On touch screens only the back widget stays, and it is moved on screens at least
      // constants[14] wide.
      if(isNonZero(Game.touchScreen?1:0)) {
         this.centerItem = null;
         this.leftItem = null;
      }

      // Only the back widget is placed explicitly. It goes constants[20] right of the screen's
      // centre and constants[21] above its bottom.
      if(isNonZero(Game.touchScreen?1:0) && isAtLeast(Game.screenWidth, constants[14])) {
         this.rightItem.x = Game.screenWidth / constants[19] + constants[20];
         this.rightItem.y = Game.screenHeight - constants[21];
      }

   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static void initConstants() {
      // Entries 0, 6, 19 and 23 come from string lengths and are 1, 3, 2 and -1. The cell count 3
      // and the wrap targets in updateMenus() depend on them.
      constants = new int[31];
      constants[0] = " ".length();
      constants[1] = 47 ^ 113 ^ 171 ^ 197;
      constants[2] = 215 + 184 - 283 + 107 ^ 5 + 98 - 25 + 60;
      constants[3] = 61 + 138 - 131 + 92;
      constants[4] = 19 ^ 51;
      constants[5] = 155 + 128 - 121 + 28 ^ 161 + 27 - 86 + 83;
      constants[6] = "   ".length();
      constants[7] = 126 ^ 36 ^ 229 ^ 186;
      constants[8] = 27 ^ 17;
      constants[9] = (115 ^ 77) + (28 + 44 - 68 + 129) - (231 ^ 167) + (68 ^ 1);
      constants[10] = 253 ^ 183;
      constants[11] = 162 ^ 187;
      constants[12] = 23 + 206 - 45 + 56 ^ 140 + 75 - 205 + 148;
      constants[13] = 43 ^ 63;
      constants[14] = -(~0x5041 & 0x7eed) & (~0 & 0x2feb);
      constants[15] = 65 + 6 - -69 + 43 ^ 129 + 35 - 4 + 17;
      constants[16] = ~0x3013 & 0x33fb;
      constants[17] = (130 + 137 - 123 + 109 ^ 155 + 92 - 77 + 7) & (110 ^ 8 ^ 23 ^ 61 ^ -" ".length());
      constants[18] = -(~0x226c & 0x727f) & (~0x400 & 0x57fb);
      constants[19] = "  ".length();
      constants[20] = 31 ^ 108 ^ 89 ^ 114;
      constants[21] = 145 ^ 139;
      constants[22] = 75 + 163 - 216 + 163 ^ 9 + 16 - -126 + 38;
      constants[23] = -" ".length();
      constants[24] = 79 ^ 43;
      constants[25] = 88 ^ 51 ^ 102 ^ 5;
      constants[26] = 40 + 154 - 146 + 120 ^ 153 + 83 - 229 + 177;
      constants[27] = 37 + 58 - -41 + 24 ^ 90 + 122 - 149 + 78;
      constants[28] = 150 ^ 138;
      constants[29] = 21 ^ 3;
      constants[30] = 34 ^ 111 ^ 62 ^ 81;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private void openSelected() {
      // A cell without a label cannot be opened, so the screen goes back instead.
      if(isNotNull(this.labels[this.selectedIndex])) {
         pendingName = this.labels[this.selectedIndex];
         // pendingName is set before the Navigator call, so it is already current when the
         // Navigator acts on the label.
         Navigator.getInstance().select(this.labels[this.selectedIndex]);
         Game.showMessage(Strings.loadingText);
         // Sets Game.waiting to true (constants[0] is 1) while the loading message is shown.
         Game.waiting = constants[0] != 0;
      } else {
         Router.getInstance().back();
      }

   }

   public static ItemListScreen getInstance() {
      // The screen is created lazily. After clears(), the next call builds a fresh screen from the
      // rebuilt tables.
      if(isNull(instance)) {
         instance = new ItemListScreen();
      }

      return instance;
   }

   /**
    * After this call, cinitclone() must run again before the class is used, because the
    * constructor and initializers read constants.
    */
   public static void clears() {
      constants = null;
      instance = null;
      strings = null;
      pendingName = null;
   }
}
