package app.game2;

/**
 * The fonts of this package's screens: app.game's fonts, drawn on this package's graphics.
 */
public final class Fonts {
   public static Fonts mainFont;
   public static Fonts large;
   public static Fonts small;
   public static Fonts menuFont;
   public static Fonts defaultFont;
   public static Fonts skinFont;
   public static int accent;
   private final app.game.Fonts face;

   static {
      Static.regClass(407);
      cinitclone();
   }

   public static void cinitclone() {
      mainFont = new Fonts(app.game.Fonts.font);
      large = new Fonts(app.game.Fonts.titleFont);
      small = new Fonts(app.game.Fonts.textFont);
      menuFont = new Fonts(app.game.Fonts.drawer);
      defaultFont = new Fonts(app.game.Fonts.body);
      skinFont = new Fonts(app.game.Fonts.title);
      accent = app.game.Fonts.highlightColor;
   }

   public static void clears() {
      mainFont = null;
      large = null;
      small = null;
      menuFont = null;
      defaultFont = null;
      skinFont = null;
      accent = 0;
   }

   private Fonts(app.game.Fonts face) {
      this.face = face;
   }

   public int getHeight() {
      return this.face.getHeight();
   }

   public int stringWidth(String text) {
      return this.face.stringWidth(text);
   }

   public void drawString(ScaledGraphics g, String text, int x, int y, int align) {
      this.face.drawString(new app.game.ScaledGraphics(g.graphics), text, x, y, align);
   }

   public void drawText(ScaledGraphics g, String text, int x, int y, int align) {
      this.drawString(g, text, x, y, align);
   }

   public void drawTextStyled(ScaledGraphics g, String text, int x, int y, int align, int color) {
      this.face.drawStringColored(new app.game.ScaledGraphics(g.graphics), text, x, y, align, color);
   }
}
