// Stand-in for WhisperLink's shared scheduler thread.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPools {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WhisperLinkScheduler");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPools() {
    }
}
