// Stand-in for a piece of the Google Mobile Ads SDK's internals: a pending load: its flags, helper and fallback.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Pending {
    public final AtomicBoolean loading = new AtomicBoolean();
    public final AtomicBoolean done = new AtomicBoolean();
    public PendingHelper helper;
    public Object fallback;

    public abstract void deliver(Object result);

    public abstract void complete(boolean failed);
}
