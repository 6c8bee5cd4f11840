// Stand-in for media3's StuckPlayerException (newer than the served media3 1.4.1), as copied into the ads SDK: the player stopped advancing.
package unnamed;

public final class StuckPlayerException extends RuntimeException {
    public final int stuckType;
    public final int timeoutMs;

    public StuckPlayerException(int stuckType, int timeoutMs) {
        super("Player stuck (type " + stuckType + ") for " + timeoutMs + " ms");
        this.stuckType = stuckType;
        this.timeoutMs = timeoutMs;
    }
}
