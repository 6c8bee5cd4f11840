// Stand-in for a piece of the Google Mobile Ads SDK internals: the executors and dispatcher shared by the steps of a task chain.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class TaskChain {
    public final ScheduledExecutorService scheduler;
    public final TaskExecutor executor;
    public final BaseDispatcher dispatcher;

    public TaskChain(ScheduledExecutorService scheduler, TaskExecutor executor, BaseDispatcher dispatcher) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }
}
