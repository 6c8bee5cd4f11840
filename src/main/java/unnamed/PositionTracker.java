package unnamed;

/**
 * Notes when a renderer last reported its playback position, so the player clock can run on
 * from there.
 */
public final class PositionTracker {
    private static PositionTracker instance;
    public long lastUpdateMillis;

    /** The shared tracker; with create false it is still made on first use. */
    public static synchronized PositionTracker getInstance(boolean create) {
        if (instance == null) {
            instance = new PositionTracker();
        }
        return instance;
    }

    public void update() {
        lastUpdateMillis = System.currentTimeMillis();
    }
}
