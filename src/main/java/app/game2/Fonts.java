package app.game2;

/**
 * The fonts of this package's screens: app.game's fonts, drawn on this package's graphics.
 */
public final class Fonts {
   public static Fonts large;
   public static Fonts defaultFont;
   public static int accent;
   private final app.game.Fonts face;

   static {
      Static.regClass(407);
      cinitclone();
   }

   /**
    * app.game.Fonts must be set up first. accent is copied once, so later changes there are not
    * seen.
    */
   public static void cinitclone() {
      large = new Fonts(app.game.Fonts.title);
      defaultFont = new Fonts(app.game.Fonts.body);
      accent = app.game.Fonts.highlightColor;
   }

   public static void clears() {
      large = null;
      defaultFont = null;
      accent = 0;
   }

   /**
    * Private, so the only instances are large and defaultFont.
    */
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

   /**
    * Like drawString, but with color given for this call.
    */
   public void drawStringColored(ScaledGraphics g, String text, int x, int y, int align, int color) {
      this.face.drawStringColored(new app.game.ScaledGraphics(g.graphics), text, x, y, align, color);
   }
}
