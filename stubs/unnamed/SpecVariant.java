// Stand-in for a variant of a bundled library's spec (merged by type).
package unnamed;

public final class SpecVariant {
    public final int type;

    public SpecVariant(int type) {
        this.type = type;
    }
}
