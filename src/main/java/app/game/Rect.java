/*
 * Mutable box of four int edges with no checks, so left may exceed right.
 */
package app.game;

public final class Rect {
	public int left;
	public int top;
	public int right;
	public int bottom;

	static {
		Static.regClass( 310 );
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears() {}
}
