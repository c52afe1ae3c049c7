/*
 * Base for screen handlers: subclasses draw through paint, react to pointer press, drag and
 * release with coordinates, and react to key press and release with codes. Its static hooks are
 * empty.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class Painter {

    static {
        Static.regClass( 178 );
        cinitclone();
    }

    protected abstract void onPress(int x, int y);

    protected abstract void onRelease(int x, int y);

    protected abstract void onDrag(int x, int y);

    public static void cinitclone() {}

    protected abstract void onKey(int code);

    protected abstract void paint(Graphics g);

    protected abstract void onKeyRelease(int key);

    public static void clears() {}
}
