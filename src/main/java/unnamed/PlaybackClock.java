package unnamed;

/** The player clock: its state and when a renderer last moved it. */
public final class PlaybackClock {
    public static PlaybackState state = PlaybackState.STOPPED;
    public static long lastUpdateNanos;

    private PlaybackClock() {
    }
}
