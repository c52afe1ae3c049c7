package app.game;

public final class LinePair {
	public Slot2 first  = new Slot2();
	public Slot2 second = new Slot2();

	static {
		Static.regClass( 119 );
		cinitclone();
	}

	public static void cinitclone() {}

	/**
	 * Keeps the passed Slot2 references, so later changes to those points show here; null is
	 * stored as given.
	 */
	public LinePair( final Slot2 first, final Slot2 second ) {
		this.first = first;
		this.second = second;
	}

	public static void clears() {}
}
