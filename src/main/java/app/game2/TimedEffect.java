/*
 * Plays an animation from ImageIds.animations as an entry in the shared EffectBase.effects list,
 * either anchored at a fixed point or following a Figure. spawnOn keeps it looping until a
 * wall-clock deadline, while the other factories keep it until it has played a set number of
 * times. update advances one frame per call and removes the effect when done, or when its target
 * is neither the player nor in ImageIds.figures, checked on every 11th frame count.
 */
package app.game2;

public final class TimedEffect extends EffectBase {
	private Animation animation;
	private Figure target;
	private int baseX;
	private int baseY;
	private int frame;
	private short remaining;
	private int step;
	private long startTime;
	private static int[] constants;

	@Override
	public final void update() {
		if ((this.startTime != 0L)) {
			this.frame += constants[0];
			if (frame >= this.animation.frames.length) {
				this.frame = constants[1];
			}
			// Timed mode: startTime is nonzero only when spawnOn set it; the effect ends once the
			// clock passes it, and an animation of type 120 releases App.blocking as it goes.
			if (System.currentTimeMillis() - this.startTime > 0L) {
				if (this.animation.type == constants[5]) {
					App.blocking = false;
				}
				effects.removeElement(this);
			}
		} else {
			this.frame += constants[0];
			if (this.frame >= this.animation.frames.length) {
				// Counted mode: remaining starts at 1, so by default the animation plays once.
				--this.remaining;
				if (this.remaining <= 0) {
					if (this.animation.type == constants[5]) {
						App.blocking = false;
					}
					effects.removeElement(this);
				} else {
					this.frame = constants[1];
				}
			}
		}
		if (App.frameCount % constants[6] == 0
				&& this.target != null
				&& this.target != Figure.getPlayer()
				&& !ImageIds.figures.contains(this.target)) {
			effects.removeElement(this);
		}
	}

	@Override
	public final void draw(ScaledGraphics g) {
		if (this.target != null) {
			this.baseX = this.target.x;
			this.baseY = this.target.y;
		}
		// dx is scaled by step, so step -1 mirrors it and dx 5 lands at baseX - 5. A step other
		// than 1 also passes 2 instead of 0 to drawImage.
		int x = this.baseX + this.animation.frames[this.frame].dx
				* this.step;
		int y = this.baseY + this.animation.frames[this.frame].dy;
		if (App.isVisible(x, y)) {
			int imageId = this.animation.frames[this.frame].image;
			int dir = (this.step == constants[0]) ? constants[1]
					: constants[3];
			Draw.drawImage(g, imageId, x, y, dir, constants[4]);
		}
	}

	public TimedEffect() {
		this.step = constants[0];
		this.remaining = (short) constants[1];
		this.startTime = 0L;
	}

	public static void spawnOn(int animType, Figure target, int delay) {
		TimedEffect effect = new TimedEffect();
		effect.animation = ImageIds.animations[animType];
		effect.target = target;
		// delay is in seconds: 2 gives a deadline 2000 ms from now.
		effect.startTime = System.currentTimeMillis() + delay * constants[2];
		EffectBase.effects.addElement(effect);
	}

	public static void spawnTracking(int id, Figure target, int frames) {
		TimedEffect effect = new TimedEffect();
		effect.animation = ImageIds.animations[id];
		effect.target = target;
		effect.remaining = (short) frames;
		EffectBase.effects.addElement(effect);
	}

	public static void spawnAt(int id, int x, int y, int frames) {
		TimedEffect effect = new TimedEffect();
		effect.animation = ImageIds.animations[id];
		effect.baseX = x;
		effect.baseY = y;
		effect.remaining = (short) frames;
		EffectBase.effects.addElement(effect);
	}

	public static void spawnWithMode(int id, int x, int y, int frames,
			byte step) {
		TimedEffect effect = new TimedEffect();
		effect.animation = ImageIds.animations[id];
		effect.baseX = x;
		effect.baseY = y;
		effect.remaining = (short) frames;
		effect.step = step;
		EffectBase.effects.addElement(effect);
	}

	private static void initConstants() {
		constants = new int[7];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 1000;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 120;
		constants[6] = 11;
	}

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
		constants = null;
	}

	static {
		Static.regClass(28);
		cinitclone();
	}
}
