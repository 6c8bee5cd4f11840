// Stand-in for a bundled library's task callback base: told when a task is cancelled.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface CallbackBase {
    void onCancelled(Task task);
}
