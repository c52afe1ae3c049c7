package app.game;

import java.util.Vector;

/**
 * An effect on screen; every live effect is in effects, ticked and drawn by the canvas.
 */
public abstract class EffectBase {
   /**
    * Holds EffectBase objects. It is null after clears until cinitclone runs again.
    */
   public static Vector effects;

   static {
      Static.regClass(413);
      cinitclone();
   }

   public static void cinitclone() {
      effects = new Vector();
   }

   public static void clears() {
      effects = null;
   }

   public abstract void update();

   public abstract void render(ScaledGraphics g);
}
