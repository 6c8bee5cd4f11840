// Stand-in for Compose's Box measure policy under its R8 name: content alignment and min-constraint flag.
package unnamed;

public final class bq2 {
    public final Object alignment;
    public final boolean propagateMinConstraints;

    public bq2(Object alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
