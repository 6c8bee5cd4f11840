// Stand-in for a piece of the Google Mobile Ads SDK internals: forwards the result of an ad load to its callbacks, kind telling which.
package unnamed;

public final class ResultForwarder {
    public final int kind;
    public final TimeoutScope scope;
    public final Object callbacks;
    public final boolean flag;

    public ResultForwarder(int kind, TimeoutScope scope, Object callbacks, boolean flag) {
        this.kind = kind;
        this.scope = scope;
        this.callbacks = callbacks;
        this.flag = flag;
    }
}
