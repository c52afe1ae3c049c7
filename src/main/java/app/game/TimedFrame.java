/*
 * Pairs an Image with a long timestamp; the image is null and the timestamp 0 until a caller
 * assigns them.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class TimedFrame {
	public long  timestamp;
	public Image frame;

	static {
		Static.regClass( 70 );
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears() {}
}
