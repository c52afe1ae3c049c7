package app.game2;

import java.util.Hashtable;

/**
 * A thin wrapper over Hashtable, which throws NullPointerException for null keys or values.
 */
public final class ObjectMap
{
	public Hashtable map;
	
	static
	{
		Static.regClass(49);
		cinitclone();
	}

	/**
	 * General public constructor.
	 */
	public ObjectMap()
	{
		this.map = new Hashtable();
	}

	/**
	 * Initialise static members of the class.
	 */
	public static void cinitclone() {
	}

	/**
	 * Clear static members of the class.
	 */
	public static void clears() {
	}

	public final void put(final Object key, final Object value) {
		this.map.put(key, value);
	}

	public final Object get(final Object key) {
		return this.map.get(key);
	}

	@Override
	public final boolean equals(final Object obj) {
		return obj instanceof ObjectMap && this.map.equals(((ObjectMap) obj).map);
	}

	@Override
	public final int hashCode() {
		return this.map.hashCode();
	}
}
