// Stand-in for WhisperLink's named task executor: a bounded thread pool that runs named tasks.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor implements Executor {
    public final String name;
    private int limit = 1;
    private ExecutorService pool;

    public TaskExecutor(String name) {
        this.name = name;
    }

    /** Sets the thread limit; takes effect for a pool not yet started. */
    public synchronized void setLimit(int limit, boolean fixed) {
        this.limit = Math.max(1, limit);
    }

    private synchronized ExecutorService pool() {
        if (pool == null || pool.isShutdown()) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(limit, limit, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), runnable -> new Thread(runnable, name));
            executor.allowCoreThreadTimeOut(true);
            pool = executor;
        }
        return pool;
    }

    public void submit(String taskName, Runnable task) {
        pool().execute(() -> {
            String previous = TaskContext.enter(taskName);
            try {
                task.run();
            } finally {
                TaskContext.exit(taskName, previous);
            }
        });
    }

    @Override
    public void execute(Runnable task) {
        pool().execute(task);
    }

    /** Shuts the pool down, waits up to graceMillis, then forces it and waits up to forceMillis. */
    public synchronized void awaitTermination(long graceMillis, long forceMillis) {
        if (pool == null) {
            return;
        }
        pool.shutdown();
        try {
            if (!pool.awaitTermination(graceMillis, TimeUnit.MILLISECONDS)) {
                pool.shutdownNow();
                pool.awaitTermination(forceMillis, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
