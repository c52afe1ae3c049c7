/*
 * Unchecked exception for game errors, built from a message, a cause or both; its static hooks are
 * empty apart from the Static.regClass call.
 */
package app.game;

public class GameException extends RuntimeException {

    static {
        Static.regClass(95);
        cinitclone();
    }

    public GameException(String message) {
        super(message);
    }

    public GameException(Throwable cause) {
        super(cause);
    }

    public static void cinitclone() {}

    public GameException(String message, Throwable cause) {
        super(message, cause);
    }

    public static void clears() {}

    static final long serialVersionUID = -4086729973971783390L;
}
