// Stand-in for a bundled library's default fetcher (merged by kind).
package unnamed;

public final class DefaultFetcher extends ContentFetcher {
    public final int kind;

    public DefaultFetcher(int kind) {
        this.kind = kind;
    }
}
