// Stand-in for Coil's built-in keyers, one kind each (0 file, 1 URI).
package unnamed;

public final class StandardKeyer {
    public final int kind;

    public StandardKeyer(int kind) {
        this.kind = kind;
    }
}
