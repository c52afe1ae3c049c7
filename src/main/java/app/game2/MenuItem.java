/*
 * A tappable item with text or an icon, an action code (kind) with an optional tag, and a position
 * and size that serve as its hit area. Items at a non-zero position are hit-tested by
 * updateSelected() and drawn by draw(). Items left at 0,0 are handled through GameState's soft-key
 * slots. activate() passes kind and tag to the item's handler, or to ImageIds when there is none.
 * Constructors take the default size from GameState.offsetX and offsetY.
 */
package app.game2;

import app.game.EventListener;
import javax.microedition.lcdui.Image;

public final class MenuItem {
	private static int[] constants;
	/**
	 * The initializer reads constants, which the static block has filled before any instance is
	 * built.
	 */
	public int posX = constants[0];
	public int posY;
	public int kind;
	public int width;
	public int height;
	public Object tag;
	public String text;
	public String[] lines;
	public Image icon;
	public EventListener handler;
  
	private Image selectedIcon;
	private Image iconCache;
  
	public boolean selected;
	private static String[] labels;
	
	static 
	{
		Static.regClass(284);
		cinitclone();
	}

	public MenuItem(String text, EventListener handler, int id, Object tag, int x, int y)
	{
		this.posY = constants[0];
		this.width = GameState.offsetX;
		this.height = GameState.offsetY;
		this.selected = (constants[0] != 0);
		this.text = text;
		this.kind = id;
		this.handler = handler;
		this.tag = tag;
		this.posX = x;
		this.posY = y;
		this.width = GameState.offsetX;
		this.height = GameState.offsetY;
		this.selectedIcon = null;
		this.iconCache = null;
	}
	
	/**
	 * Leaves posX and posY at 0, so the item is hit-tested through GameState's soft-key slots.
	 */
	public MenuItem(String text, EventListener handler, int id, Object tag)
	{
		this.posY = constants[0];
		this.width = GameState.offsetX;
		this.height = GameState.offsetY;
		this.selected = (constants[0] != 0);
		this.text = text;
		this.kind = id;
		this.handler = handler;
		this.tag = tag;
	}
	
	public MenuItem(String text, int id, Object tag)
	{
		this.posY = constants[0];
		this.width = GameState.offsetX;
		this.height = GameState.offsetY;
		this.selected = (constants[0] != 0);
		this.text = text;
		this.kind = id;
		this.tag = tag;
	}

	/**
	 * kind is set to 0, so activate() never dispatches for items built with this constructor.
	 */
	public MenuItem(String text, int height, int x, int y)
	{
		this.posY = constants[0];
		this.width = GameState.offsetX;
		this.height = GameState.offsetY;
		this.selected = (constants[0] != 0);
		this.text = text;
		this.kind = constants[0];
		this.posX = x;
		this.posY = y;
		this.height = height;
	}
	
	public MenuItem(String text, int id)
	{
		this.posY = constants[0];
		this.width = GameState.offsetX;
		this.height = GameState.offsetY;
		this.selected = (constants[0] != 0);
		this.text = text;
		this.kind = id;
	}

	public final boolean updateSelected()
	{
		// selected is reset on every call and set again only while the pointer is held down inside
		// the area.
		this.selected = (constants[0] != 0);
		// The hit area grows by 3 on every side. An item at 10,20 sized 70 by 22 responds within
		// the area from 7,17 sized 76 by 28.
		if (isNonZero(App.isPointerIn(this.posX - constants[2], this.posY - constants[2], this.width + constants[4], this.height + constants[4]) ? 1 : 0))
		{
			if (isNonZero(App.pointerDown ? 1 : 0)) 
			{
				this.selected = (constants[5] != 0);
			}
			if ((isNonZero(App.pointerReleased ? 1 : 0)) && (isNonZero(App.pointerEnabled ? 1 : 0))) 
			{
				return constants[5] != 0;
			}
		}
		return constants[0] != 0;
	}

	public final void draw(ScaledGraphics g)
	{
		if (isNotNull(this.icon))
		{
			// Anchor 3 is Graphics.HCENTER | VCENTER, so the icon's centre lands at posX +
			// width/2, posY + height/2 in logical units.
			g.drawImage(this.icon, this.posX + ScaledGraphics.getImageWidth(this.icon) / constants[1], this.posY + ScaledGraphics.getImageHeight(this.icon) / constants[1], constants[2]);
		}
		else
		{
			// This is a reference comparison: the button background is skipped only when text is
			// the same String instance as the stored empty label.
			if (isNotSame(this.text, labels[constants[0]])) {
				if (isZero(this.selected ? 1:0)) {
					g.drawImage(ImageIds.buttonImage, this.posX, this.posY, constants[0]);
				} else {
					g.drawImage(ImageIds.buttonSelectedImage, this.posX, this.posY, constants[0]);
				}
			}
			// The text is offset 36 right and 6 down from the item's corner.
			Fonts.defaultFont.drawString(g, this.text, this.posX + constants[3], this.posY + constants[4], constants[1]);
		}
	}

	private static boolean isZero(int v) {
		return v == 0;
	}
	
	private static boolean isLess(int a, int b) {
		return a < b;
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private static boolean isNonZero(int v) {
		return v != 0;
	}

	private static boolean isPositive(int v) {
		return v > 0;
	}
	
	private static boolean isNotSame(Object a, Object b) {
		return a != b;
	}
	
	public final void tryActivate()
	{
		// Only items with positive coordinates can be activated here. Afterwards pointerDown and
		// selected are cleared, so the held press does not keep the item highlighted.
		if ((isPositive(this.posX)) && (isPositive(this.posY)) &&
				(isNonZero(updateSelected() ? 1 : 0)))
			{
			activate();
			App.pointerDown = (constants[0] != 0);
			this.selected = (constants[0] != 0);
		}
	}

	public final void activate()
	{
		// A kind of 0 or below never dispatches.
		if (isPositive(this.kind)) {
			if (isNotNull(this.handler)) {
				this.handler.handle(this.kind, this.tag);
			} else {
				ImageIds.getInstance().handleAction(this.kind, this.tag);
			}
		}
	}

	public static void cinitclone()
	{
		initConstants();
		initLabels();
	}
	
	private static void initConstants()
	{
		constants = new int[6];
		{
			constants[0] = 0;
			constants[1] = 2;
			constants[2] = 3;
			constants[3] = 36;
			constants[4] = 6;
			constants[5] = 1;
		}
	}

	private static void initLabels()
	{
		labels = new String[constants[5]];
		labels[constants[0]] = "";
	}
	
	public static void clears()
	{
		constants = null;
		labels = null;
	}
}
