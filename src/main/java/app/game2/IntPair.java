package app.game2;

/**
 * Plain mutable pair of int offsets. Both fields start at zero and have no accessors.
 */
public class IntPair
{
	public int offsetX;
	public int offsetY;

	static
	{
		Static.regClass(330);
		cinitclone();
	}

	public IntPair() {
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

}
