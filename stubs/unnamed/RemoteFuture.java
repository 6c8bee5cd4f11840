// Stand-in for WhisperPlay's remote-call future: a FutureTask that reports its outcome to one callback.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class RemoteFuture<T> extends FutureTask<T> {
    private ResponseHandler callback;

    public RemoteFuture(Callable<T> callable) {
        super(callable);
    }

    /** The callback hears the outcome once; added after the outcome, it hears it at once. */
    public void addCallback(ResponseHandler callback) {
        synchronized (this) {
            this.callback = callback;
            if (!isDone()) {
                return;
            }
        }
        report(callback);
    }

    @Override
    protected void done() {
        ResponseHandler target;
        synchronized (this) {
            target = callback;
        }
        if (target != null) {
            report(target);
        }
    }

    private void report(ResponseHandler target) {
        try {
            target.onSuccess(get());
        } catch (ExecutionException e) {
            target.onFailure(e.getCause());
        } catch (InterruptedException | RuntimeException e) {
            target.onFailure(e);
        }
    }
}
