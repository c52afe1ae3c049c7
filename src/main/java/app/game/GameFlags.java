/*
 * Shared mutable flag, timestamp and counter; clears puts all three back to their initial false,
 * zero and zero.
 */
package app.game;

public final class GameFlags {
	public static boolean enabled   = false;
	public static long    timestamp = 0L;
	public static int     counter   = 0;

	static {
		Static.regClass( 7 );
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears() {
		enabled = ( false );
		timestamp = ( 0L );
		counter = ( 0 );
	}
}
