package app.game2;

public final class ShortRect
{
	public short top;
	public short left;
	public short bottom;
	public short right;
	
	static 
	{
		Static.regClass(317);
		cinitclone();
	}

	/**
	 * Initialise static members of the class.
	 */
	public static void cinitclone() {
	}

	/**
	 * The parameter order is left, top, right, bottom, which differs from the order the fields are
	 * declared in.
	 */
	public ShortRect(final short left, final short top,
			final short right, final short bottom) {
		super();
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Clear static members of the class.
	 */
	public static void clears() {
	}

}
