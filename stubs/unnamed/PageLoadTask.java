// Stand-in for a piece of the Google Mobile Ads SDK's internals: logs the outcome of a finished future.
package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PageLoadTask implements Runnable {
    public final Future future;
    public final PersistRequest request;
    public final int kind;

    public PageLoadTask(Future future, PersistRequest request, int kind) {
        this.future = future;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            future.get();
        } catch (ExecutionException e) {
            Log.w("Ads", request.tag + " failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            Log.w("Ads", request.tag + " failed", e);
        }
    }
}
