/*
 * The three states of the player clock; PlaybackClock.state holds one and starts at STOPPED.
 */
package unnamed;

public enum PlaybackState {
    STOPPED,
    PLAYING,
    PAUSED
}
