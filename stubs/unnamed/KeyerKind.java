// Stand-in for Coil's built-in keyers (merged): type 0 keys files, any other type keys URIs.
package unnamed;

public final class KeyerKind {
    public final int type;

    public KeyerKind(int type) {
        this.type = type;
    }
}
