package app.game2;

/**
 * An effect of this package's screens: it lives in app.game's effects and is drawn on this
 * package's graphics.
 */
public abstract class EffectBase extends app.game.EffectBase {
   static {
      Static.regClass(413);
   }

   public abstract void draw(ScaledGraphics g);

   /**
    * app.game calls render, and subclasses draw on this package's wrapper around the same
    * Graphics.
    */
   public void render(app.game.ScaledGraphics g) {
      this.draw(new ScaledGraphics(g.graphics));
   }
}
