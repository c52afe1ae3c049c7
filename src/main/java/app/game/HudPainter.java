/*
 * Draws HUD pieces on a ScaledGraphics: boxed text blocks, frames of three nested rectangles with
 * optional corner art, a bottom bar, tiled title strips and left, middle and right menu labels.
 * Every coordinate, size, colour and anchor value comes from the static constants table.
 * cinitclone fills that table when the class loads, and clears nulls it, so drawing between clears
 * and the next cinitclone throws NullPointerException. Game.styledUi chooses between plain shapes
 * and image-based art in drawFrame, drawBox, drawScrollBar and drawMenuItems. The public colour
 * fields and barHeight are copied from the table, so changing them changes later drawing.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class HudPainter {
    /**
     * Read by every method; index 6 is 0, 7 is 3, 8 is 1 and 9 is 2, and these serve as small
     * offsets, loop starts and label indices.
     */
    private static int[] constants;
    /**
     * Starts at 24 from the table; drawScrollBar measures the bar up from the screen bottom by
     * this amount.
     */
    public static int barHeight;
    private static int lastMeasure; // width of the last label measured in drawMenuItems
    public static int colorShadow;
    public static int colorDark;
    public static int colorWhite;
    public static int colorHighlight;
    public static int colorLight;
    /**
     * Three empty defaults that drawMenuItems writes into widgets whose label is null.
     */
    private static String[] labels;

    /**
     * Centres each line on x + w/2 and moves down one font height per line, starting at y + 20
     * minus the font height; y = 100 with a 12-pixel font puts lines at 108, 120 and 132. An empty
     * array draws only the box, and a null one throws after the box is drawn.
     */
    public void drawTextBlock(ScaledGraphics g, int x, int y, int w, int h, String[] lines, Image icon) {
        int lineY;
        if (icon == null) {
            drawBox(x, y, w, h, g);
            lineY = (y + constants[24]) - Fonts.body.getHeight();
            for (int i = constants[6]; !isGreaterOrEqual(i, lines.length); i++) {
                Fonts.body.drawString(g, lines[i], x + w / constants[9], lineY, constants[9]);
                lineY += Fonts.body.getHeight();
            }
            return;
        }
        // With an icon, the box grows upward by the icon height while its bottom stays at y + h,
        // and the icon is placed 4 pixels above the middle of the original area.
        drawBox(x, y - icon.getHeight(), w, h + icon.getHeight(), g);
        g.drawImage(icon, x + w / constants[9], (y + h / constants[9]) - constants[11], constants[25]);
        lineY = (y + constants[24]) - Fonts.body.getHeight();
        for (int i = constants[6]; !isGreaterOrEqual(i, lines.length); i++) {
            // Text also moves up by the icon height, so a 16-pixel icon moves the first line of
            // the example from 108 to 92.
            Fonts.body.drawString(g, lines[i], x + w / constants[9], lineY - icon.getHeight(), constants[9]);
            lineY += Fonts.body.getHeight();
        }
    }
    /**
     * Draws three nested rectangles one pixel apart, the outermost in colour 0; for x = 10 and w =
     * 50 they start at 8, 9 and 10 with widths 53, 51 and 49. In styled mode the corner image goes
     * at top-left, and the same region of it is reused at the other three corners with transform
     * values 2, 1 and 3.
     */
    public static void drawFrame(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(constants[6]);
        g.drawRect(x - constants[9], y - constants[9], w + constants[7], h + constants[7]);
        g.setColor(constants[26]);
        g.drawRect(x - constants[8], y - constants[8], w + constants[8], h + constants[8]);
        g.setColor(constants[27]);
        g.drawRect(x, y, w - constants[8], h - constants[8]);
        if (isNonZero(Game.styledUi ? 1 : 0)) {
            // Corner art sits 4 pixels outside the sides and 3 pixels above or below, beyond even
            // the outer rectangle; a second image is then centred on the top edge.
            g.drawImage(Game.frameImages[constants[6]], x - constants[11], y - constants[7], constants[24]);
            g.drawRegion(Game.frameImages[constants[6]], constants[6], constants[6], Game.cornerWidth, Game.cornerHeight, constants[9], (x + w) + constants[11], y - constants[7], Anchor.topRight);
            g.drawRegion(Game.frameImages[constants[6]], constants[6], constants[6], Game.cornerWidth, Game.cornerHeight, constants[8], x - constants[11], (y + h) + constants[7], Anchor.bottomLeft);
            g.drawRegion(Game.frameImages[constants[6]], constants[6], constants[6], Game.cornerWidth, Game.cornerHeight, constants[7], (x + w) + constants[11], (y + h) + constants[7], Anchor.bottomRight);
            g.drawImage(Game.frameImages[constants[8]], x + w / constants[9], y - constants[11], Anchor.topCenter);
        }
    }
    /**
     * Fills with colorShadow first and then draws exactly what drawFrame draws, so the frame lines
     * lie on top of the fill.
     */
    public static void drawBox(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(colorShadow);
        g.fillRect(x, y, w, h);
        g.setColor(constants[6]);
        g.drawRect(x - constants[9], y - constants[9], w + constants[7], h + constants[7]);
        g.setColor(constants[26]);
        g.drawRect(x - constants[8], y - constants[8], w + constants[8], h + constants[8]);
        g.setColor(constants[27]);
        g.drawRect(x, y, w - constants[8], h - constants[8]);
        if (isNonZero(Game.styledUi ? 1 : 0)) {
            g.drawImage(Game.frameImages[constants[6]], x - constants[11], y - constants[7], constants[24]);
            g.drawRegion(Game.frameImages[constants[6]], constants[6], constants[6], Game.cornerWidth, Game.cornerHeight, constants[9], (x + w) + constants[11], y - constants[7], Anchor.topRight);
            g.drawRegion(Game.frameImages[constants[6]], constants[6], constants[6], Game.cornerWidth, Game.cornerHeight, constants[8], x - constants[11], (y + h) + constants[7], Anchor.bottomLeft);
            g.drawRegion(Game.frameImages[constants[6]], constants[6], constants[6], Game.cornerWidth, Game.cornerHeight, constants[7], (x + w) + constants[11], (y + h) + constants[7], Anchor.bottomRight);
            g.drawImage(Game.frameImages[constants[8]], x + w / constants[9], y - constants[11], Anchor.topCenter);
        }
    }
    /**
     * Draws only in unstyled mode. With barHeight 24 and a 320-pixel screen it fills from row 296
     * with height 25 in colour 0, then draws a one-pixel line of a second colour at row 297.
     */
    public static void drawScrollBar(ScaledGraphics g) {
        if (isZero(Game.styledUi ? 1 : 0)) {
            g.setColor(constants[6]);
            g.fillRect(constants[6], Game.screenHeight - barHeight, Game.screenWidth, barHeight + constants[8]);
            g.setColor(constants[16]);
            g.fillRect(constants[6], Game.screenHeight - (barHeight - constants[8]), Game.screenWidth, constants[8]);
        }
    }
    public static void fillShadow(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(colorShadow);
        g.fillRect(x, y, w, h);
    }
    public static void fillDark(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(colorDark);
        g.fillRect(x, y, w, h);
    }
    /**
     * Lays 29-by-27 tiles from Engine.frameTiles along the top: a left piece at x, a right piece
     * at x + w - 29 and middle pieces between them. The filled form takes source rows 81, 108 and
     * 135 for left, middle and right, and the unfilled form takes rows 0, 27 and 54.
     */
    public static void drawTitledFrameWide(ScaledGraphics g, boolean filled, int x, int y, int w, int h, int titleX, int titleY, String title) {
        if (isNonZero(filled ? 1 : 0)) {
            g.setColor(constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[17], constants[18], constants[19], constants[6], x, y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[20], constants[18], constants[19], constants[6], (x + w) - constants[18], y, constants[6]);
            // Integer division in the loop can leave a gap before the right piece, which this
            // extra middle tile at x + w - 58 covers. For w = 200 the loop draws 4 tiles that end
            // at x + 145, and this tile spans x + 142 to x + 171.
            g.drawRegion(Engine.frameTiles, constants[6], constants[21], constants[18], constants[19], constants[6], (x + w) - constants[22], y, constants[6]);
            // Draws (w - 58) / 29 middle tiles starting at x + 29.
            for (int i = constants[6]; !isGreaterOrEqual(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(Engine.frameTiles, constants[6], constants[21], constants[18], constants[19], constants[6], (x + constants[18]) + (i * constants[18]), y, constants[6]);
            }
        } else {
            g.setColor(constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[6], constants[18], constants[19], constants[6], x, y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[23], constants[18], constants[19], constants[6], (x + w) - constants[18], y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[19], constants[18], constants[19], constants[6], (x + w) - constants[22], y, constants[6]);
            for (int i = constants[6]; !isGreaterOrEqual(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(Engine.frameTiles, constants[6], constants[19], constants[18], constants[19], constants[6], (x + constants[18]) + (i * constants[18]), y, constants[6]);
            }
        }
        // Clips to the frame inset 3 on the left and 1 on top, with width and height each cut by
        // 4, so a long title is cut off. The clip stays set after return, so callers must reset
        // it.
        g.setClip(x + constants[7], y + constants[8], w - constants[11], h - constants[11]);
        Fonts.body.drawString(g, title, titleX, titleY, constants[6]);
    }
    /**
     * Uses the same tile strip as drawTitledFrameWide but takes no height and sets no clip, so the
     * title is drawn uncut.
     */
    public static void drawTitledFrame(ScaledGraphics g, boolean filled, int x, int y, int w, int titleX, int titleY, String title) {
        if (isNonZero(filled ? 1 : 0)) {
            g.setColor(constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[17], constants[18], constants[19], constants[6], x, y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[20], constants[18], constants[19], constants[6], (x + w) - constants[18], y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[21], constants[18], constants[19], constants[6], (x + w) - constants[22], y, constants[6]);
            for (int i = constants[6]; !isGreaterOrEqual(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(Engine.frameTiles, constants[6], constants[21], constants[18], constants[19], constants[6], (x + constants[18]) + (i * constants[18]), y, constants[6]);
            }
        } else {
            g.setColor(constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[6], constants[18], constants[19], constants[6], x, y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[23], constants[18], constants[19], constants[6], (x + w) - constants[18], y, constants[6]);
            g.drawRegion(Engine.frameTiles, constants[6], constants[19], constants[18], constants[19], constants[6], (x + w) - constants[22], y, constants[6]);
            for (int i = constants[6]; !isGreaterOrEqual(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(Engine.frameTiles, constants[6], constants[19], constants[18], constants[19], constants[6], (x + constants[18]) + (i * constants[18]), y, constants[6]);
            }
        }
        Fonts.body.drawString(g, title, titleX, titleY, constants[6]);
    }
    /**
     * Any of the three widgets may be null and is then skipped. A null label is replaced in the
     * widget itself by an empty default, so the change remains after the call.
     */
    public static void drawMenuItems(ScaledGraphics g, Widget left, Widget middle, Widget right) {
        Fonts f = isNonZero(Game.styledUi ? 1 : 0) ? Fonts.title : Fonts.body;
        // Vertical text offset below the bar line: 3 in styled mode, 1 otherwise.
        int dy = isNonZero(Game.styledUi ? 1 : 0) ? constants[7] : constants[8];
        if (isNotNull(left) && isNull(left.label)) {
            left.label = labels[constants[6]];
        }
        if (isNotNull(middle) && isNull(middle.label)) {
            middle.label = labels[constants[8]];
        }
        if (isNotNull(right) && isNull(right.label)) {
            right.label = labels[constants[9]];
        }
        // Unstyled: the left label goes at x 5, the middle one at the screen centre and the right
        // one 5 from the right edge, all at screenHeight - Stage.offsetY + 4 + dy. When the right
        // widget has an image, the image replaces its text, 11 above the bottom.
        if (isZero(Game.styledUi ? 1 : 0)) {
            if (isNotNull(left)) {
                f.drawString(g, left.label, constants[10], Game.screenHeight - Stage.offsetY + constants[11] + dy, constants[6]);
            }
            if (isNotNull(middle)) {
                f.drawString(g, middle.label, Game.screenCenterX, Game.screenHeight - Stage.offsetY + constants[11] + dy, constants[9]);
            }
            if (isNotNull(right)) {
                if (isNotNull(right.image)) {
                    g.drawImage(right.image, Game.screenWidth - constants[10], Game.screenHeight - constants[12], constants[13]);
                } else {
                    f.drawString(g, right.label, Game.screenWidth - constants[10], Game.screenHeight - Stage.offsetY + constants[11] + dy, constants[8]);
                }
            }
        } else {
            // Styled: an item is drawn only when its label measures wider than 0, so an empty
            // default hides it. A widget with positive x and y draws itself; otherwise a button
            // image goes in a fixed slot, and the active image is used when Stage.moveDirection is
            // 0, 1 or 2 for left, middle or right.
            if (isNotNull(left) && isPositive(lastMeasure = f.stringWidth(left.label))) {
                if (isPositive(left.x) && isPositive(left.y)) {
                    left.draw(g);
                } else {
                    if (isZero(Stage.moveDirection)) {
                        g.drawImage(Engine.buttonActiveImage, constants[8], (Game.screenHeight - Stage.offsetY) + constants[8], constants[6]);
                    } else {
                        g.drawImage(Engine.buttonImage, constants[8], (Game.screenHeight - Stage.offsetY) + constants[8], constants[6]);
                    }
                    // Labels sit 34 or 35 pixels in from their buttons: the left button is at x 1
                    // with its label at 35, the middle button at centre - 35 with its label at
                    // centre, and the right button at width - 71 with its label at width - 35.
                    f.drawString(g, left.label, constants[14], Game.screenHeight - Stage.offsetY + constants[11] + dy, constants[9]);
                }
            }
            if (isNotNull(middle) && isPositive(lastMeasure = f.stringWidth(middle.label))) {
                if (isPositive(middle.x) && isPositive(middle.y)) {
                    middle.draw(g);
                } else {
                    if (isEqual(Stage.moveDirection, constants[8])) {
                        g.drawImage(Engine.buttonActiveImage, Game.screenCenterX - constants[14], (Game.screenHeight - Stage.offsetY) + constants[8], constants[6]);
                    } else {
                        g.drawImage(Engine.buttonImage, Game.screenCenterX - constants[14], (Game.screenHeight - Stage.offsetY) + constants[8], constants[6]);
                    }
                    f.drawString(g, middle.label, Game.screenCenterX, Game.screenHeight - Stage.offsetY + constants[11] + dy, constants[9]);
                }
            }
            if (isNotNull(right) && isPositive(lastMeasure = f.stringWidth(right.label))) {
                if (isPositive(right.x) && isPositive(right.y)) {
                    right.draw(g);
                } else {
                    if (isEqual(Stage.moveDirection, constants[9])) {
                        g.drawImage(Engine.buttonActiveImage, Game.screenWidth - constants[15], (Game.screenHeight - Stage.offsetY) + constants[8], constants[6]);
                    } else {
                        g.drawImage(Engine.buttonImage, Game.screenWidth - constants[15], (Game.screenHeight - Stage.offsetY) + constants[8], constants[6]);
                    }
                    f.drawString(g, right.label, Game.screenWidth - constants[14], Game.screenHeight - Stage.offsetY + constants[11] + dy, constants[9]);
                }
            }
        }
    }
    /**
     * Every value is arithmetic on literals. Indices 0 to 6 seed the static fields in cinitclone,
     * and the rest are offsets, tile sizes, colours and anchor values read by the draw methods.
     */
    private static void initConstants() {
        constants = new int[29];
        constants[0] = -(131 + 27 - 55 + 76) & (~0x4001 & 0x6462b3);
        constants[1] = ~0x549 & 0x923749;
        constants[2] = ~0x17f & 0x3c157f;
        constants[3] = ~0x20fc & 0xe86ffc;
        constants[4] = (-" ".length()) & (~0 & 0xffffff);
        constants[5] = 34 + 66 - 97 + 156 ^ 116 + 60 - 113 + 72;
        constants[6] = (0x2b ^ 0x72) & ~(0xf8 ^ 0xa1);
        constants[7] = "   ".length();
        constants[8] = " ".length();
        constants[9] = "  ".length();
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

    /**
     * Reads indices 6 to 9 of the table, so it must run after initConstants.
     */
    private static void initLabels() {
        labels = new String[constants[7]];
        labels[constants[6]] = "";
        labels[constants[8]] = "";
        labels[constants[9]] = "";
    }

    /**
     * Nulls both tables and zeroes every static field; cinitclone must run again before any
     * drawing.
     */
    public static void clears() {
        constants = null;
        colorShadow = 0;
        colorHighlight = 0;
        colorLight = 0;
        colorDark = 0;
        colorWhite = 0;
        barHeight = 0;
        lastMeasure = 0;
        labels = null;
    }
    /**
     * Builds the table, then the labels, then copies indices 0 to 6 into the seven static fields,
     * so lastMeasure starts at 0.
     */
    public static void cinitclone() {
        initConstants();
        initLabels();
        colorShadow = constants[0];
        colorDark = constants[1];
        colorWhite = constants[2];
        colorHighlight = constants[3];
        colorLight = constants[4];
        barHeight = constants[5];
        lastMeasure = constants[6];
    }
    static {
        // Runs when the class loads: registers 325 with Static, then fills the tables.
        Static.regClass(325);
        cinitclone();
    }

    /**
     * Small comparison helpers that the draw methods use in place of inline operators.
     */
    private static boolean isZero(int x) {
        return x == 0;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }
}
