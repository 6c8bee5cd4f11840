// Stand-in for a bundled library's fetcher that wraps another spec variant (merged by kind).
package unnamed;

public final class ComposedFetcher extends ContentFetcher {
    public final SpecVariant variant;
    public final int kind;

    public ComposedFetcher(SpecVariant variant, int kind) {
        this.variant = variant;
        this.kind = kind;
    }
}
