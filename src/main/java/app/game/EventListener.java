/*
 * Callback taking an int flag and an untyped payload.
 */
package app.game;

public interface EventListener {
    void handle( int flag, Object data );
}
