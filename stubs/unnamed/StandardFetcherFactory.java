// Stand-in for Coil's built-in fetcher factories, one kind each (0 asset URI, 1 bitmap, 2 byte buffer, 3 content URI, 4 drawable, 5 file, 6 resource URI).
package unnamed;

public final class StandardFetcherFactory {
    public final int kind;

    public StandardFetcherFactory(int kind) {
        this.kind = kind;
    }
}
