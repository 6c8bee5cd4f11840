// Stand-in for WhisperLink's discovery task dispatcher: delayed, queued and active tasks.
package unnamed;

import java.util.concurrent.DelayQueue;

public class TaskDispatcher {
    public final SyncHolder delayed = new SyncHolder(new DelayQueue());
    public final TaskQueue queued = new TaskQueue();
}
