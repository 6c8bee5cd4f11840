// Stand-in for a piece of the Google Mobile Ads SDK internals: an executor that runs its tasks one at a time.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialExecutor implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
