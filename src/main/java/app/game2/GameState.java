/*
 * Base class for game screens that holds three soft-key items, sends key presses and bottom-bar
 * taps to them, and draws their labels. The shared statics offsetX and offsetY size each soft-key
 * hit region, and pendingDirection records which slot the pointer was last over. enter() makes
 * this screen App.currentScreen, update() turns key flags into activate() calls, and
 * wasActivated() is the pointer test run for one item at a time. While the popup menu is visible,
 * its left and right items take over from the screen's own.
 */
package app.game2;

import app.game.GameCanvas;
import app.game.KeyManager;

/**
 * Base screen holding the left, centre and right soft-key items, matching the hit regions in
 * wasActivated() and the order used in draw().
 */
public class GameState {
	public MenuItem rightItem;
	public MenuItem centerItem;
	public MenuItem leftItem;
	public static int pendingDirection;
	public static int offsetX;
	public static int offsetY;
	public static int screenHeight;
	private static int[] constants;

	static {
		Static.regClass(122);
		cinitclone();
	}

	/**
	 * Initialise static members of the class.
	 */
	public static void cinitclone() {
		initConstants();
		// Eight is added to the default font height. offsetX is 70 times ScaledGraphics.scale, so
		// it is 70 at scale 1.
		screenHeight = Fonts.defaultFont.getHeight() + constants[0];
		offsetX = constants[1] * ScaledGraphics.scale;
		offsetY = constants[2];
		// -1 means no slot. wasActivated() sets 0 for left, 1 for centre and 2 for right.
		pendingDirection = constants[3];
	}

	/**
	 * Clear static members of the class.
	 */
	public static void clears() {
		pendingDirection = 0;
		offsetX = 0;
		screenHeight = 0;
		constants = null;
		offsetY = 0;
	}

	private static void initConstants() {
		constants = new int[13];
		{
			constants[0] = 8;
			constants[1] = 70;
			constants[2] = 22;
			constants[3] = -1;
			constants[4] = 1;
			constants[5] = 26;
			constants[6] = 24;
			constants[7] = 5;
			constants[8] = 0;
			constants[9] = 12;
			constants[10] = 13;
			constants[11] = 10;
			constants[12] = 2;
		}
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}
	private static boolean isNull(Object a) {
		return a == null;
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNotSame(Object a, Object b) {
		return a != b;
	}

	public void enter() {
		// Key and pointer state are cleared first, so a press made on the previous screen is not
		// handled again here.
		App.resetKeys();
		App.resetPointer();
		
		// onTick() runs on the screen being left, before currentScreen is replaced.
		if (isNotNull(App.currentScreen)) {
			App.currentScreen.onTick();
		}
		
		// The key file is loaded only while KeyManager.enabled is false. Setting it true
		// afterwards keeps later enter() calls from loading it again.
		if (isZero(KeyManager.enabled ? 1 : 0)) {
			KeyManager.loadKeyFile();
			KeyManager.enabled = (constants[4] != 0);
		}
		App.currentScreen = this;
		
		// Chuyển sang full screen.
		GameCanvas.canvas.setFullScreenMode((constants[4] != 0));
	}

	/**
	 * Key indices 5, 12 and 13 drive the centre, left and right items.
	 */
	public void update() {
		// Each handled key flag is cleared, pendingDirection is reset to -1 and pointerReleased is
		// cleared, so one press activates one item once.
		if (!isZero(App.keys[constants[7]] ? 1 : 0)) {
			App.keys[constants[7]] = (constants[8] != 0);
			pendingDirection = constants[3];
			App.pointerReleased = (constants[8] != 0);

			if (isNotNull(this.centerItem)) {
				this.centerItem.activate();
			}
		}

		if (!isZero(App.keys[constants[9]] ? 1 : 0)) {
			App.keys[constants[9]] = (constants[8] != 0);
			pendingDirection = constants[3];
			App.pointerReleased = (constants[8] != 0);

			// While the popup is visible, the left key goes only to the popup's left item, and
			// nothing happens if that item is null.
			if (isNonZero(PopupMenu.getInstance().visible ? 1 : 0)) {
				if (isNotNull(PopupMenu.getInstance().leftItem)) {
					PopupMenu.getInstance().leftItem.activate();
				}
			} else if (isNotNull(this.leftItem)) {
				this.leftItem.activate();
			}
		}

		if (!isZero(App.keys[constants[10]] ? 1 : 0)) {
			App.keys[constants[10]] = (constants[8] != 0);
			pendingDirection = constants[3];
			App.pointerReleased = (constants[8] != 0);

			if (isNonZero(PopupMenu.getInstance().visible ? 1 : 0)) {
				if (isNotNull(PopupMenu.getInstance().rightItem)) {
					PopupMenu.getInstance().rightItem.activate();
				}
			} else if (isNotNull(this.rightItem)) {
				this.rightItem.activate();
			}
		}
	}

	public void onTick() {
	}

	/**
	 * Checks whether the item was tapped, either at its own position or
	 * through the soft-key slot (left, center or right) it is shown in.
	 */
	public static boolean wasActivated(MenuItem currentItem) {
		if (isNull(currentItem)) {
			return constants[8] != 0;
		}
		// Both coordinates must be non-zero for the item's own rectangle to be used. An item with
		// either coordinate at 0 is tested against the soft-key slots instead.
		if ((isNonZero(currentItem.posX)) && (isNonZero(currentItem.posY))) {
			return currentItem.updateSelected();
		}
		if (isNotNull(App.softKeys)) {
			// Each slot is offsetX wide and offsetY + 10 high, with its top at screenHeight -
			// offsetY - 5. The shift binds after the subtraction. On a 240 by 320 screen at scale
			// 1 (offsetX 70, offsetY 22), left starts at x 0, centre at (240 - 70) >> 1 = 85 and
			// right at 170, all at y 293 with height 32.
			if ((isNotNull(App.softKeys.centerItem))
					&& (isNonZero(App.isPointerIn(App.screenWidth - offsetX >> constants[4],
							App.screenHeight - offsetY - constants[7], offsetX,
							offsetY + constants[11]) ? 1 : 0))) {
				// pendingDirection is set whenever the pointer is over an occupied slot, even when
				// currentItem is another item. True is returned only for a matching item while the
				// pointer is enabled and released.
				pendingDirection = constants[4];
				if ((isSame(currentItem, App.softKeys.centerItem))
						&& (isNonZero(App.pointerEnabled ? 1 : 0))
						&& (isNonZero(App.pointerReleased ? 1 : 0)))
					return constants[4] != 0;
			}
			if ((isNotNull(App.softKeys.leftItem))
					&& (isNonZero(App.isPointerIn(constants[8],
							App.screenHeight - offsetY - constants[7], offsetX,
							offsetY + constants[11]) ? 1 : 0))) {
				pendingDirection = constants[8];
				if ((isSame(currentItem, App.softKeys.leftItem))
						&& (isNonZero(App.pointerEnabled ? 1 : 0))
						&& (isNonZero(App.pointerReleased ? 1 : 0)))
					return constants[4] != 0;
			}
			if ((isNotNull(App.softKeys.rightItem))
					&& (isNonZero(App.isPointerIn(App.screenWidth - offsetX,
							App.screenHeight - offsetY - constants[7], offsetX,
							offsetY + constants[11]) ? 1 : 0))) {
				pendingDirection = constants[12];
				// The right slot also accepts the popup menu's right item.
				if (((!isNotSame(currentItem, App.softKeys.rightItem))
						|| (isSame(currentItem, PopupMenu.getInstance().rightItem)))
						&& (isNonZero(App.pointerEnabled ? 1 : 0))
						&& (isNonZero(App.pointerReleased ? 1 : 0)))
					return constants[4] != 0;
			}
		} else {
			if ((isSame(currentItem, App.currentScreen.leftItem))
					&& (isNonZero(App.isPointerIn(constants[8], App.screenHeight - offsetY - constants[7], offsetX, offsetY + constants[11]) ? 1 : 0))) {
				pendingDirection = constants[8];
				if ((isNonZero(App.pointerEnabled ? 1 : 0))
						&& (isNonZero(App.pointerReleased ? 1 : 0)))
					return constants[4] != 0;
			}
			if ((isSame(currentItem, App.currentScreen.rightItem))
					&& (isNonZero(App.isPointerIn(App.screenWidth - offsetX, App.screenHeight - offsetY - constants[7], offsetX, offsetY + constants[11]) ? 1 : 0))) {
				pendingDirection = constants[12];
				if ((isNonZero(App.pointerEnabled ? 1 : 0))
						&& (isNonZero(App.pointerReleased ? 1 : 0)))
					return constants[4] != 0;
			}
			// While Party.current is set, the centre slot matches any item.
			if ((!isNotSame(currentItem, App.currentScreen.centerItem)
					|| (isNotNull(Party.current))) && (isNonZero(
							App.isPointerIn(App.screenWidth - offsetX >> constants[4],
									App.screenHeight - offsetY - constants[7],
									offsetX, offsetY + constants[11]) ? 1 : 0))) {
				pendingDirection = constants[4];
				if ((isNonZero(App.pointerEnabled ? 1 : 0))
						&& (isNonZero(App.pointerReleased ? 1 : 0)))
					return constants[4] != 0;
			}
		}
		return constants[8] != 0;
	}

	public void onKeyPressed(int key) {
	}

	public void onLeave() {
	}

	public static void updateOffsetY() {
		// Uses 26 on large screens and 24 otherwise; cinitclone() starts it at 22.
		offsetY = App.largeScreen ? constants[5] : constants[6];
	} 

	public void draw(ScaledGraphics g) {
		// Removes the current translation. The getOrigin values are divided by scale and
		// translate() multiplies them back, so the origin returns to 0,0 whenever the translation
		// is a multiple of scale.
		g.translate(-g.getOriginX(), -g.getOriginY());

		g.setClip(constants[8], constants[8], App.screenWidth,
				App.screenHeight + constants[4]);

		TileDrawing.drawBar(g);

		// Only one label set is drawn: the party's centre item, else the popup's items, else this
		// screen's own. The screen's own appear only when there are no softKeys and the overlay is
		// hidden.
		if (isNotNull(Party.current)) {
			TileDrawing.drawLabels(g, null, Party.current.centerItem, null);
		} else if (isNonZero(PopupMenu.getInstance().visible ? 1 : 0)) {
			TileDrawing.drawLabels(g, PopupMenu.getInstance().leftItem, PopupMenu.getInstance().centerItem,
					PopupMenu.getInstance().rightItem);
		} else if ((isNull(App.softKeys)) && (isZero(App.overlay.visible ? 1 : 0))) {
			TileDrawing.drawLabels(g, this.leftItem, this.centerItem,
					this.rightItem);
		}
	}
	
}
