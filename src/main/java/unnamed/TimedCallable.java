/*
 * Wraps a Callable to record how long it waited before running and to run it under its task name.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TimedCallable implements Callable {
    public final String taskName;

    public final Callable task;

    public final long startTime;

    public TimedCallable(String str, Callable callable) {
        this.taskName = str;
        this.task = callable;
        // Captured in microseconds at construction, so the gap to call() measures queue wait, not
        // run time.
        this.startTime = System.nanoTime() / 1000;
    }

    @Override
    public final Object call() throws Exception {
        Log2.metric("WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_", 5, (System.nanoTime() / 1000) - this.startTime);
        String previous = TaskContext.enter(this.taskName);
        try {
            return this.task.call();
        } finally {
            // Runs in finally, so the previous context is restored even when the task throws.
            TaskContext.exit(this.taskName, previous);
        }
    }
}
