// Stand-in for a piece of the Google Mobile Ads SDK internals: runs when a chain step finished, kind telling which.
package unnamed;

public final class CompletionHandler implements Runnable {
    public final Object owner;
    public final Object task;
    public final int kind;

    public CompletionHandler(Object owner, Object task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
