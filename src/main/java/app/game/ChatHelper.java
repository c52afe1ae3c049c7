/*
 * Static helpers for chat and lookup: they search World.entryQueue for entries by label,
 * Engine.players for a player by name and an Actor array for an id, and send a greeting through
 * Menu.show. The static block builds a small int table and then the greeting array from it. Every
 * lookup reads that table for its start index and its results, so clears leaves the class unusable
 * until cinitclone runs again.
 */
package app.game;

public class ChatHelper {
	private static int[]    constants;
	private static String[] greetings;

	static {
		Static.regClass( 123 );
		cinitclone();
	}

	private static boolean isNotNull( final Object obj ) { return obj != null; }

	private static void initGreetings() {
		greetings = new String[constants[ 2 ]];
		greetings[constants[ 1 ]] = "[Xin ch\u1edd] ";
	}

	private static boolean isPositive( final int n ) { return n > 0; }

	public static boolean hasPlayer() {
		return isNotNull( Player.current().name );
	}

	public static long now() {
		return System.currentTimeMillis();
	}

	public static boolean isFirstMessageFrom( final String name ) {
		if ( isPositive( World.entryQueue.size() ) ) {
			return ( (ItemEntry) World.entryQueue.firstElement() ).label.equals( name );
		}
		// An empty queue counts as no match, so this returns false.
		return ( constants[ 1 ] != 0 );
	}

	private static boolean isAtLeast( final int a, final int b ) { return a >= b; }

    public static void cinitclone() {
        // The table must exist first, because initGreetings sizes and indexes the greeting array
        // from it.
        initConstants();
        initGreetings();
    }

	private static boolean isEqual( final int target, final int i ) { return target == i; }

	public static Player findPlayer( final String name ) {
		// Linear scan from the front: the first player whose name equals the argument is returned,
		// and null means none matched.
		for ( int i = constants[ 1 ]; !isAtLeast( i, Engine.players.size() ); i++ ) {
			final Player player = (Player) Engine.players.elementAt( i );
			if ( isNonZero( player.name.equals( name ) ? 1 : 0 ) ) { return player; }
		}
		return null;
	}

	private static boolean isNull( final Object obj ) { return obj == null; }

	public static void sendGreeting( final String to ) {
		// The greeting prefix is joined with the recipient name before Menu.show receives it along
		// with constants[3] and the current player.
		Menu.show( String.valueOf( new StringBuilder( greetings[ constants[ 1 ] ] ).append( to ) ), constants[ 3 ], Player.current() );
	}

	public static boolean containsMessageFrom( final String name ) {
		for ( int i = constants[ 1 ]; !isAtLeast( i, World.entryQueue.size() ); i++ ) {
			// Unlike isFirstMessageFrom, a match at any position counts, so a label waiting behind
			// others still gives true.
			if ( isNonZero( ( (ItemEntry) World.entryQueue.elementAt( i ) ).label.equals( name ) ? 1 : 0 ) ) { return ( constants[ 2 ] != 0 ); }
		}
		return ( constants[ 1 ] != 0 );
	}

	public static void sleep( final long ms ) {
		// An interrupted sleep just returns early and the exception is dropped.
		try {
			Thread.sleep( ms );
		}
		catch ( Exception ignored ) {}
	}

	private static boolean isNonZero( final int n ) { return n != 0; }

	// Values: -1, 0, 1, 1000, 2
	private static void initConstants() {
		constants = new int[5];
		constants[0] = ( -" ".length() );
		constants[1] = ( ( 0xFC ^ 0x82 ^ ( 0x64 ^ 0x4B ) ) & ( 0xE1 ^ 0xBE ^ ( 0x1B ^ 0x15 ) ^ ( -" ".length() ) ) );
		constants[2] = ( " ".length() );
		constants[3] = ( ( -( ~0x4060 & 0x4875 ) ) & ( ~0x3003 & 0x3BFF ) );
		constants[4] = ( "  ".length() );
	}

	public static int findActorIndex( final int target, final Actor[] actors ) {
		// A null array and an absent id both give -1. For actors {null, id 5, id 5} and target 5,
		// the null slot is skipped and 1 is returned.
		if ( isNull( actors ) ) { return constants[ 0 ]; }
		for ( int i = constants[ 1 ]; !isAtLeast( i, actors.length ); i++ ) {
			if ( isNotNull( actors[ i ] ) && isEqual( actors[ i ].info.id, target ) ) { return i; }
		}
		return constants[ 0 ];
	}

	public static void clears() {
		// After this, every method here that reads the table or greetings throws
		// NullPointerException until cinitclone rebuilds them.
		constants = null;
		greetings = null;
	}
}
