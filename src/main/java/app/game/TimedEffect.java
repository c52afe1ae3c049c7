/*
 * Animated effects held in the shared effects list from EffectBase. Each static factory builds one
 * kind of effect and adds it to the list. Effects made by addTimedEffect() loop their frames until
 * the clock passes expireTime. The others count down remainingTicks once per full pass through the
 * frames. An effect with a target follows that player in render() and is dropped once the player
 * leaves the game. Removing an effect whose sprite id equals constants[5] also sets
 * Game.effectActive to false.
 */
package app.game;

public final class TimedEffect extends EffectBase {
   private SpriteFrames sprite;
   private int originX;
   private int frameIndex;
   private int originY;
   private Player target;
   private long expireTime;
   private int direction;
   private short remainingTicks;
   private static int[] constants;

   static {
      Static.regClass(28);
      cinitclone();
   }

   @Override
   public final void update() {
      // A nonzero expireTime, which only addTimedEffect() sets, selects the clock-based lifetime.
      if(isNonZero(compareTime(this.expireTime, 0L))) {
         this.frameIndex += constants[0];
         if(isAtLeast(this.frameIndex, this.sprite.frames.length)) {
            this.frameIndex = constants[1];
         }

         // The animation keeps looping until the current time passes expireTime, however many
         // frames that takes.
         if(isPositive(compareTime(System.currentTimeMillis() - this.expireTime, 0L))) {
            if(isEqual(this.sprite.id, constants[5])) {
               Game.effectActive = constants[1] != 0;
            }

            effects.removeElement(this);
            "".length();
            if(" ".length() == -" ".length()) {
               return;
            }
         }
      } else {
         this.frameIndex += constants[0];
         if(isAtLeast(this.frameIndex, this.sprite.frames.length)) {
            // For example, with ticks 2 and a 4-frame sprite, the first pass ends at frame index 4
            // and leaves 1 tick. The second pass leaves 0, so the effect is removed after 8
            // updates.
            this.remainingTicks = (short)(this.remainingTicks - constants[0]);
            if(isNotPositive(this.remainingTicks)) {
               if(isEqual(this.sprite.id, constants[5])) {
                  Game.effectActive = constants[1] != 0;
               }

               effects.removeElement(this);
               "".length();
               if("   ".length() == 0) {
                  return;
               }
            } else {
               this.frameIndex = constants[1];
            }
         }
      }

      // This check runs only every constants[6] frames. It drops an effect whose target is not the
      // current player and is no longer in Engine.players.
      if(isZero(Game.frameCount % constants[6]) && isNotNull(this.target) && isNotSame(this.target, Player.current()) && isZero(Engine.players.contains(this.target)?1:0)) {
         effects.removeElement(this);
      }

   }

   public static void addEffect(int spriteIndex, int x, int y, int ticks) {
      TimedEffect effect;
      (effect = new TimedEffect()).sprite = Engine.effectFrameSets[spriteIndex];
      effect.originX = x;
      effect.originY = y;
      effect.remainingTicks = (short)ticks;
      effects.addElement(effect);
   }

   @Override
   public final void render(ScaledGraphics g) {
      if(isNotNull(this.target)) {
         // A targeted effect takes the target's position on every render, so its stored origin
         // only matters when there is no target.
         this.originX = this.target.x;
         this.originY = this.target.y;
      }

      // direction scales the horizontal offset, so a direction of -1 places the frame on the other
      // side of the origin.
      int drawX = this.originX + this.sprite.frames[this.frameIndex].offsetX * this.direction;
      int drawY = this.originY + this.sprite.frames[this.frameIndex].offsetY;
      if(isNonZero(Game.isOnScreen(drawX, drawY)?1:0)) {
         int imageId = this.sprite.frames[this.frameIndex].imageId;
         int transform;
         // Direction 1 draws with transform constants[1]. Any other value uses transform
         // constants[3].
         if(isEqual(this.direction, constants[0])) {
            transform = constants[1];
            "".length();
            if("   ".length() < -" ".length()) {
               return;
            }
         } else {
            transform = constants[3];
         }

         Drawing.drawImage(g, imageId, drawX, drawY, transform, constants[4]);
      }

   }

   private static boolean isNotSame(Object left, Object right) {
      return left != right;
   }

   public static void addTimedEffect(int spriteIndex, Player target, int seconds) {
      TimedEffect effect;
      (effect = new TimedEffect()).sprite = Engine.effectFrameSets[spriteIndex];
      effect.target = target;
      // seconds times constants[2] is added to System.currentTimeMillis(). The loop in update()
      // stops once that time has passed.
      effect.expireTime = System.currentTimeMillis() + seconds * constants[2];
      effects.addElement(effect);
   }

   public static void addEffectWithFlag(int spriteIndex, int x, int y, int ticks, byte direction) {
      TimedEffect effect;
      (effect = new TimedEffect()).sprite = Engine.effectFrameSets[spriteIndex];
      effect.originX = x;
      effect.originY = y;
      effect.remainingTicks = (short)ticks;
      // The byte is widened to int. It affects only render(), where it flips the x offset and
      // chooses the transform.
      effect.direction = direction;
      effects.addElement(effect);
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   public TimedEffect() {
      // Defaults: direction 1 (unflipped), and expireTime 0, which selects the tick-counted
      // lifetime.
      this.direction = constants[0];
      this.remainingTicks = (short)constants[1];
      this.expireTime = 0L;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[7];
      constants[0] = " ".length();
      constants[1] = (38 ^ 104 ^ 96 ^ 34) & (165 ^ 140 ^ 103 ^ 66 ^ -" ".length());
      constants[2] = -(~0x33d4 & 0x3fd7) & (~0x6001 & 0x6feb);
      constants[3] = "  ".length();
      constants[4] = "   ".length();
      constants[5] = 22 + 42 - -68 + 55 ^ 154 + 8 - 109 + 142;
      constants[6] = 78 ^ 127 ^ 36 ^ 14;
   }

   /**
    * Returns -1, 0 or 1, in the same way as a long comparison.
    */
   private static int compareTime(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public static void addTargetedEffect(int spriteIndex, Player target, int ticks) {
      TimedEffect effect;
      (effect = new TimedEffect()).sprite = Engine.effectFrameSets[spriteIndex];
      effect.target = target;
      effect.remainingTicks = (short)ticks;
      effects.addElement(effect);
   }

   public static void clears() {
      constants = null;
   }
}
