/*
 * Holds two Points; the constructor replaces the default points with the references it is given.
 */
package app.game;

public final class LinePair {
	public Point first  = new Point();
	public Point second = new Point();

	static {
		Static.regClass( 119 );
		cinitclone();
	}

	public static void cinitclone() {}

	public LinePair( final Point first, final Point second ) {
		this.first = first;
		this.second = second;
	}

	public static void clears() {}
}
