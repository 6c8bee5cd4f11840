// Stand-in for a bundled library's key object of one kind.
package unnamed;

public final class CacheLock {
    public final int kind;

    public CacheLock(int kind) {
        this.kind = kind;
    }
}
