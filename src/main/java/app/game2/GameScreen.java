/*
 * Runs a three-slot picker. The constructor lays out three equal cells once, update moves the
 * highlighted slot from keys or a tap, and draw paints each filled slot as a layered figure with
 * its name and value. Confirming a filled slot records its name and hands it to Navigator while a
 * loading message shows. The caller fills the public per-slot arrays, each indexed 0 to 2, before
 * enter, which backs out through Router when every name is null. A tap arms a short countdown in
 * onLeave, while the select and center menu items confirm at once through handle.
 */
package app.game2;

import app.game.EventListener;
import app.game.MessageQueue;
import app.game.Navigator;
import app.game.ResourceLoader;
import app.game.Router;
import app.game.Strings;

public final class GameScreen extends GameState implements EventListener {
	/**
	 * signIds, topIds, downIds and challenges each hold, per slot, an index into ImageIds.sprites
	 * for one layer of that slot's figure; modes picks the fallback sprite for the sign layer.
	 */
	public int[] signIds;
	public int[] topIds;
	public int[] downIds;
	public int[] challenges;
	public byte[] modes;
	public int[] values;
	public String[] labels;
	public String[] names;
	// stays true while none of the entries has a name
	public boolean empty = true;
	/**
	 * Highlighted slot, 0 to 2, or -1 after a release outside the cells; -1 keeps the countdown in
	 * onLeave from confirming.
	 */
	public int selected;
	/**
	 * Cell layout in screen pixels, fixed by the constructor; the left edge of cell i is originX +
	 * i * (cellW + gap).
	 */
	private int cellH;
	private int originX;
	private int originY;
	private int cellW;
	private int gap;
	private MenuItem selectItem;
	/**
	 * Name of the last confirmed slot, kept static so it outlives this screen; only clears resets
	 * it.
	 */
	public static String selectedName;
	// frames left until a tapped entry is confirmed
	private int timer;
	/**
	 * Built by cinitclone: index 0 is the empty center-item label and 1 to 3 are the ": " joins in
	 * the stat text, so the constructor and draw need cinitclone to have run after any clears.
	 */
	private static String[] separators;
	private static GameScreen instance;

	@Override
	public final void onLeave() {
		// Advances a shared scroll offset by one per call and wraps it back to 100 once it passes
		// three screen widths plus 100, e.g. at 821 on a 240-pixel screen.
		ImageIds.scrollOffset += 1;
		if (ImageIds.scrollOffset > App.screenWidth * 3 + 100) {
			ImageIds.scrollOffset = 100;
		}
		// Countdown armed by update: with timer 5 the fifth following call confirms, unless a
		// release outside the cells has set selected to -1.
		if (this.timer <= 0) return;
		this.timer -= 1;
		if (this.timer <= 0 && this.selected >= 0) {
			confirmSelection();
		}
	}

	@Override
	public final void enter() {
		// Frees loaded resources before the base class enters.
		ResourceLoader.releaseAll();
		System.gc();
		super.enter();

		empty = true;
		// Recomputed on each entry from the current names array, which must already be assigned or
		// this loop throws.
		for (String name : this.names) {
			if (name != null) {
				empty = false;

				break;
			}
		}
		if (empty) {
			Router.getInstance().back();
		}
	}

	@Override
	public final void update() {
		super.update();
		// Keys 6 and 4 step the highlight forward and back with wrap-around, 2 to 0 and 0 to 2.
		if (App.up[6]) {
			this.selected += 1;
			if (this.selected >= 3)
				this.selected = 0;
		}
		if (App.up[4]) {
			this.selected -= 1;
			if (this.selected < 0)
				this.selected = 2;
		}
		// A press in the strip, three pitches of cellW + gap wide, picks the column by integer
		// division: with cellW 48 and gap 7 the pitch is 55, so a press 120 pixels past originX
		// gives column 2. The clamp keeps the result in 0 to 2 whatever isPointerIn accepts at the
		// edges.
		if (App.pointerPressed
				&& App.isPointerIn(this.originX, this.originY, 3
						* (this.cellW + this.gap), this.cellH)) {
			int n = (App.pointerX - this.originX) / (this.cellW + this.gap);
			if (n > 2) {
				n = 2;
			}
			if (n < 0) {
				n = 0;
			}
			this.selected = n;
		}
		// Release inside the strip arms the countdown instead of confirming at once; release
		// outside clears the highlight.
		if (App.pointerReleased) {
			if (App.isPointerIn(this.originX, this.originY, 3
					* (this.cellW + this.gap), this.cellH)) {
				this.timer = 5;
			} else {
				this.selected = -1;
			}
		}
		// Input is consumed every update so one press is not read twice.
		App.resetKeys();
		App.resetPointer();
	}

	@Override
	public final void draw(ScaledGraphics g) {
		App.drawBackground(g);
		// The highlighted cell is filled and the others only framed; every cell then gets a bevel
		// over it.
		for (int i = 0; i < 3; ++i) {
			if (this.selected == i) {
				TileDrawing.fillRect(this.originX + i * (this.cellW + this.gap),
						this.originY, this.cellW, this.cellH, g);
			} else {
				TileDrawing.fillFrameRect(
						this.originX + i * (this.cellW + this.gap), this.originY,
						this.cellW, this.cellH, g);
			}
			TileDrawing.drawBevelBox(this.originX + i * (this.cellW + this.gap),
					this.originY, this.cellW, this.cellH, g);
		}
		for (int i = 0; i < 3; ++i) {
			// Empty slots keep their cell but draw no figure or text.
			if (this.names[i] == null) {
				continue;
			}
			Sprite imgSign = ImageIds.sprites[this.signIds[i]];
			Sprite imgTop = ImageIds.sprites[this.topIds[i]];
			Sprite imgDown = ImageIds.sprites[this.downIds[i]];
			Sprite imgBody = ImageIds.sprites[this.challenges[i]];
			// The sign layer needs at least 8 frames, each present and loaded; otherwise the
			// default sprite for the slot's mode replaces it. The other three layers are used
			// without this check.
			if (imgSign.frames == null
					|| imgSign.frames.length < 8) {
				imgSign = Figure.defaultSprite(this.modes[i]);
			} else {
				// fall back to the default sprite when a frame is missing or not loaded
				for (int f = 0; f < imgSign.frames.length; ++f) {
					if (imgSign.frames[f] != null
							&& Draw.isLoaded(imgSign.frames[f].imageId)) {
						continue;
					}
					imgSign = Figure.defaultSprite(this.modes[i]);
					break;
				}
			}
			// The figure's horizontal anchor is the cell centre. Each layer uses a row of
			// Figure.partLayout[0]: element 0 picks the frame, element 1 is added to x and element
			// 2 subtracted from y, then the frame's own offsets apply. Order is body, top, lower,
			// sign, so the sign layer lands on top.
			int imgX = this.originX + i * (this.cellW + this.gap) + this.cellW
					/ 2;
			int imgYOffset = 0;
			// Without touch the figure sits 16 pixels below the cell centre, and only the
			// highlighted slot's name, value and label are shown, centred on screen above the
			// strip at originY - 45, - 28 and - 16.
			if (!App.touchScreen) {
				int imgY = this.originY + this.cellH / 2
						+ 16;
				Draw.drawImage(g, imgBody.frames[Figure.partLayout[0][3]
						[0]].imageId, imgX
						+ Figure.partLayout[0][3]
						[1]
						+ imgBody.frames[Figure.partLayout[0][3]
						[0]].offsetX, imgY
						- Figure.partLayout[0][3]
						[2]
						+ imgBody.frames[Figure.partLayout[0][3]
						[0]].offsetY, 0,
						0);
				Draw.drawImage(g, imgTop.frames[Figure.partLayout[0][1]
						[0]].imageId, imgX
						+ Figure.partLayout[0][1]
						[1]
						+ imgTop.frames[Figure.partLayout[0][1]
						[0]].offsetX, imgY
						- Figure.partLayout[0][1]
						[2]
						+ imgTop.frames[Figure.partLayout[0][1]
						[0]].offsetY, 0,
						0);
				Draw.drawImage(g, imgDown.frames[Figure.partLayout[0][2]
						[0]].imageId, imgX
						+ Figure.partLayout[0][2]
						[1]
						+ imgDown.frames[Figure.partLayout[0][2]
						[0]].offsetX, imgY
						- Figure.partLayout[0][2]
						[2]
						+ imgDown.frames[Figure.partLayout[0][2]
						[0]].offsetY, 0,
						0);
				Draw.drawImage(g, imgSign.frames[Figure.partLayout[0][0]
						[0]].imageId, imgX
						+ Figure.partLayout[0][0]
						[1]
						+ imgSign.frames[Figure.partLayout[0][0]
						[0]].offsetX, imgY
						- Figure.partLayout[0][0]
						[2]
						+ imgSign.frames[Figure.partLayout[0][0]
						[0]].offsetY, 0,
						0);
				if (this.selected == i) {
					int nameX = App.screenCenterX;
					int nameY = this.originY - 45;
					Fonts.large.drawString(
							g,
							String.valueOf(Strings.statLabels[0])
							+ separators[1]
									+ this.names[i],
									nameX, nameY, 2
					);
					nameX = App.screenCenterX;
					nameY = this.originY - 28;
					Fonts.defaultFont.drawStringColored(g, String.valueOf(Strings.statLabels[1])
							+ separators[2] + this.values[i],
							nameX, nameY, 2, Fonts.accent
					);
					nameX = App.screenCenterX;
					nameY = this.originY - 16;
					Fonts.defaultFont.drawStringColored(g, this.labels[i], nameX, nameY,
							2, Fonts.accent);
				}
			} else {
				// With touch every filled slot shows its figure 5 pixels above the cell centre
				// with name and value under it; the label line needs a screen wider than 200.
				int nameY = this.originY + this.cellH / 2;
				int iconY = nameY - 5;
				Draw.drawImage(g, imgBody.frames[Figure.partLayout[0][3]
						[0]].imageId, imgX
						+ Figure.partLayout[0][3]
						[1]
						+ imgBody.frames[Figure.partLayout[0][3]
						[0]].offsetX, iconY
						- Figure.partLayout[0][3]
						[2]
						+ imgBody.frames[Figure.partLayout[0][3]
						[0]].offsetY, 0,
						0);

				Draw.drawImage(g, imgTop.frames[Figure.partLayout[0][1]
						[0]].imageId, imgX
						+ Figure.partLayout[0][1]
						[1]
						+ imgTop.frames[Figure.partLayout[0][1]
						[0]].offsetX, iconY
						- Figure.partLayout[0][1]
						[2]
						+ imgTop.frames[Figure.partLayout[0][1]
						[0]].offsetY, 0,
						0);
				Draw.drawImage(g, imgDown.frames[Figure.partLayout[0][2]
						[0]].imageId, imgX
						+ Figure.partLayout[0][2]
						[1]
						+ imgDown.frames[Figure.partLayout[0][2]
						[0]].offsetX, iconY
						- Figure.partLayout[0][2]
						[2]
						+ imgDown.frames[Figure.partLayout[0][2]
						[0]].offsetY, 0,
						0);

				Draw.drawImage(g, imgSign.frames[Figure.partLayout[0][0]
						[0]].imageId, imgX
						+ Figure.partLayout[0][0]
						[1]
						+ imgSign.frames[Figure.partLayout[0][0]
						[0]].offsetX, iconY
						- Figure.partLayout[0][0]
						[2]
						+ imgSign.frames[Figure.partLayout[0][0]
						[0]].offsetY, 0,
						0);
				Fonts.large.drawString(g, this.names[i], imgX,
						nameY + 5, 2);
				Fonts.defaultFont.drawString(g, String.valueOf(Strings.statLabels[1])
						+ separators[3] + this.values[i],
						imgX, nameY
						+ 22, 2);
				if (App.screenWidth > 200) {
					Fonts.defaultFont.drawString(g, this.labels[i], imgX, nameY
							+ 34, 2);
				}
			}
		}
		// Base drawing runs last so it paints over the cells.
		super.draw(g);
	}

	@Override
	public final void handle(int actionId, Object arg) {
		// Action 1000 comes from both the select and center items; 1001 comes from the back item
		// and also cancels the message queue before leaving.
		switch (actionId) {
		case 1000:
			confirmSelection();
			break;
		case 1001:
			MessageQueue.getInstance().cancel();
			Router.getInstance().back();
			break;
		}
	}

	private void confirmSelection() {
		// Confirming an empty slot backs out instead; a filled one stores the name, passes it to
		// Navigator and sets App.waiting while the loading text shows.
		if (this.names[this.selected] != null) {
			GameScreen.selectedName = this.names[this.selected];
			Navigator.getInstance().select(this.names[this.selected]);
			App.showMessage(Strings.loadingText);
			App.waiting = true;
		} else {
			Router.getInstance().back();
		}
	}

	public GameScreen() {
		// Default cells are 48 by 85 with gap 7, 32 wide under 160 pixels. Because - binds tighter
		// than >>, originX is half the free width less 5: on a 176-pixel screen half of 176 - 144
		// is 16, less 5 gives 11.
		this.cellW = 48;
		this.cellH = 85;
		if (App.screenWidth < 160) {
			this.cellW = 32;
		}
		this.gap = 7;
		this.originX = (App.screenWidth - 3 * this.cellW
				>> 1)
				- 5;
		this.originY = App.centerY - (this.cellH >> 1)
				+ 10;
		// Touch screens wider than 200 get 74 by 110 cells with gap 25; below 320 the gap shrinks
		// to 6, so a 240-pixel screen gives originX 9 - 6 = 3.
		if (App.touchScreen && App.screenWidth > 200) {
			this.cellW = 74;
			this.gap = 25;
			this.cellH = 110;
			this.originX = (App.screenWidth - 3 * this.cellW
					>> 1)
					- 20;
			this.originY = App.centerY - (this.cellH >> 1);
			if (App.screenWidth < 320) {
				this.gap = 6;
				this.originX = (App.screenWidth - 3 * this.cellW
						>> 1)
						- 6;
			}
		}
		this.leftItem = null;
		this.selectItem = new MenuItem(
				Strings.selectLabel, this, 1000, null
				);
		// The center item carries the empty label and the same action as select.
		this.centerItem = new MenuItem(
				separators[0], this, 1000,
				null
				);
		this.rightItem = new MenuItem(
				Strings.backLabel, this, 1001, null
				);
		this.leftItem = this.selectItem;
		// Touch leaves only the back item, which moves to 88 pixels right of centre near the
		// bottom on screens at least 320 wide.
		if (App.touchScreen) {
			this.centerItem = null;
			this.leftItem = null;
		}
		if (App.touchScreen && App.screenWidth >= 320) {
			this.rightItem.posX = App.screenWidth / 2
					+ 88;
			this.rightItem.posY = App.screenHeight - 26;
		}
	}

	/**
	 * Lazy singleton: the layout is fixed from the screen size at the first call and is not
	 * recomputed until clears drops the instance.
	 */
	public static GameScreen getInstance() {
		if (instance == null) {
			instance = new GameScreen();
		}

		return instance;
	}

	/**
	 * After this, cinitclone must run again before getInstance, or the constructor reads a null
	 * separators array.
	 */
	public static void clears() {
		instance = null;
		separators = null;
		selectedName = null;
	}

	public static void cinitclone() {
		separators = new String[4];
		separators[0] = "";
		separators[1] = ": ";
		separators[2] = ": ";
		separators[3] = ": ";
	}

	static {
		// Registers the class, then builds the static strings the constructor needs.
		Static.regClass(237);
		cinitclone();
	}
}
