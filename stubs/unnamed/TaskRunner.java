// Stand-in for the WhisperPlay task starter the TV picker calls after a new search: no WhisperPlay tasks exist here.
package unnamed;

import android.util.Log;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(int task, Object argument) {
        Log.d("TaskRunner", "no WhisperPlay task " + task);
    }
}
