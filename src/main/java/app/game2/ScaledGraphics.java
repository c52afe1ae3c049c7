/*
 * Wraps an LCDUI Graphics so callers draw in logical units. Each coordinate and size is multiplied
 * by the static scale before being passed on, and the getters divide by it. cinitclone() sets
 * scale to 1. After clears() it is 0, so getOriginX(), getOriginY() and the image size helpers
 * would divide by zero until cinitclone() runs again.
 */
package app.game2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics
{
	public Graphics graphics;
	public static int scale;
	private static int[] constants;

	static
	{
		Static.regClass(68);
		cinitclone();
	}


	/**
	 * General public constructor.
	 */
	public ScaledGraphics()
	{
	}

	/**
	 * Initialise static members of the class.
	 */
	public static void cinitclone() {
		initConstants();
		scale = constants[0];
	}

	/**
	 * Clear static members of the class.
	 */
	public static void clears() {
		constants = null;
		scale = 0;
	}

	public ScaledGraphics(Graphics g)
	{
		this.graphics = g;
	}

	public final void translate(int x, int y)
	{
		// With scale 2, translate(5, -3) moves the device origin by 10, -6.
		x *= scale;
		y *= scale;
		this.graphics.translate(x, y);
	}

	public final void setClip(int x, int y, int w, int h)
	{
		x *= scale;
		y *= scale;
		w *= scale;
		h *= scale;
		this.graphics.setClip(x, y, w, h);
	}

	public final void setColor(int rgb)
	{
		// Colours are passed through unscaled.
		this.graphics.setColor(rgb);
	}

	public final void fillRect(int x, int y, int width, int height)
	{
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		this.graphics.fillRect(x, y, width, height);
	}

	public final void drawLine(int x1, int y1, int x2, int y2)
	{
		x1 *= scale;
		y1 *= scale;
		x2 *= scale;
		y2 *= scale;
		this.graphics.drawLine(x1, y1, x2, y2);
	}

	public final void drawRect(int x, int y, int width, int height)
	{
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		this.graphics.drawRect(x, y, width, height);
	}

	public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		arcWidth *= scale;
		arcHeight *= scale;
		this.graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		arcWidth *= scale;
		arcHeight *= scale;
		this.graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		x *= scale;
		y *= scale;
		width *= scale;
		height *= scale;
		// Angles are in degrees and are not scaled.
		this.graphics.drawArc(x, y, width, height, startAngle, arcAngle);
	}

	public final int getOriginX()
	{
		// Integer division truncates, so a translation of 7 at scale 2 reports 3.
		return this.graphics.getTranslateX() / scale;
	}

	public final int getOriginY()
	{
		return this.graphics.getTranslateY() / scale;
	}

	public final void drawImage(Image image, int x, int y, int anchor)
	{
		x *= scale;
		y *= scale;
		// Only the position is scaled; the image is drawn at its own pixel size.
		this.graphics.drawImage(image, x, y, anchor);
	}

	public static int getImageWidth(Image i)
	{
		// Converts pixels to logical units: a 101-pixel image at scale 2 is 50 wide.
		return i.getWidth() / scale;
	}

	public static int getImageHeight(Image i)
	{
		return i.getHeight() / scale;
	}

	public final void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor)
	{
		try
		{
			x_dest *= scale;
			y_dest *= scale;
			x_src *= scale;
			y_src *= scale;
			width *= scale;
			height *= scale;
			// Source offsets and region size are scaled too. Any exception from the draw, such as
			// one for a region outside the image, is caught and printed, and drawing goes on.
			this.graphics.drawRegion(src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void initConstants()
	{
		constants = new int[1];
		{
			constants[0] = 1;
		}
	}

}
