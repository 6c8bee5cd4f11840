// Stand-in for a piece of the Google Mobile Ads SDK internals: the callback of a chain step, kind telling which.
package unnamed;

public final class ChainCallback {
    public final int kind;
    public final Object owner;
    public final Object task;
    public final boolean flag;

    public ChainCallback(int kind, Object owner, Object task, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.flag = flag;
    }
}
