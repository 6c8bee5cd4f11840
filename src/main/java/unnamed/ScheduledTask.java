/*
 * Holds a runnable, its scheduler and a delay in milliseconds; the ScheduledFuture field stays
 * null until something else sets it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {

    public final long delayMillis;
    public ScheduledFuture future;

    public final Scheduler scheduler;

    public final Runnable task;

    public ScheduledTask(Scheduler scheduler, Runnable runnable, long j) {
        this.scheduler = scheduler;
        this.task = runnable;
        this.delayMillis = j;
    }
}
