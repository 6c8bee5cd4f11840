// Stand-in for a piece of the Google Mobile Ads SDK internals: a callback bound to its owner, kind telling which.
package unnamed;

public final class ComponentCallback {
    public final Object owner;
    public final int kind;

    public ComponentCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
