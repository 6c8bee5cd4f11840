// Stand-in for a piece of the Google Mobile Ads SDK internals: the executors and timeout state of an ad load.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TimeoutScope {
    public boolean active;
    public Executor executor;
    public ScheduledExecutorService scheduler;
}
