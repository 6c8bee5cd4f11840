// Stand-in for an R8-merged colour producer: kind 0 gives a ripple host's colour.
package unnamed;

public final class TwoWayConverterImpl {
    public final Object owner;
    public final int kind;

    public TwoWayConverterImpl(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
