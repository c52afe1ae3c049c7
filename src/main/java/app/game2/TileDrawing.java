/*
 * Static helpers that draw UI chrome through a ScaledGraphics passed in by the caller. Colours,
 * the bar height and the three default soft-key labels come from a constants table that cinitclone
 * builds when the class initializes, and clears zeroes them. Frames are a fill plus three bevel
 * outlines. Dialog and panel headers are strips of 29x27 tiles cut from ImageIds.panelTiles.
 * drawLabels paints the bottom soft keys in a plain or skinned layout, chosen by App.skinned.
 * Skinned drawing relies on App.frameOrnaments, the key images and the MenuItem positions being
 * set beforehand.
 */
package app.game2;

import javax.microedition.lcdui.Image;

import app.game.Anchor;

public final class TileDrawing {
  public static int frameColor;
  public static int borderColor;
  public static int zeroColor;
  public static int fillColor;
  public static int accentColor;
  public static int barHeight;
  /**
   * Width of the last label measured in the skinned soft-key path; cinitclone and clears reset it.
   */
  private static int lastWidth;

  /**
   * Default left, center and right soft-key texts, copied into any MenuItem whose text is null.
   */
  private static String[] labels;

  static {
    Static.regClass(325);
    cinitclone();
  }

  /**
   * Differs from fillFrameRect only in colour: fillColor here, frameColor there.
   */
  public static void fillRect(int x, int y, int w, int h, ScaledGraphics g) {
    g.setColor(fillColor);
    g.fillRect(x, y, w, h);
  }

  public static void fillFrameRect(int x, int y, int w, int h, ScaledGraphics g) {
    g.setColor(frameColor);
    g.fillRect(x, y, w, h);
  }

  /**
   * Fills before outlining so the bevel lines sit on top; the outer lines reach two pixels outside
   * the given box.
   */
  public static void drawFrame(int x, int y, int w, int h, ScaledGraphics g) {
    g.setColor(frameColor);
    g.fillRect(x, y, w, h);
    drawBevelBox(x, y, w, h, g);
  }

  // Three nested outlines, plus corner and top ornaments when the skin is active.
  public static void drawBevelBox(int x, int y, int w, int h, ScaledGraphics g) {
    g.setColor(0);
    // drawRect covers width+1 pixels, so this black line spans x-2 to x+w+1, the grey one x-1 to
    // x+w, and the dark one x to x+w-1, exactly the box.
    g.drawRect(x - 2, y - 2, w + 3, h + 3);
    g.setColor(0xd4d4d4);
    g.drawRect(x - 1, y - 1, w + 1, h + 1);
    g.setColor(0x574949);
    g.drawRect(x, y, w - 1, h - 1);

    if (App.skinned) {
      // Anchor 20 is TOP|LEFT in MIDP. The other three corners reuse the same ornament with
      // transforms 2, 1 and 3, which are MIDP's mirror, mirror-rotate-180 and rotate-180, flipping
      // it horizontally, vertically and both ways.
      g.drawImage(App.frameOrnaments[0], x - 4, y - 3, 20);
      g.drawRegion(
          App.frameOrnaments[0], 0, 0, App.ornamentWidth, App.ornamentHeight, 2, x + w + 4, y - 3, Anchor.topRight);
      g.drawRegion(
          App.frameOrnaments[0], 0, 0, App.ornamentWidth, App.ornamentHeight, 1, x - 4, y + h + 3, Anchor.bottomLeft);
      g.drawRegion(
          App.frameOrnaments[0], 0, 0, App.ornamentWidth, App.ornamentHeight, 3, x + w + 4, y + h + 3, Anchor.bottomRight);
      // The second ornament is centred on the top edge, four pixels above it.
      g.drawImage(
          App.frameOrnaments[1],
          x + w / 2,
          y - 4,
          Anchor.topCenter);
    }
  }

  /**
   * Draws only a header strip: a left cap, filler tiles and a right cap, each 29x27 from
   * tile-sheet column 0. rounded chooses source rows 81/108/135 instead of 0/27/54, and h is used
   * only for the text clip.
   */
  public static void drawDialog(
      ScaledGraphics g,
      boolean rounded,
      int x,
      int y,
      int w,
      int h,
      int textX,
      int textY,
      String text) {
    g.setColor(0);
    if (rounded) {
      g.drawRegion(ImageIds.panelTiles, 0, 81, 29, 27, 0, x, y, 0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          135,
          29,
          27,
          0,
          x + w - 29,
          y,
          0);
      // One filler sits flush against the right cap, and the loop adds more from x+29. For w=100
      // the loop runs (100-58)/29 = 1 time at x+29, the flush filler lands at x+42 and the cap at
      // x+71, so there is no gap even when w is not a multiple of 29.
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          108,
          29,
          27,
          0,
          x + w - 58,
          y,
          0);
      for (int i = 0; i < (w - 58) / 29; i++) {
        g.drawRegion(
            ImageIds.panelTiles,
            0,
            108,
            29,
            27,
            0,
            x + 29 + i * 29,
            y,
            0);
      }
    } else {
      g.drawRegion(ImageIds.panelTiles, 0, 0, 29, 27, 0, x, y, 0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          54,
          29,
          27,
          0,
          x + w - 29,
          y,
          0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          27,
          29,
          27,
          0,
          x + w - 58,
          y,
          0);
      for (int i = 0; i < (w - 58) / 29; i++) {
        g.drawRegion(
            ImageIds.panelTiles,
            0,
            27,
            29,
            27,
            0,
            x + 29 + i * 29,
            y,
            0);
      }
    }
    // Insets the clip by 3 on the left, 1 on the right, 1 at the top and 3 at the bottom, and does
    // not restore it, so callers must reset the clip before drawing elsewhere.
    g.setClip(x + 3, y + 1, w - 4, h - 4);
    Fonts.defaultFont.drawString(g, text, textX, textY, 0);
  }

  /**
   * Same header strip as drawDialog, but with no height and no clip, so the text is drawn
   * unclipped.
   */
  public static void drawPanel(
      ScaledGraphics g,
      boolean rounded,
      int x,
      int y,
      int w,
      int textX,
      int textY,
      String text) {
    g.setColor(0);
    if (rounded) {
      g.drawRegion(ImageIds.panelTiles, 0, 81, 29, 27, 0, x, y, 0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          135,
          29,
          27,
          0,
          x + w - 29,
          y,
          0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          108,
          29,
          27,
          0,
          x + w - 58,
          y,
          0);
      for (int i = 0; i < (w - 58) / 29; i++) {
        g.drawRegion(
            ImageIds.panelTiles,
            0,
            108,
            29,
            27,
            0,
            x + 29 + i * 29,
            y,
            0);
      }
    } else {
      g.drawRegion(ImageIds.panelTiles, 0, 0, 29, 27, 0, x, y, 0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          54,
          29,
          27,
          0,
          x + w - 29,
          y,
          0);
      g.drawRegion(
          ImageIds.panelTiles,
          0,
          27,
          29,
          27,
          0,
          x + w - 58,
          y,
          0);
      for (int i = 0; i < (w - 58) / 29; i++) {
        g.drawRegion(
            ImageIds.panelTiles,
            0,
            27,
            29,
            27,
            0,
            x + 29 + i * 29,
            y,
            0);
      }
    }
    Fonts.defaultFont.drawString(g, text, textX, textY, 0);
  }

  /**
   * Only the unskinned layout paints a bar: a black strip barHeight+1 tall with a one-pixel grey
   * line just below its top edge; skinned mode draws nothing here.
   */
  public static void drawBar(ScaledGraphics g) {
    if (!App.skinned) {
      g.setColor(0);
      g.fillRect(0, App.screenHeight - barHeight, App.screenWidth, barHeight + 1);
      g.setColor(0x888888);
      g.fillRect(0, App.screenHeight - barHeight + 1, App.screenWidth, 1);
    }
  }

  // Draws the left, center and right soft-key labels at the bottom of the screen.
  public static void drawLabels(
      ScaledGraphics g,
      MenuItem left,
      MenuItem center,
      MenuItem right) {
    Fonts font = App.skinned ? Fonts.large : Fonts.defaultFont;
    int pad = App.skinned ? 3 : 1;
    // Defaults are written into the MenuItem itself, so the filled-in text stays on that item
    // after this call.
    if (left != null && left.text == null) {
      left.text = labels[0];
    }
    if (center != null && center.text == null) {
      center.text = labels[1];
    }
    if (right != null && right.text == null) {
      right.text = labels[2];
    }
    // In the unskinned layout the left text sits at x 5, and a right item that has an icon shows
    // the icon instead of its text.
    if (!App.skinned) {
      if (left != null) {
        font.drawString(g, left.text, 5, App.screenHeight - GameState.offsetY + 4 + pad, 0);
      }
      if (center != null) {
        font.drawString(
            g, center.text, App.screenCenterX, App.screenHeight - GameState.offsetY + 4 + pad, 2);
      }
      if (right != null) {
        if (right.icon != null) {
          // Anchor 10 is VCENTER|RIGHT in MIDP, so the icon's right edge sits 5 pixels in from the
          // screen edge.
          g.drawImage(right.icon, App.screenWidth - 5, App.screenHeight - 11, 10);
        } else {
          font.drawString(g, right.text, App.screenWidth - 5, App.screenHeight - GameState.offsetY + 4 + pad, 1);
        }
      }
    } else {
      // A key is drawn only when its text width is positive, and the assignment records that width
      // in lastWidth.
      if (left != null && (lastWidth = font.stringWidth(left.text)) > 0) {
        // An item with positive posX and posY draws itself. Otherwise a key image goes in a fixed
        // slot, shown pressed when GameState.pendingDirection matches the key: 0 left, 1 center, 2
        // right.
        if (left.posX > 0 && left.posY > 0) {
          left.draw(g);
        } else {
          if (GameState.pendingDirection == 0) {
            g.drawImage(ImageIds.keyPressedImage, 1, App.screenHeight - GameState.offsetY + 1, 0);
          } else {
            g.drawImage(ImageIds.keyImage, 1, App.screenHeight - GameState.offsetY + 1, 0);
          }
          // Each key text is centred just right of its image's left edge: 1 to 35,
          // screenCenterX-35 to screenCenterX, and screenWidth-71 to screenWidth-35.
          font.drawString(g, left.text, 35, App.screenHeight - GameState.offsetY + 4 + pad, 2);
        }
      }
      if (center != null && (lastWidth = font.stringWidth(center.text)) > 0) {
        if (center.posX > 0 && center.posY > 0) {
          center.draw(g);
        } else {
          if (GameState.pendingDirection == 1) {
            g.drawImage(ImageIds.keyPressedImage, App.screenCenterX - 35, App.screenHeight - GameState.offsetY + 1, 0);
          } else {
            g.drawImage(ImageIds.keyImage, App.screenCenterX - 35, App.screenHeight - GameState.offsetY + 1, 0);
          }
          font.drawString(g, center.text, App.screenCenterX, App.screenHeight - GameState.offsetY + 4 + pad, 2);
        }
      }
      if (right != null && (lastWidth = font.stringWidth(right.text)) > 0) {
        if (right.posX > 0 && right.posY > 0) {
          right.draw(g);
        } else {
          if (GameState.pendingDirection == 2) {
            g.drawImage(ImageIds.keyPressedImage, App.screenWidth - 71, App.screenHeight - GameState.offsetY + 1, 0);
          } else {
            g.drawImage(ImageIds.keyImage, App.screenWidth - 71, App.screenHeight - GameState.offsetY + 1, 0);
          }
          font.drawString(
              g,
              right.text,
              App.screenWidth - 35,
              App.screenHeight - GameState.offsetY + 4 + pad,
              2);
        }
      }
    }
  }

  /**
   * Items are stacked one font height apart and centred on x+w/2, starting at y+20 minus a font
   * height; with a 12-pixel font the first line is at y+8.
   */
  public final void drawTextList(
      ScaledGraphics g,
      int x,
      int y,
      int w,
      int h,
      String[] items,
      Image testImg) {
    if (testImg == null) {
      drawFrame(x, y, w, h, g);
      int textY = y + 20 - Fonts.defaultFont.getHeight();
      for (int i = 0; i < items.length; i++) {
        Fonts.defaultFont.drawString(g, items[i], x + w / 2, textY, 2);
        textY += Fonts.defaultFont.getHeight();
      }
      return;
    }
    // The frame grows upward by the image height. With an image 16 tall, y=100 and h=60, the frame
    // runs from y 84 with height 76, and anchor 33 (HCENTER|BOTTOM) puts the image's bottom at
    // 126.
    drawFrame(x, y - testImg.getHeight(), w, h + testImg.getHeight(), g);
    g.drawImage(testImg, x + w / 2, y + h / 2 - 4, 33);
    int textY = y + 20 - Fonts.defaultFont.getHeight();
    for (int i = 0; i < items.length; i++) {
      // Every line moves up by the image height so the text stays inside the enlarged frame's
      // upper part.
      Fonts.defaultFont.drawString(
          g, items[i], x + w / 2, textY - testImg.getHeight(), 2);
      textY += Fonts.defaultFont.getHeight();
    }
  }

  /**
   * Only slots 0 to 9 are read. Slots 0 to 5 feed the colours and bar height, slot 6 seeds
   * lastWidth and gives one label index, slot 7 gives the label count, and slots 8 and 9 give the
   * other label indices.
   */
  private static void initConstants() {
    constants = new int[29];
    constants[0] = -(131 + 27 - 55 + 76) & (~0x4001 & 0x6462b3);
    constants[1] = ~0x549 & 0x923749;
    constants[2] = ~0x17f & 0x3c157f;
    constants[3] = ~0x20fc & 0xe86ffc;
    constants[4] = -1 & (~0 & 0xffffff);
    constants[5] = 34 + 66 - 97 + 156 ^ 116 + 60 - 113 + 72;
    constants[6] = (0x2b ^ 0x72) & ~(0xf8 ^ 0xa1);
    constants[7] = 3;
    constants[8] = 1;
    constants[9] = 2;
    constants[10] = 50 + 48 - -27 + 27 ^ 62 + 139 - 89 + 45;
    constants[11] = 0x93 ^ 0x97;
    constants[12] = 8 ^ 0x3f ^ (1 ^ 0x3d);
    constants[13] = 0xb5 ^ 0xbf;
    constants[14] = 0x72 ^ 0x6d ^ (0x1b ^ 0x27);
    constants[15] = 0x26 ^ 0x61;
    constants[16] = -(~0xc84 & 0x2d95) & (~0x1245 & 0x88bbdd);
    constants[17] = 8 ^ 0x59;
    constants[18] = 0x82 ^ 0x9f;
    constants[19] = 0xe4 ^ 0x8b ^ (3 ^ 0x77);
    constants[20] = 3 + 13 - -79 + 40;
    constants[21] = 0x11 ^ 0x7d;
    constants[22] = 0xe ^ 0x34;
    constants[23] = 0xbc ^ 0xa6 ^ (0x49 ^ 0x65);
    constants[24] = 0x2f ^ 0x3b;
    constants[25] = 0x15 ^ 0x34;
    constants[26] = -(~0x5d2 & 0xfdb) & (~0x2022 & 0xd4fefe);
    constants[27] = ~0x3202 & 0x577b4b;
    constants[28] = 0xa6 ^ 0x9d ^ (0x8d ^ 0xbe);
  }

  private static void initLabels() {
    // Sized by constants[7], which is 3, one slot per soft key.
    labels = new String[constants[7]];
    labels[constants[6]] = "";
    labels[constants[8]] = "";
    labels[constants[9]] = "";
  }

  /**
   * The table must be built before initLabels and the field assignments read from it.
   */
  public static void cinitclone() {
    initConstants();
    initLabels();
    frameColor = constants[0];
    fillColor = constants[1];
    accentColor = constants[2];
    borderColor = constants[3];
    zeroColor = constants[4];
    barHeight = constants[5];
    lastWidth = constants[6];
  }

  /**
   * cinitclone must run again before drawLabels or any colour-based drawing, since labels becomes
   * null and the colours drop to zero.
   */
  public static void clears() {
    constants = null;
    frameColor = 0;
    borderColor = 0;
    zeroColor = 0;
    fillColor = 0;
    accentColor = 0;
    barHeight = 0;
    lastWidth = 0;
    labels = null;
  }

  private static int[] constants;
}
