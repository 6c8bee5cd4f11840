// Stand-in for the Google Mobile Ads SDK's shared background executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final Background background = new Background(Executors.newCachedThreadPool());

    private TaskExecutors() {
    }

    public static final class Background {
        private final ExecutorService executor;

        public Background(ExecutorService executor) {
            this.executor = executor;
        }

        public TaskFuture submit(Callable task) {
            TaskFuture future = new TaskFuture(task);
            executor.execute(future);
            return future;
        }
    }
}
