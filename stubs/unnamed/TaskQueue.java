// Stand-in for WhisperLink's queue of discovery tasks and the tasks running.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public final ConcurrentHashMap active = new ConcurrentHashMap();
}
