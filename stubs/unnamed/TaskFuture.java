// Stand-in for a piece of the Google Mobile Ads SDK internals: the future of a task on its background executor.
package unnamed;

import java.util.concurrent.Callable;

public class TaskFuture extends PendingResult implements SettingsResult {
    public TaskFuture(Callable task) {
        super(task);
    }
}
