// Stand-in for a piece of the Google Mobile Ads SDK's internals: a manager of a task.
package unnamed;

public class TaskManager {
    public TaskResult task;

    public TaskResult getTask() {
        return task;
    }
}
