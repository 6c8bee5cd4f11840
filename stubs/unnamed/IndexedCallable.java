// Stand-in for a piece of the Google Mobile Ads SDK internals: callables merged behind one class (kind picks the work); kind 6 runs a command task.
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable {
    public final Object owner;
    public final int kind;

    public IndexedCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 6) {
            ((CommandTask) owner).readEndMarker();
        }
        return null;
    }
}
