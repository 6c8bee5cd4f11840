// Stand-in for Compose's PointerInputData: a pointer's last time, position and down state.
package unnamed;

public final class CachedRecord {
    public final long startTime;
    public final long rawOffset;
    public final boolean completed;

    public CachedRecord(long startTime, long rawOffset, boolean completed) {
        this.startTime = startTime;
        this.rawOffset = rawOffset;
        this.completed = completed;
    }
}
