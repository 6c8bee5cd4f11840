// Stand-in for Compose's maybeCachedBoxMeasurePolicy: the Box measure policy for an alignment.
package unnamed;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static bq2 provides(Object alignment, boolean propagateMinConstraints) {
        return new bq2(alignment, propagateMinConstraints);
    }
}
