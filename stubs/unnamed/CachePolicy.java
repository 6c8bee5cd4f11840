// Stand-in for Coil's CachePolicy: whether a cache may be read.
package unnamed;

public final class CachePolicy {
    public final boolean readEnabled;

    public CachePolicy(boolean readEnabled) {
        this.readEnabled = readEnabled;
    }
}
