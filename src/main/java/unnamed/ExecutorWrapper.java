/*
 * Runs each task on a wrapped delegate executor. The mode passed to the constructor decides
 * whether a task goes to the delegate as it is or is first wrapped in a WrappedRunnable.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final int mode;
    public final Executor delegate;

    public ExecutorWrapper(ExecutorService executorService, int i) {
        this.mode = i;
        this.delegate = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        // mode 0 wraps the task before handing it to the delegate
        switch (this.mode) {
            case 0:
                this.delegate.execute(new WrappedRunnable(runnable, 1));
                break;
            // Any mode other than 0 passes the task through unchanged.
            default:
                this.delegate.execute(runnable);
                break;
        }
    }
}
