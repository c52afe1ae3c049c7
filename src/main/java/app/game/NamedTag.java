/*
 * Pairs a text string with a one-byte kind, both set by the constructor and publicly mutable.
 */
package app.game;

public final class NamedTag {
	public String text;
	public byte   kind;

	static {
		Static.regClass( 154 );
		cinitclone();
	}

	public static void cinitclone() {}

	public NamedTag( final String text, final byte kind ) {
		this.text = text;
		this.kind = kind;
	}

	public static void clears() {}
}
