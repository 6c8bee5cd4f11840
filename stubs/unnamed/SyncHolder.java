// Stand-in for a WhisperLink collection holder used as its own lock.
package unnamed;

public class SyncHolder {
    public final Object items;

    public SyncHolder(Object items) {
        this.items = items;
    }
}
