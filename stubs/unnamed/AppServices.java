// Stand-in for the Google Mobile Ads SDK's service registry: here only the tracker of running command tasks.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServices {
    public static final AppServices instance = new AppServices();

    public final TaskTracker taskTracker = new TaskTracker();

    public static final class TaskTracker {
        public final List activeTasks = new CopyOnWriteArrayList();
    }
}
