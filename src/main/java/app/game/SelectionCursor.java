/*
 * A cursor at a map position that decides whether it should be shown. The constructor scans
 * World.sprites and stores the matching sprite in the static current field, which every cursor
 * shares. isVisible then tests the position against the World view rectangle and checks that
 * sprite's state.
 */
package app.game;

public final class SelectionCursor {
	public int      left;
	public int      top;
	/**
	 * Instance initialisers read the static table, so constructing a cursor after clears and
	 * before cinitclone throws NullPointerException.
	 */
	public int      index = constants[ 0 ];
	public int      count;
	public byte     mode;
	public static Sprite current;

	private static int[] constants;

	static {
		Static.regClass( 250 );
		cinitclone();
	}

	private static boolean isGreater( int a, int b ) { return a > b; }

	private static boolean isLess( int a, int b ) { return a < b; }

	// Values: 0, 30, 8, 1, 202
	private static void initConstants() {
		constants = new int[5];
		constants[0] = ( ( 0xB ^ 0x49 ) & ( ~( 0x46 ^ 0x4 ) ) );
		constants[1] = ( 0x77 ^ 0x69 );
		constants[2] = ( ( 2 + 77 - -13 + 61 ) ^ ( 105 + 134 - 187 + 93 ) );
		constants[3] = ( " ".length() );
		constants[4] = ( ( 98 + 105 - 93 + 92 ) );
	}

	public static void cinitclone() {
		initConstants();
	}

	public SelectionCursor( final int left, final int top ) {
		mode = (byte) constants[ 0 ];
		this.left = left;
		this.top = top;
		// The last sprite of type 202 becomes the current one
		for ( int i = constants[ 0 ]; !isAtLeast( i, World.sprites.size() ); i++ ) {
			final Sprite sprite = (Sprite) World.sprites.elementAt( i );
			if ( isEqual( sprite.typeId, constants[ 4 ] ) ) {
				SelectionCursor.current = sprite;
			}
		}
	}

	private static boolean isAtLeast( int a, int b ) { return a >= b; }

	public final boolean isVisible() {
		if ( isLess( left, World.viewX ) ) { return ( constants[ 0 ] != 0 ); }
		if ( isGreater( left, World.viewX + World.viewWidth ) ) { return ( constants[ 0 ] != 0 ); }
		if ( isLess( top, World.viewY ) ) { return ( constants[ 0 ] != 0 ); }
		// The bottom edge gets constants[1] extra units of slack: with viewY 100, viewHeight 200
		// and slack 30, top 330 stays visible and top 331 is hidden.
		if ( isGreater( top, World.viewY + World.viewHeight + constants[ 1 ] ) ) { return ( constants[ 0 ] != 0 ); }
		// While the shared current sprite is in state constants[2], every cursor is hidden
		// whatever its position.
		if ( isNotNull( SelectionCursor.current ) && isEqual( SelectionCursor.current.state, constants[ 2 ] ) ) { return ( constants[ 0 ] != 0 ); }
		return ( constants[ 3 ] != 0 );
	}

	private static boolean isEqual( int a, int b ) { return a == b; }

	private static boolean isNotNull( Object obj ) { return obj != null; }

	public static void clears() {
		constants = null;
		SelectionCursor.current = null;
	}
}
