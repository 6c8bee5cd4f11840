// Stand-in for the measurement SDK's worker scheduler: runs posted tasks on one background thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementScheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }
}
