/*
 * Cuts a vertical strip image into equal rows and draws one row at a time. The constructor
 * precomputes each row's top offset. drawRow copies that width-by-stride region from the left edge
 * of the image onto the given ScaledGraphics.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class SpriteStrip {
	private int      height;
	private int      stride;
	private int      rowCount;
	private int      width;
	private int[]    rowOffsets;
	private Image    image;
	private static int[] constants;

	static {
		Static.regClass( 145 );
		cinitclone();
	}

	// Value: 0
	private static void initTable() {
		constants = new int[1];
		constants[0] = ( ( 0xCC ^ 0x85 ^ ( 0xC4 ^ 0x91 ) ) & ( ( 67 + 79 - 59 + 41 ) ^ ( 82 + 90 - 83 + 67 ) ^ ( -" ".length() ) ) );
	}

	/**
	 * Row numbers outside 0 to rowCount - 1 draw nothing and raise no error. Each row is a region
	 * width wide and stride tall.
	 */
	public final void drawRow( final int row, final int dstX, final int dstY, final int transform, final int anchor, final ScaledGraphics g ) {
		if ( isNonNegative( row ) && isLess( row, rowCount ) ) {
			g.drawRegion( image, constants[ 0 ], rowOffsets[ row ], width, stride, transform, dstX, dstY, anchor );
		}
	}

	public SpriteStrip( final Image image, final int width, final int stride ) {
		this.image = image;
		this.width = width;
		this.stride = stride;
		height = image.getHeight();
		// Integer division drops any leftover: a 100-high image with stride 24 gives 4 rows at
		// offsets 0, 24, 48 and 72, and the last 4 lines are never drawn. A stride of zero throws
		// ArithmeticException.
		rowCount = height / stride;
		rowOffsets = new int[ rowCount ];
		for ( int i = constants[ 0 ]; !isAtLeast( i, rowCount ); i++ ) {
			rowOffsets[ i ] = i * stride;
		}
	}

	public static void cinitclone() {
		initTable();
	}

	private static boolean isLess( int a, int b ) { return a < b; }

	private static boolean isNonNegative( int row ) { return row >= 0; }

	private static boolean isAtLeast( int a, int b ) { return a >= b; }

	public static void clears() {
		constants = null;
	}
}
