// Stand-in for WhisperLink's worker helper: runs a named task on a shared worker pool.
package unnamed;

public final class ThreadUtils {
    private static final TaskExecutor WORKERS = new TaskExecutor("WhisperLinkWorker");

    static {
        WORKERS.setLimit(4, false);
    }

    private ThreadUtils() {
    }

    public static void execute(String taskName, Runnable task) {
        WORKERS.submit(taskName, task);
    }
}
