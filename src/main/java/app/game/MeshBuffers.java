/*
 * Plain holder of byte and short arrays; it allocates nothing, so each field stays null until a
 * caller assigns it.
 */
package app.game;

public final class MeshBuffers {
	public byte[]  vertexBytes;
	public byte[]  colorBytes;
	public short[] indexShorts;
	public short[] weightShorts;
	public byte[]  keyBytes;

	static {
		Static.regClass( 222 );
		cinitclone();
	}

	public static void cinitclone() {}

	public static void clears() {}
}
