// Stand-in for a piece of the Google Mobile Ads SDK internals: a future whose listeners run on their executor once it completes.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class PendingResult<V> extends FutureTask<V> {
    public PendingResult(Callable<V> callable) {
        super(callable);
    }

    public PendingResult(Runnable runnable, V value) {
        super(runnable, value);
    }

    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean complete(V value) {
        if (isDone()) {
            return false;
        }
        set(value);
        return true;
    }

    public boolean fail(Throwable error) {
        if (isDone()) {
            return false;
        }
        setException(error);
        return true;
    }

    @Override
    protected void done() {
        List<Runnable> pending;
        synchronized (listeners) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }
}
